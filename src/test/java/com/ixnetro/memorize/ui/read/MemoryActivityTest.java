/*
 * Tests for the reader. openFromList stores one memory, builds MainActivity, taps the first row
 * and builds MemoryActivity from the intent this starts. page polls the reader's WebView until its
 * last loaded HTML contains a given string. One test checks that the text is shown and that back
 * finishes the reader. The other uses the more button's dialog to turn night mode on and then off,
 * checking that the page's stylesheet switches each time.
 */
package com.ixnetro.memorize.ui.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.data.SettingsProvider;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.AppStart;
import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.database.entity.Memory;
import com.ixnetro.memorize.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MemoryActivityTest {

    @Test
    public void showsTheMemoryPickedInTheListAndBackLeaves() throws InterruptedException {
        MemoryActivity activity = openFromList();
        String page = page(activity, "Boats and gulls.");
        // The page is the assertion message, so a failure prints the HTML.
        assertTrue(page, page.contains("Boats and gulls."));

        // The search bar starts hidden, so the first back leaves the reader.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nightModeSetInTheReaderSwitchesItsPagesStylesheetBothWays() throws InterruptedException {
        MemoryActivity activity = openFromList();
        // The page starts with the light stylesheet.
        assertTrue(page(activity, "www/memorize.css").contains("www/memorize.css"));
        // Each round clicks list item 0 and confirms. The expected stylesheets alternate dark then
        // light, so each round flips night mode, and the order of this array matters.
        for (String stylesheet : new String[]{"www/memorize_dark.css", "www/memorize.css"}) {
            activity.getViewDataBinding().fabMore.performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ShadowLooper.idleMainLooper();
            shadowOf(dialog.getListView()).performItemClick(0);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(stylesheet, page(activity, stylesheet).contains(stylesheet));
        }
    }

    /** Opens the reader as a tap on the memory in the main screen's list does. */
    private static MemoryActivity openFromList() throws InterruptedException {
        SettingsProvider data = App.Companion.getDataManager(AppStart.start());
        data.setFirstRun(false);
        // As the settings screen's reader buttons switch does, so the reader shows its buttons.
        data.setReaderMoreButtons(true);
        Memory memory = Memory.Companion.newMemory();
        memory.setTitle("Harbour walk");
        memory.setText("Boats and gulls.");
        data.insertMemory(memory).blockingFirst();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.rvList);
        // This polls up to 1000 times at 10 ms until the list has a row.
        for (int i = 0; i < 1000 && list.getAdapter().getItemCount() == 0; i++) {
            settle();
        }
        // Layout creates the row views, without which getChildAt(0) would be null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        Intent opened = null;
        // getNextStartedActivity removes the intent it returns, so polling stops at the first one
        // found.
        for (int i = 0; i < 1000 && opened == null; i++) {
            settle();
            opened = shadowOf(main).getNextStartedActivity();
        }
        assertEquals(MemoryActivity.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(MemoryActivity.class, opened).setup().get();
    }

    /** The page that the reader's web view shows once it holds the text looked for. */
    private static String page(MemoryActivity activity, String lookedFor) throws InterruptedException {
        // The empty start makes the loop run. After 1000 tries the last page is returned even
        // without the text, and the caller's assertion reports it.
        String page = "";
        for (int i = 0; i < 1000 && !page.contains(lookedFor); i++) {
            settle();
            WebView webView = activity.findViewById(R.id.webView);
            // A missing WebView or one not yet loaded counts as an empty page.
            ShadowWebView.LoadDataWithBaseURL loaded = webView == null ? null : shadowOf(webView).getLastLoadDataWithBaseURL();
            page = loaded == null ? "" : loaded.data;
        }
        return page;
    }

    private static void settle() throws InterruptedException {
        // Sleeping real time lets background threads deliver their results, and idling then runs
        // what they posted to the main looper.
        Thread.sleep(10);
        ShadowLooper.idleMainLooper();
    }
}
