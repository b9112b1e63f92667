/*
 * Drives the app's export paths against a SettingsActivity, with one stored memory added in setUp.
 * Each test starts an export, clicks through its dialogs, answers the storage picker with a folder
 * served by FolderDocumentsProvider, then waits for the success message and reads the one file
 * written. The helpers idle the main looper after each click so dialog callbacks run before the
 * next step. Tests that loop reset Robolectric's shown dialogs and delete the written file between
 * rounds, because later steps read the latest dialog and expect exactly one file.
 */
package app.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.base.StorageAuthActivity;
import app.data.SettingsProvider;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.AppStart;
import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.database.entity.Memory;
import com.ixnetro.memorize.data.model.memory.MemoryItem;
import com.ixnetro.memorize.services.AlarmJobIntentServiceTest;
import com.ixnetro.memorize.ui.settings.SettingsActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipFile;

import kotlin.io.FilesKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Exports of stored memories as the settings screen's export button (ZipExporter.showExportOptions)
 * and a list's "save as" (SaveAsExporter.exportItems) start them, and saves of photos and audio
 * (FileSaver), into a folder picked through the storage picker, as on Android Q and later.
 */
@RunWith(RobolectricTestRunner.class)
public class MemoryExportTest {

    /**
     * The data manager of the started app, used to insert memories and list them for the exports.
     */
    private SettingsProvider data;
    /**
     * Typed as StorageAuthActivity because the exports start the folder picker through it; a
     * SettingsActivity is what actually runs.
     */
    private StorageAuthActivity activity;
    private File folder;

    @Before
    public void setUp() {
        App app = AppStart.start();
        data = App.Companion.getDataManager(app);
        insertMemory("Harbour", "Walked along the harbour");
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Only a path here; FolderDocumentsProvider.pick creates the directory when the picker is
        // answered.
        folder = new File(app.getFilesDir(), "picked");
    }

