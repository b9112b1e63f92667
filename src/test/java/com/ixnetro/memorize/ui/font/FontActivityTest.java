/*
 * Checks that picking a custom font is stored only when the custom-font feature has been bought.
 * Setup forces RxJava's io scheduler to run work in place, starts the app, and copies a bundled
 * font into the fonts folder so the screen lists exactly one font. The test picks the reader font
 * from that row's popup menu twice. Without the feature nothing is stored; after the feature is
 * marked bought, the reader and editor font paths are stored. pick taps the row, finds the popup's
 * ListView and clicks the item with the given id.
 */
package com.ixnetro.memorize.ui.font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.SettingsProvider;
import app.export.SettingKey;
import app.ext.CommonExtensionsKt;
import app.ext.FileUtilsKt;
import app.util.PremiumCatalog;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.AppStart;
import com.ixnetro.memorize.R;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FontActivityTest {

    private SettingsProvider settings;
    private File font;

    @Before
    public void start() throws Exception {
        // A trampoline scheduler runs each io task immediately on the calling thread, so work the
        // screen sends to io completes before the call returns. reset undoes this after each test,
        // because RxJavaPlugins is static.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        App app = AppStart.start();
        settings = App.Companion.getDataManager(app);
        font = new File(FileUtilsKt.getFontsDirPath(), "cookie.ttf");
        // Copying the raw font resource to cookie.ttf in the fonts folder gives the screen one
        // file to list.
        CommonExtensionsKt.copyToFile(app.getResources().openRawResource(R.font.cookie), font.getPath());
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
    }

    /** Opens the font's menu as a tap on its row does, and picks the item with the given id. */
    private static void pick(RecyclerView fonts, int itemId) {
        // Only the first row is tapped, which fits the single font the setup copies.
        fonts.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The popup is the latest one Robolectric recorded for the application, and its content
        // view is searched for the ListView of menu items.
        ListView menu = findList(shadowOf((Application) fonts.getContext().getApplicationContext()).getLatestPopupWindow().getContentView());
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            // Every item with the id is clicked, because the loop keeps going after a match.
            if (((MenuItem) menu.getAdapter().getItem(i)).getItemId() == itemId) {
                menu.performItemClick(null, i, i);
            }
        }
        // Draining the main looper lets the click's result reach settings before the test reads
        // them.
        ShadowLooper.idleMainLooper();
    }

    /**
     * A depth-first search that returns the first ListView found, the view itself included, or
     * null if there is none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = findList(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    @Test
    public void pickedFontIsStoredOnlyWithTheFeature() {
        FontActivity activity = Robolectric.buildActivity(FontActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView fonts = activity.findViewById(R.id.rvFonts);
        assertEquals(1, fonts.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.textCustomFontsInfo).getVisibility());

        pick(fonts, R.id.menu_reader_font);
        // Without the bought feature, the pick stores no path and the view model still reports no
        // custom font.
        assertNull(settings.getReaderFontPath());
        assertFalse(activity.getViewModel().hasCustomFont());

        // Stored as the billing flow stores a bought feature.
        settings.addPurchasedSku(PremiumCatalog.INSTANCE.skuForFeature(SettingKey.UPLOAD_FONT));
        // A font name is set first so the test can check that picking a path clears it.
        settings.setReaderFontName("Arial");
        pick(fonts, R.id.menu_reader_font);
        assertEquals(font.getAbsolutePath(), settings.getReaderFontPath());
        assertNull(settings.getReaderFontName());
        // The editor font is a separate setting, and after both picks hasCustomFont is expected to
        // be true.
        pick(fonts, R.id.menu_editor_font);
        assertEquals(font.getAbsolutePath(), settings.getEditorFontPath());
        assertTrue(activity.getViewModel().hasCustomFont());
    }
}
