package com.ixnetro.memorize.ui.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MemoryActivityTest {

    @Test
    public void showsTheMemoryPickedInTheListAndBackLeaves() throws InterruptedException {
        SettingsProvider data = App.Companion.getDataManager(AppStart.start());
        data.setFirstRun(false);
        Memory memory = Memory.Companion.newMemory();
        memory.setTitle("Harbour walk");
        memory.setText("Boats and gulls.");
        data.insertMemory(memory).blockingFirst();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.rvList);
        for (int i = 0; i < 1000 && list.getAdapter().getItemCount() == 0; i++) {
            settle();
        }
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        Intent opened = null;
        for (int i = 0; i < 1000 && opened == null; i++) {
            settle();
            opened = shadowOf(main).getNextStartedActivity();
        }
        assertEquals(MemoryActivity.class.getName(), opened.getComponent().getClassName());

        MemoryActivity activity = Robolectric.buildActivity(MemoryActivity.class, opened).setup().get();
        ShadowWebView.LoadDataWithBaseURL page = null;
        for (int i = 0; i < 1000 && page == null; i++) {
            settle();
            WebView webView = activity.findViewById(R.id.webView);
            page = webView == null ? null : shadowOf(webView).getLastLoadDataWithBaseURL();
        }
        assertTrue(page.data, page.data.contains("Boats and gulls."));

        // The search bar starts hidden, so the first back leaves the reader.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private static void settle() throws InterruptedException {
        Thread.sleep(10);
        ShadowLooper.idleMainLooper();
    }
}