    private void insertMemory(String title, String text) {
        Memory memory = Memory.Companion.newMemory();
        memory.setTitle(title);
        memory.setText(text);
        data.insertMemory(memory).blockingFirst();
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void clickItem(int position) {
        ListView list = latestDialog().getListView();
        // A row view is built for the position because ListView needs a view to report the click
        // with; idling then runs the dialog's posted handlers.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        ShadowLooper.idleMainLooper();
    }

    private static void clickPositive() {
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private void chooseExport(int option) {
        // Opens the same option list the settings export button shows; position 0 and other
        // options are chosen by index.
        ZipExporter.Companion.showExportOptions(activity, true, new ArrayList<>(), null);
        clickItem(option);
    }

    /** Answers the storage picker with the test folder. */
    private void pickFolder() {
        // The export must have started the tree picker for a result; the test fails here if it
        // launched anything else or nothing at all.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        Uri tree = FolderDocumentsProvider.pick(folder);
        // Returns the tree Uri as the picker would, which resumes the export with the test folder.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(tree));
    }

    private static boolean messageShown(String text) {
        // Searches all dialogs shown so far, not just the latest, because more dialogs may appear
        // after the success message.
        return ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> {
            TextView message = dialog.findViewById(android.R.id.message);
            return message != null && text.contentEquals(message.getText());
        });
    }

    /** Waits for the export's "saved" message and returns the one file the folder then holds. */
    private File awaitSaved(File dir) throws Exception {
        // The message is the signal that writing finished; only after it does the folder hold the
        // file.
        AlarmJobIntentServiceTest.await(() -> messageShown(activity.getString(R.string.successfully_saved)));
        File[] files = dir.listFiles();
        assertEquals(1, files.length);
        return files[0];
    }

    private static String firstEntryText(File zipFile) throws Exception {
        try (ZipFile zip = new ZipFile(zipFile)) {
            // Each zip test checks only its first entry, read as text.
            return TextStreamsKt.readText(new java.io.InputStreamReader(
                    zip.getInputStream(Collections.list(zip.entries()).get(0))));
        }
    }

    @Test
    public void textAndCsvExportsWriteMemoriesIntoPickedFolder() throws Exception {
        // Adds a memory with no title, so the exported text covers the case where the title is
        // missing.
        insertMemory(null, "Fed the ducks");
        // Option 1 writes a .txt file and option 3 a .csv file; each takes two confirmations
        // before the picker opens.
        for (int option : new int[]{1, 3}) {
            chooseExport(option);
            clickPositive();
            clickPositive();
            pickFolder();
            File file = awaitSaved(folder);
            assertTrue(file.getName(), file.getName().endsWith(option == 1 ? ".txt" : ".csv"));
            assertTrue(FilesKt.readText(file, Charsets.UTF_8).contains("Walked along the harbour"));
            // A memory without a title gets no "Title: null" line.
            assertFalse(FilesKt.readText(file, Charsets.UTF_8).contains("Title: null"));
            file.delete();
            // Clearing the shown dialogs keeps the next round from matching the previous round's
            // success message.
            ShadowDialog.reset();
        }
    }

    @Test
    public void zipExportWritesMemoriesIntoPickedFolder() throws Exception {
        chooseExport(0);
        clickPositive();
        clickPositive();
        pickFolder();
        // Zip exports go into a Memorize subfolder of the picked folder rather than into the
        // folder itself.
        assertTrue(firstEntryText(awaitSaved(new File(folder, "Memorize"))).contains("Walked along the harbour"));
    }

    @Test
    public void zipExportOfSelectionWritesNamedZipIntoAppFolder() throws Exception {
        List<Long> ids = List.of(data.loadAllMemories().blockingFirst().get(0).getMemoryId());
        // A selection export named "Trip" writes to the app's external cache folder and needs no
        // picker, so the test waits for the file and for the message naming its path.
        ZipExporter.Companion.exportMemories(activity, true, ids, "Trip");
        File dir = new File(activity.getExternalCacheDir(), "Memorize");
        AlarmJobIntentServiceTest.await(() -> dir.listFiles() != null && dir.listFiles().length == 1
                && messageShown(activity.getString(R.string.exported_successfully, dir.listFiles()[0].getPath())));
        assertTrue(dir.listFiles()[0].getName().startsWith("Trip"));
        assertTrue(firstEntryText(dir.listFiles()[0]).contains("Walked along the harbour"));
    }

    @Test
    public void saveAsWritesEachMemoryAsFileInPickedFolder() throws Exception {
        SaveAsExporter.companion.exportItems(activity, data.loadAllMemories().blockingFirst());
        pickFolder();
        clickItem(0);
        File file = awaitSaved(folder);
        assertEquals("Harbour.txt", file.getName());
        // The file name is the title plus .txt, and the body is the title, a space, a newline,
        // then the text.
        assertEquals("Harbour \nWalked along the harbour", FilesKt.readText(file, Charsets.UTF_8));
    }

    @Test
    public void saveAsOfMemoryWithOnlyATitleWritesNoNullText() throws Exception {
        insertMemory("Picnic", null);
        List<MemoryItem> picnic = new ArrayList<>(data.loadAllMemories().blockingFirst());
        // String.valueOf turns a null title into "null", so memories without a title are filtered
        // out rather than throwing.
        picnic.removeIf(m -> !"Picnic".equals(String.valueOf(m.getTitle())));
        SaveAsExporter.companion.exportItems(activity, picnic);
        pickFolder();
        clickItem(0);
        // A title-only memory writes just the title line, with nothing after the newline.
        assertEquals("Picnic \n", FilesKt.readText(awaitSaved(folder), Charsets.UTF_8));
    }

    @Test
    public void saveAsOtherFormatUsesGivenNameAndExtension() throws Exception {
        SaveAsExporter.companion.exportItems(activity, data.loadAllMemories().blockingFirst());
        pickFolder();
        // Position 3 opens the dialog for a custom file name and extension.
        clickItem(3);
        // An emptied name keeps the dialog open with its warning.
        ((TextView) latestDialog().findViewById(R.id.etFileName)).setText("");
        clickPositive();
        // The dialog stays open after the positive click, which shows the empty name was rejected.
        assertTrue(latestDialog().isShowing());
        assertEquals(View.VISIBLE, latestDialog().findViewById(R.id.tvError).getVisibility());
        ((TextView) latestDialog().findViewById(R.id.etFileName)).setText("Trip");
        ((TextView) latestDialog().findViewById(R.id.etFileExtension)).setText("md");
        clickPositive();
        assertEquals("Trip.md", awaitSaved(folder).getName());
    }

    @Test
    public void savedPhotoAndAudioAreCopiedIntoPickedFolder() throws Exception {
        File media = new File(activity.getFilesDir(), "voice.m4a");
        FilesKt.writeText(media, "recorded", Charsets.UTF_8);
        // Type 1 is saved as a photo and type 2 as audio; the copy's name prefix follows the type,
        // and its contents must match the source file.
        for (int type : new int[]{1, 2}) {
            FileSaver.saver.saveFile(activity, media, type);
            pickFolder();
            File saved = awaitSaved(folder);
            assertTrue(saved.getName(), saved.getName().startsWith(type == 1 ? "IMG_MEMORIZE_" : "AUDIO_MEMORIZE_"));
            assertEquals("recorded", FilesKt.readText(saved, Charsets.UTF_8));
            saved.delete();
            ShadowDialog.reset();
        }
    }

    @Test
    public void premiumExportsStayClosedWithoutPurchase() {
        String upgrade = activity.getString(R.string.premium_upgrade);
        // Text and CSV exports with chosen properties.
        for (int option : new int[]{2, 4}) {
            chooseExport(option);
            clickPositive();
            clickPositive();
            assertEquals(upgrade, latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        }
        // "Save as" of more memories than the free limit.
        insertMemory("Market", "Bought figs");
        SaveAsExporter.companion.exportItems(activity, data.loadAllMemories().blockingFirst());
        assertEquals(upgrade, latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // No picker was started, so nothing can be written without the purchase.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
