/*
 * Starts MainActivity under Robolectric with background work made synchronous, and gives tests
 * small helpers to drive its tabs and read what they show. start swaps ArchTaskExecutor's delegate
 * and the Rx io and computation schedulers for inline runners, then starts the app and returns its
 * data manager. stop undoes both overrides. Both overrides are static and global, so start must
 * come before any other helper and stop must follow each test. The other helpers build and store
 * memories, open a tab, let the main looper run, and find or click views by the text they show.
 */
package com.ixnetro.memorize;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.data.SettingsProvider;

import com.ixnetro.memorize.data.database.entity.Memory;
import com.ixnetro.memorize.ui.main.MainActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts MainActivity and shows one of its tabs, with Room's and Rx's background work run at once
 * so a test sees what the screen stored and loaded.
 */
public final class MainTabs {

    private MainTabs() {
    }

    public static SettingsProvider start() {
        // The delegate runs every disk and main-thread task inline and always reports being on the
        // main thread. Work routed through ArchTaskExecutor therefore finishes before the call
        // that started it returns.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                runnable.run();
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                runnable.run();
            }

            @Override
            public boolean isMainThread() {
                return true;
            }
        });
        // Trampoline runs each task on the calling thread once the current task ends. Chains
        // subscribed on io() or computation() therefore complete inside blockingFirst or before
        // the next assertion.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.trampoline());
        // This comes after both overrides so that work started while the app starts up also runs
        // inline.
        return App.Companion.getDataManager(AppStart.start());
    }

    public static void stop() {
        // reset clears every Rx hook, including any set outside this class. A null delegate puts
        // ArchTaskExecutor back on its default executors.
        RxJavaPlugins.reset();
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    /** A new memory with the given text, dated as the app dates it. */
    public static Memory memory(String text, long createdDate) {
        Memory memory = Memory.Companion.newMemory();
        memory.setText(text);
        memory.setPreviewText(text);
        memory.setCreatedDate(createdDate);
        // The date text is formatted from createdDate by the same helper, so the two fields always
        // agree.
        memory.setDate(app.util.DateHelper.instance.formatDate(createdDate));
        return memory;
    }

    public static long store(SettingsProvider data, Memory memory) {
        // blockingFirst waits for the first emission of the insert, which is returned as the new
        // row id.
        return data.insertMemory(memory).blockingFirst();
    }

    /** MainActivity showing the tab with the given slot (0 moods ... 7 locations). */
    public static MainActivity open(int slot) {
        // setup takes the activity through create, start, resume and visible. Passing false to
        // setCurrentItem jumps straight to the slot without a scroll animation, and idle then lets
        // the pager attach the fragment.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(slot, false);
        idle();
        return activity;
    }

    public static Fragment tab(MainActivity activity) {
        return activity.getCurrentFragment();
    }

    public static void idle() {
        // This advances the paused main-looper clock by 2 seconds and runs every task that falls
        // due in that time, including delayed posts.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    public static Dialog dialog() {
        idle();
        // Idling first lets a dialog whose show was posted actually appear before the latest one
        // is fetched.
        return ShadowDialog.getLatestDialog();
    }

    public static View root(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    /** The texts of all shown text views under the view. */
    public static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        collect(view, texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Each text is followed by '|'. For example, views reading "A" and "B" give "A|B|".
            texts.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Clicks the first item under the view whose texts hold the given text. */
    public static boolean click(ViewGroup list, String text) {
        // Only direct children of list are tried, each matched against all texts in its own
        // subtree. The first match is clicked, and false means nothing was clicked.
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder texts = new StringBuilder();
            collect(list.getChildAt(i), texts);
            // contains matches substrings, so "Tea" also matches a row whose texts are "Team|".
            if (texts.toString().contains(text)) {
                list.getChildAt(i).performClick();
                idle();
                return true;
            }
        }
        return false;
    }
}
