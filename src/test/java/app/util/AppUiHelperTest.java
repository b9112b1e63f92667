/*
 * Checks AppUiHelper utilities: the page transformer picked by a swipe animation name, and the
 * temperature conversions.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import android.app.Application;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppUiHelperTest {

    @Test
    public void swipeAnimationNamesPickTheirTransformerAndStandardSlidesPlainly() {
        Application context = ApplicationProvider.getApplicationContext();
        // Standard returns no transformer, so the pager keeps its plain slide.
        assertNull(AppUiHelper.getPageTransformer(context, "Standard"));
        View page = new View(context);
        ViewPager.PageTransformer fade = AppUiHelper.getPageTransformer(context, "Fade");
        // A page a quarter of the way off centre, at position 0.25, gets alpha 0.75 from the Fade
        // transformer.
        fade.transformPage(page, 0.25f);
        assertEquals(0.75f, page.getAlpha(), 0.001f);
    }

    @Test
    public void storedFahrenheitReadsAsCelsius() {
        // 212 °F gives 100 and -40 gives -40, the point where both scales meet. toTemperature goes
        // the other way, turning 100 into 212.
        assertEquals(100L, AppUiHelper.fahrenheitToLong(212));
        assertEquals(-40L, AppUiHelper.fahrenheitToLong(-40));
        assertEquals(212.0, AppUiHelper.toTemperature(100.0), 0.001);
    }
}
