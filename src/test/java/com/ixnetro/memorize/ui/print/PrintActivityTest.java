/*
 * Tests for the print screen. In the first, two memories are handed to PrintActivity through a
 * static setter, and the HTML its WebView loads must list the older one first. In the second, the
 * print SKU is recorded as purchased and PrintDialog runs over 400 memories. The second range is
 * picked, and the resulting page must hold only that range.
 */
package com.ixnetro.memorize.ui.print;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import app.export.PrintDialog;
import app.export.SettingKey;
import app.util.PremiumCatalog;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.AppStart;
import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.model.memory.MemoryItem;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PrintActivityTest {

    @Before
    public void start() {
        // Trampoline runs io-scheduled work at once on the calling thread, so results are ready
        // when a call returns. The @After reset restores the default schedulers for later tests.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        AppStart.start();
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
    }

    /**
     * Builds an unsaved item holding only a text and a created date, which is all the page
     * ordering needs.
     */
    private static MemoryItem memory(String text, long createdDate) {
        MemoryItem item = new MemoryItem();
        item.setText(text);
        item.setCreatedDate(createdDate);
        return item;
    }

    @Test
    public void pagePrintsMemoriesOldestFirst() {
        List<MemoryItem> memories = new ArrayList<>();
        // The newer memory, at 2,000,000, is added before the older one, at 1,000,000. The
        // expected output therefore shows that ordering follows created date, not list order.
        memories.add(memory("Second day at sea", 2_000_000L));
        memories.add(memory("First day at sea", 1_000_000L));
        // The memories reach the activity through this static companion, set before the activity
        // is built; the intent carries none.
        PrintActivity.PrintCompanion.setMemories(memories);

        PrintActivity activity = Robolectric.buildActivity(PrintActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), PrintActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        String html = shadowOf((WebView) activity.findViewById(R.id.webViewPrint)).getLastLoadDataWithBaseURL().data;
        // The presence check is needed, because an indexOf of -1 would satisfy the ordering check
        // below.
        assertTrue(html.indexOf("First day at sea") >= 0);
        assertTrue(html.indexOf("First day at sea") < html.indexOf("Second day at sea"));
    }

    @Test
    public void lastRangeOfTheBatchDialogPrintsThatRange() {
        // Records the SKU that PremiumCatalog gives for the PRINT feature as bought.
        App.Companion.getDataManager(ApplicationProvider.getApplicationContext())
                .addPurchasedSku(PremiumCatalog.INSTANCE.skuForFeature(SettingKey.PRINT));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<MemoryItem> memories = new ArrayList<>();
        // Texts run from "day1x" to "day400x", with created dates 1 to 400. The trailing x keeps a
        // search for one day from matching another, so "day20x" cannot match inside "day200x".
        for (int i = 1; i <= 400; i++) {
            memories.add(memory("day" + i + "x", i));
        }
        PrintDialog.Companion.print(activity, memories, false, false);
        AlertDialog batches = (AlertDialog) ShadowDialog.getLatestDialog();
        // Entries: accept, "1 - 200", "201 - 400".
        ((ListView) batches.findViewById(R.id.listView)).performItemClick(null, 2, 2);
        batches.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // The intent is captured from the plain host activity and replayed to build PrintActivity.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        PrintActivity print = Robolectric.buildActivity(PrintActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        String html = shadowOf((WebView) print.findViewById(R.id.webViewPrint)).getLastLoadDataWithBaseURL().data;
        // 201 and 400 are the ends of the chosen range. The absence of 200, the last item of the
        // first range, shows that the first range was left out.
        assertTrue(html.contains("day201x") && html.contains("day400x"));
        assertFalse(html.contains("day200x"));
    }
}
