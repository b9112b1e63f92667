/*
 * Tests for the main screen, run under Robolectric. The first stores one memory through the data
 * manager, builds MainActivity, and waits until the list's adapter holds as many rows as there are
 * stored ids. It then lays the list out and searches its views for the title. The second starts
 * MainActivity with an ACTION_SEND intent carrying a JPEG file and a text. It runs the activity
 * launched next as a DexterActivity, then polls the stored memories until one holds an image link
 * placed after the shared text.
 */
package com.ixnetro.memorize.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.SettingsProvider;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.AppStart;
import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.database.entity.Memory;
import com.ixnetro.memorize.services.AlarmJobIntentServiceTest;
import com.karumi.dexter.DexterActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listsTheStoredMemories() throws InterruptedException {
        SettingsProvider data = App.Companion.getDataManager(AppStart.start());
        Memory memory = Memory.Companion.newMemory();
        memory.setTitle("Harbour walk");
        memory.setText("Boats and gulls.");
        // blockingFirst waits for the insert to finish, so the memory is stored before the
        // activity first loads the list.
        data.insertMemory(memory).blockingFirst();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvList);
        // This polls up to 200 times, sleeping 10 ms and then draining the main looper each time,
        // which is about 2 s at most. It stops once the adapter count reaches the number of stored
        // ids. A timeout ends the loop quietly and is reported by the assertion below.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() < data.getMemoryIdList().size(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // A RecyclerView creates its child views only during layout, so without measure and layout
        // the search below would find no rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(data.getMemoryIdList().size(), list.getAdapter().getItemCount());
        assertTrue(shows(list, "Harbour walk"));
    }

    @Test
    public void sharedImageWithTextKeepsTheTextInItsMemory() throws Exception {
        App app = AppStart.start();
        SettingsProvider data = App.Companion.getDataManager(app);
        // This grants WRITE_EXTERNAL_STORAGE on the shadow application, so permission checks for
        // it pass.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File image = File.createTempFile("shared", ".jpg");
        // The file only has to exist; three bytes are enough content.
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        Intent share = new Intent(app, MainActivity.class).setAction(Intent.ACTION_SEND).setType("image/jpeg")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image)).putExtra(Intent.EXTRA_TEXT, "Sunset at the pier");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, share).setup().get();
        // The next started activity is taken from MainActivity's shadow and run as a
        // DexterActivity, so the permission request made through that library is carried through.
        Robolectric.buildActivity(DexterActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        // The wait ends once any stored text contains the markdown image prefix. String.valueOf
        // turns a null text into "null", so a memory without text does not throw.
        AlarmJobIntentServiceTest.await(() -> data.loadAllMemories().blockingFirst().stream()
                .anyMatch(m -> String.valueOf(m.getText()).contains("![](")));
        // The shared text must come first, then three newlines, then the image link, giving a text
        // that starts "Sunset at the pier\n\n\n![](".
        assertTrue(data.loadAllMemories().blockingFirst().stream()
                .anyMatch(m -> String.valueOf(m.getText()).startsWith("Sunset at the pier\n\n\n![](")));
    }

    /**
     * A depth-first walk that returns true as soon as any TextView at or below the given view has
     * text containing the given string. Views that are neither a TextView nor a ViewGroup count as
     * no match.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
