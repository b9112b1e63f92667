/*
 * Test for the print options screen. Setup swaps the io scheduler for trampoline and stores one
 * mood and two memories that carry its id. The test waits for the screen's label to fill. It
 * clicks fabEdit until the list shows both memories, then clicks fabDelete and confirms the
 * dialog, which must start PrintActivity. Finally it waits for that page's WebView HTML and checks
 * it holds both texts.
 */
package com.ixnetro.memorize.ui.print.printoptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import app.data.SettingsProvider;
import app.databinding.FragmentMemoryBinding;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.AppStart;
import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.database.entity.Memory;
import com.ixnetro.memorize.data.database.entity.Mood;
import com.ixnetro.memorize.ui.print.PrintActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PrintOptionsActivityTest {

    private SettingsProvider settings;

    @Before
    public void start() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        settings = App.Companion.getDataManager(AppStart.start());
        // The id returned by the mood insert is narrowed to int and set on each memory below.
        long mood = settings.insertMood(new Mood("Calm", "ic_mood", 0xFF2196F3)).blockingFirst();
        for (String text : new String[]{"Walked by the river", "Read in the park"}) {
            Memory memory = Memory.Companion.newMemory();
            memory.setText(text);
            memory.setMood((int) mood);
            settings.insertMemory(memory).blockingFirst();
        }
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
    }

    /** Room delivers its LiveData from its own thread. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // This polls up to 200 times, sleeping 10 ms and draining the main looper each time, so
        // about 2 s at most. The final assertion fails the test if the condition never became
        // true.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void filteredMemoriesArePrintedAsHtml() throws InterruptedException {
        PrintOptionsActivity activity = Robolectric.buildActivity(PrintOptionsActivity.class).setup().get();
        FragmentMemoryBinding binding = activity.getViewDataBinding();
        // A non-empty label shows that the LiveData has delivered its first data.
        await(() -> binding.textLabelTwo.getText().length() > 0);

        binding.fabEdit.performClick();
        // After the click, the list must hold exactly the two stored memories.
        await(() -> binding.recyclerView.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, binding.recyclerView.getVisibility());

        binding.fabDelete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent print = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrintActivity.class.getName(), print.getComponent().getClassName());

        PrintActivity printActivity = Robolectric.buildActivity(PrintActivity.class, print).setup().get();
        WebView page = printActivity.findViewById(R.id.webViewPrint);
        // The page is read only after the WebView has received its HTML.
        await(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("Walked by the river"));
        assertTrue(html.contains("Read in the park"));
    }
}
