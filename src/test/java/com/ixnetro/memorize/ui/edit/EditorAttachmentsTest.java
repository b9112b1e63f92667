/*
 * Checks the editor's attachment and metadata features by working EditActivity through its menu
 * and dialogs under Robolectric, then reading what storage holds. The features are mood, category,
 * tag, voice note, photo picker, drawing, locations and weather. Every test shares the same setup:
 * openEditor waits for the new memory row and then gives background work a second. Most tests end
 * with saveAndReload, which saves through the back key and fetches the stored memory. waitFor and
 * pause alternate 10 ms sleeps with draining the main looper. Dialogs are reached through
 * ShadowDialog.getLatestDialog, so the one wanted must be the most recently shown.
 */
package com.ixnetro.memorize.ui.edit;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.test.core.app.ApplicationProvider;

import app.data.SettingsProvider;
import app.di.DaggerAppComponent;
import app.util.AppFiles;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.AppStart;
import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.database.entity.Category;
import com.ixnetro.memorize.data.database.entity.Location;
import com.ixnetro.memorize.data.database.entity.Tag;
import com.ixnetro.memorize.data.model.memory.MemoryItem;
import com.ixnetro.memorize.data.model.memory.MoodItem;
import com.ixnetro.memorize.ui.locationpicker.LocationPickerActivity;

import editor.EditPresenter;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The editor's attachment and metadata jobs, each started as the editor starts it. */
@RunWith(RobolectricTestRunner.class)
public class EditorAttachmentsTest {

    /**
     * The weather test replaces this with the data manager of a freshly injected component.
     */
    private SettingsProvider data;
    private EditActivity activity;

    @Before
    public void openEditor() throws InterruptedException {
        data = App.Companion.getDataManager(AppStart.start());
        activity = Robolectric.buildActivity(EditActivity.class).setup().get();
        // The editor stores a new row first; it answers on the main looper.
        waitFor(() -> data.getMemoryIdList().size() == 1);
        // Gives the editor's other start-up work a second beyond the row appearing.
        pause();
    }

    /**
     * Polls for up to 1000 rounds of 10 ms (about ten seconds) and returns quietly on timeout. A
     * condition that never holds therefore shows up in the assertion that follows, not here.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Lets the editor's background work answer for a second. */
    private static void pause() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * findViewWithTag returns the first match in the decor view, so this clicks the first view
     * that carries the tag.
     */
    private void clickMenu(String tag) {
        activity.getWindow().getDecorView().findViewWithTag(tag).performClick();
    }

