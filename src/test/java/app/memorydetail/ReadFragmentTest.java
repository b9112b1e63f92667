/*
 * Follows a memory from the list tab into the reader. Clicking its row starts MemoryActivity, the
 * recorded intent is replayed into a real activity, and its ReadFragment is checked for the
 * WebView content and the in-page search count. The stored text holds Sun once and sun once, so a
 * search that ignores case counts 2.
 */
package app.memorydetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.data.SettingsProvider;

import com.ixnetro.memorize.MainTabs;
import com.ixnetro.memorize.R;
import com.ixnetro.memorize.ui.main.MainActivity;
import com.ixnetro.memorize.ui.read.MemoryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReadFragmentTest {

    @After
    public void tearDown() {
        MainTabs.stop();
    }

    @Test
    public void memoryPickedInTheListShowsInTheReaderAndSearchCountsMatches() throws InterruptedException {
        SettingsProvider data = MainTabs.start();
        data.setFirstRun(false);
        data.setCategoryColorOnList(true);
        MainTabs.store(data, MainTabs.memory("Sun, sea and sun all day", System.currentTimeMillis()));
        MainActivity main = MainTabs.open(3);
        assertTrue(MainTabs.click(main.getCurrentFragment().requireView().findViewById(R.id.rvList), "Sun, sea"));
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Robolectric only records the started intent, so the test builds MemoryActivity from it
        // itself.
        MemoryActivity reader = Robolectric.buildActivity(MemoryActivity.class, intent).setup().get();
        MainTabs.idle();
        ReadFragment read = null;
        // The last ReadFragment among the reader's fragments is kept.
        for (Fragment fragment : reader.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ReadFragment) {
                read = (ReadFragment) fragment;
            }
        }
        WebView webView = read.requireView().findViewById(R.id.webView);
        // The memory is shown through loadDataWithBaseURL, and the lower-case check matches the
        // middle of the stored text.
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("sea and sun"));
        // The light theme takes the light stylesheet, whatever the category-colour setting.
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("www/memorize.css"));

        ((EditText) read.requireView().findViewById(R.id.etSearch)).setText("sun");
        // The search runs once typing has paused on the wall clock.
        Thread.sleep(600);
        MainTabs.idle();
        // Sun and sun both match the search for sun, giving the count 2.
        assertEquals("2", ((TextView) read.requireView().findViewById(R.id.tvCount)).getText().toString());
    }
}
