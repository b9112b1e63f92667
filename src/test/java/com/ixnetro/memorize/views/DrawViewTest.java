/*
 * Checks the drawing view's undo and redo history using one stroke built from down, move and up
 * touch events, including that clearing the canvas can itself be undone.
 */
package com.ixnetro.memorize.views;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.MotionEvent;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DrawViewTest {

    @Test
    public void undoTakesBackTheStrokeAndRedoPutsItBack() {
        DrawView view = new DrawView(ApplicationProvider.getApplicationContext(), null);
        // The events share down time 0 and carry event times 0, 10 and 20 ms. The move from (10,
        // 10) to (40, 30) gives the stroke some length.
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 40f, 30f, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 40f, 30f, 0));
        assertFalse(view.isCanvasEmpty());

        view.undo();
        assertTrue(view.isCanvasEmpty());
        view.redo();
        assertFalse(view.isCanvasEmpty());

        // Clearing counts as a step in the history, so the undo after it brings the stroke back
        // and the canvas is no longer empty.
        view.clearCanvas();
        assertTrue(view.isCanvasEmpty());
        view.undo();
        assertFalse(view.isCanvasEmpty());
    }
}