    /**
     * Waits until the adapter has rows, then measures and lays the list out by hand at 1000 by
     * 2000 px. A view holder is returned only for a row that has been laid out, so the position
     * must fall within that area.
     */
    private void clickRow(Dialog dialog, int listId, int position) throws InterruptedException {
        RecyclerView list = dialog.findViewById(listId);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Saves the way the back key does and reads the stored memory back. */
    private MemoryItem saveAndReload() throws InterruptedException {
        activity.onBackPressed();
        waitFor(activity::isFinishing);
        // Reads the first stored id, which in these tests is the memory the setup created.
        return data.getMemoryById(data.getMemoryIdList().get(0)).blockingFirst();
    }

    @Test
    public void pickedMoodIsStored() throws InterruptedException {
        // A new memory has mood 3; the last listed mood is another one.
        data.insertMood(new com.ixnetro.memorize.data.database.entity.Mood("Calm", "ic_emoticon_happy_1_white", 0)).blockingFirst();
        java.util.List<MoodItem> moods = data.getAllMoods().blockingFirst();
        MoodItem picked = moods.get(moods.size() - 1);
        // Guards that picking the last row really changes the mood away from its starting value,
        // so a pick that is not stored would fail the final check.
        assertNotEquals(3, picked.getId());
        clickMenu("mood");
        // The row index is the mood's index in getAllMoods, which relies on the dialog listing
        // moods in the same order.
        clickRow(ShadowDialog.getLatestDialog(), R.id.rvMoodsList, moods.size() - 1);
        assertEquals(picked.getId(), saveAndReload().getMood());
    }

    @Test
    public void pickedCategoryIsStored() throws InterruptedException {
        long id = data.insertCategory(new Category("Travel", 0xFF2196F3)).blockingFirst();
        clickMenu("category");
        // The test expects the category it inserted to be the dialog's first row.
        clickRow(ShadowDialog.getLatestDialog(), R.id.rvSelectCategory, 0);
        assertEquals(id, saveAndReload().getCategoryId());
    }

    @Test
    public void pickedTagIsStored() throws InterruptedException {
        long id = data.insertTag(new Tag("sea")).blockingFirst();
        clickMenu("tag");
        Dialog dialog = ShadowDialog.getLatestDialog();
        clickRow(dialog, R.id.rvTags, 0);
        // Backing out closes the tag dialog. The tag link is then waited for instead of read at
        // once.
        dialog.onBackPressed();
        long memoryId = data.getMemoryIdList().get(0);
        waitFor(() -> !data.getTagsByMemoryId(memoryId).blockingFirst().isEmpty());
        assertEquals(id, data.getTagsByMemoryId(memoryId).blockingFirst().get(0).getId());
    }

    @Test
    public void recordedVoiceNoteBecomesAudioRow() throws Exception {
        // Recording is started through the presenter's static helper rather than through the menu,
        // and it opens the recorder dialog.
        EditPresenter.startRecording(activity.presenter, activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Record then stop runs the recorder through a full cycle before the output file gets
        // content.
        dialog.findViewById(R.id.fabRecord).performClick();
        dialog.findViewById(R.id.fabStop).performClick();
        // Robolectric's recorder writes nothing; a device's leaves the recording in the output file.
        java.nio.file.Files.write(AppFiles.helper.sampleAudioFile().toPath(), new byte[]{1, 2, 3});
        // Done attaches the file. The audio row appears asynchronously and is expected to carry
        // the type "voice".
        dialog.findViewById(R.id.fabDone).performClick();
        long memoryId = data.getMemoryIdList().get(0);
        waitFor(() -> !data.getAudiosByMemoryId(memoryId).isEmpty());
        assertEquals("voice", data.getAudiosByMemoryId(memoryId).get(0).getAudioType());
    }

    @Test
    public void photoButtonOpensTheImagePicker() {
        // With the permission granted, the photo entry is expected to start a GET_CONTENT picker
        // for any image type straight away.
        org.robolectric.Shadows.shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        clickMenu("photo");
        android.content.Intent picker = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
    }

    @Test
    public void drawingBecomesPhoto() throws InterruptedException {
        // The drawing goes to the presenter as a bitmap, skipping the drawing screen.
        activity.presenter.saveSignature(Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888));
        long memoryId = data.getMemoryIdList().get(0);
        waitFor(() -> !data.getPhotosByMemoryId(memoryId).isEmpty());
        assertEquals(1, data.getPhotosByMemoryId(memoryId).size());
        // The stored text is expected to contain the photo row's md5 once the memory is saved.
        assertTrue(saveAndReload().getText().contains(data.getPhotosByMemoryId(memoryId).get(0).getMd5()));
    }

    @Test
    public void previousLocationPickedIsStored() throws InterruptedException {
        Location place = new Location();
        place.setLatitude(41.9);
        place.setLongitude(12.5);
        place.setAddress("Rome");
        long id = data.insertLocation(place).blockingFirst();
        clickMenu("location");
        // Previous locations opens a second dialog, which is now the latest, so the row is clicked
        // there.
        ShadowDialog.getLatestDialog().findViewById(R.id.textPreviousLocations).performClick();
        clickRow(ShadowDialog.getLatestDialog(), R.id.rvLocations, 0);
        assertEquals(id, saveAndReload().getLocationId());
    }

    @Test
    public void placePickedOnTheMapIsStored() throws InterruptedException {
        // Fine location is granted on the application so the picker can receive the simulated fix.
        shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).grantPermissions(ACCESS_FINE_LOCATION);
        clickMenu("location");
        ShadowDialog.getLatestDialog().findViewById(R.id.textSelectLocation).performClick();
        // The select entry starts LocationPickerActivity for a result. Its intent is reused both
        // to build the picker and to deliver the result back.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        LocationPickerActivity picker = Robolectric.buildActivity(LocationPickerActivity.class, pick).setup().get();
        pause();
        // The device's place reaches the picker, whose map moves there and names the point at its centre.
        android.location.Location here = new android.location.Location("gps");
        here.setLatitude(45.4375);
        here.setLongitude(12.3358);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        // The address text filling in shows the picker has handled the fix.
        waitFor(() -> picker.getViewDataBinding().tvAddress.getText().length() > 0);
        picker.getViewDataBinding().fabClose.performClick();
        // Hands the picker's result intent to the editor as RESULT_OK for the same request it
        // started.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        pause();
        MemoryItem stored = saveAndReload();
        // A positive id means a location row was created, and its coordinates must match the
        // simulated fix to within 1e-6.
        assertTrue(stored.getLocationId() > 0);
        assertEquals(45.4375, stored.getLatitude(), 1e-6);
        assertEquals(12.3358, stored.getLongitude(), 1e-6);
    }

    @Test
    public void currentLocationIsStored() throws InterruptedException {
        android.location.Location here = new android.location.Location("gps");
        here.setLatitude(48.2);
        here.setLongitude(16.37);
        // Feeds the fix straight to the editor without any location service involved.
        activity.showLocation(here);
        pause();
        MemoryItem stored = saveAndReload();
        assertTrue(stored.getLocationId() > 0);
        assertEquals(48.2, stored.getLatitude(), 1e-6);
    }

    @Test
    public void weatherIsFetchedForLocatedMemory() throws Exception {
        // Port 0 lets the system choose a free port, which is read back below to build the base
        // URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Every request gets this same JSON body, whatever its path, since the context is
            // registered at the root.
            byte[] body = "{\"currently\":{\"icon\":\"rain\",\"summary\":\"Light rain\",\"temperature\":51.5}}".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            data.setWeatherBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
            // The app's next start builds its component with the server the setting names.
            App app = ApplicationProvider.getApplicationContext();
            // Building a new component and injecting the app replaces its dependencies. The data
            // manager is then read from the app again.
            DaggerAppComponent.builder().application(app).build().inject(app);
            data = app.getDataManager();
            activity = Robolectric.buildActivity(EditActivity.class).setup().get();
            // The first editor's row is still stored, so the new editor's row brings the count to
            // two.
            waitFor(() -> data.getMemoryIdList().size() == 2);
            pause();
            android.location.Location here = new android.location.Location("gps");
            here.setLatitude(48.2);
            here.setLongitude(16.37);
            // The first fix stores a location for the memory.
            activity.showLocation(here);
            pause();
            // With a location stored, the next fix fetches the weather.
            activity.showLocation(here);
            pause();
            // The id is taken from the editor, because the id list now holds two rows.
            long memoryId = activity.getMemory().getMemoryId();
            activity.onBackPressed();
            waitFor(activity::isFinishing);
            assertEquals("Light rain", data.getMemoryById(memoryId).blockingFirst().getWeatherDescription());
        } finally {
            // Stopping with no delay releases the port even when an assertion fails.
            server.stop(0);
        }
    }
}
