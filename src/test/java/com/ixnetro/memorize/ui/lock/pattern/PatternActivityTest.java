/*
 * Checks the pattern lock screen. With the setup extra it stores a drawn pattern and returns
 * RESULT_OK; without it, only the stored pattern finishes the screen. draw turns dot indexes into
 * a touch gesture made of one down, a move for each later dot, and an up, so the tests go through
 * the lock view's real touch handling.
 */
package com.ixnetro.memorize.ui.lock.pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.data.SettingsProvider;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.AppStart;
import com.ixnetro.memorize.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PatternActivityTest {

    private App app;
    private SettingsProvider settings;

    @Before
    public void start() {
        app = AppStart.start();
        settings = App.Companion.getDataManager(app);
    }

    private PatternActivity open(boolean setup) {
        Intent intent = new Intent(app, PatternActivity.class).putExtra("setup", setup);
        return Robolectric.buildActivity(PatternActivity.class, intent).setup().get();
    }

    /** Drags a finger over the given dots (0..8, row by row) of the 3 x 3 grid. */
    private static void draw(View view, int... dots) {
        // Treats the grid as a square whose side is min(width, height), centred in the view, with
        // each cell a third of that side. For example, a 900 by 1200 view has 300 px cells and a
        // 150 px top offset, so dot 5 (row 1, column 2) lands at x = 750, y = 150 + 450 = 600.
        float cell = Math.min(view.getWidth(), view.getHeight()) / 3f;
        long time = SystemClock.uptimeMillis();
        // Runs one more round than there are dots. Round 0 is the down on the first dot, the last
        // round repeats the last dot as the up, and every round between is a move. All events
        // share one timestamp.
        for (int i = 0; i <= dots.length; i++) {
            int dot = dots[Math.min(i, dots.length - 1)];
            float x = (view.getWidth() - 3 * cell) / 2f + (dot % 3 + 0.5f) * cell;
            float y = (view.getHeight() - 3 * cell) / 2f + (dot / 3 + 0.5f) * cell;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == dots.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
        }
    }

    @Test
    public void drawnPatternIsStoredOnSetup() {
        PatternActivity activity = open(true);
        draw(activity.getViewDataBinding().patternLock, 0, 1, 2, 5);

        // The stored pattern is the dot indexes joined as digits in drawing order, and the lock
        // type becomes 1.
        assertEquals("0125", settings.getPattern());
        assertEquals(1, settings.getLockType());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlyTheStoredPatternUnlocks() {
        settings.setLockType(1);
        settings.setPattern("0125");
        PatternActivity activity = open(false);
        View patternLock = activity.getViewDataBinding().patternLock;

        // A wrong pattern leaves the screen open and shows the incorrect-password message.
        draw(patternLock, 0, 3, 6);
        assertFalse(activity.isFinishing());
        assertEquals(app.getString(R.string.incorrect_password), activity.getViewDataBinding().messageText.getText().toString());

        draw(patternLock, 0, 1, 2, 5);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
