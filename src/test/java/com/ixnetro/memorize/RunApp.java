/*
 * Runs the app's launch path from a plain main method and reports the screen it ends on. main runs
 * the nested Phone class through JUnitCore, prints any failure traces and exits with 0 or 1. Phone
 * starts the App, resolves the launcher activity, then keeps building whichever activity the
 * previous one started, as long as it is in the app's own package. Finally it prints the last
 * activity's visible texts and draws its decor view into a PNG.
 */
package com.ixnetro.memorize;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the program under Robolectric as a phone does from its launcher icon; not a test (surefire
 * leaves it out): the App with what AppStart does, the manifest's MAIN/LAUNCHER activity, then each
 * activity of the app that it starts in turn, until one stays open. Prints the screens started, the
 * shown screen's title and texts (with their view ids), and writes its picture to target/screen.png.
 */
public final class RunApp {

    public static void main(String[] args) {
        // The property must be set before runClasses, because that is where the Robolectric runner
        // is created and reads it.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(Phone.class);
        // Only the stack traces are printed; the exit code gives a calling script pass or fail.
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Native graphics mode makes draw fill the bitmap with real pixels, so the saved picture shows
     * the screen.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Phone {

        @Test
        public void start() throws Exception {
            App app = AppStart.start();
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            // resolveActivity finds this package's MAIN/LAUNCHER activity. Its class name is put
            // on the intent so that the loop below has an explicit component to follow.
            intent.setClassName(app, app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
            Activity activity = null;
            // The loop stops when nothing was started, when the intent has no explicit component,
            // or when it targets another package. activity then holds the last screen that was
            // built.
            while (intent != null && intent.getComponent() != null && app.getPackageName().equals(intent.getComponent().getPackageName())) {
                System.out.println("Started: " + intent.getComponent().getClassName());
                activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                // The 40 rounds give 4 s of looper time (40 × 100 ms) and 1 s of real time (40 ×
                // 25 ms). That lets background threads post their results before the next started
                // intent is read.
                for (int i = 0; i < 40; i++) {
                    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                    Thread.sleep(25);
                }
                // getNextStartedActivity consumes the intent, and returns null when the activity
                // started nothing.
                intent = shadowOf(activity).getNextStartedActivity();
            }
            // A finishing last activity means the chain ended on a screen that closed itself
            // without opening another screen in the app.
            if (activity == null || activity.isFinishing()) {
                throw new IllegalStateException("No screen stayed open");
            }
            View screen = activity.getWindow().getDecorView();
            System.out.println("Shown: " + activity.getClass().getName() + ", title: " + activity.getTitle());
            printTexts(screen);
            // The bitmap takes the decor view's laid-out width and height.
            Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(picture));
            // The path is relative to the working directory. FileOutputStream throws if the target
            // folder does not exist.
            File file = new File("target/screen.png").getAbsoluteFile();
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: " + file);
        }

        private static void printTexts(View view) {
            // Only texts that are shown, have a visible rectangle on screen and are not empty are
            // printed.
            if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect())
                    && ((TextView) view).getText().length() > 0) {
                String id = "-";
                try {
                    // "-" stays for views without an id.
                    id = view.getId() == View.NO_ID ? id : view.getResources().getResourceEntryName(view.getId());
                } catch (Resources.NotFoundException e) {
                    // an id made at run time names no resource
                }
                System.out.println("  " + id + ": " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    printTexts(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
