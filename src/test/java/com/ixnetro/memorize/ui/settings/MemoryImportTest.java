/*
 * Checks memory import end to end through the settings screen, one archive format at a time. `zip`
 * builds a small archive in the activity's cache folder. `importFile` then drives the UI as a user
 * would: it taps the import row, picks a list option and answers the file picker with the
 * archive's Uri. It waits for the resulting toast and returns its text. The first test sends each
 * archive format to its option and checks the stored memories and the copied media files. The
 * second pins the default time zone to show that Day One timestamps are read as UTC.
 */
package com.ixnetro.memorize.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.data.SettingsProvider;
import app.util.AppFiles;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.AppStart;
import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.model.memory.MemoryItem;
import com.ixnetro.memorize.services.AlarmJobIntentServiceTest;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings -> Import memories -> an option -> the picked archive, one archive of each kind. */
@RunWith(RobolectricTestRunner.class)
public class MemoryImportTest {

    /**
     * Both helpers read this field, so each test must assign it before calling `zip` or
     * `importFile`.
     */
    private SettingsActivity activity;

    /** Builds a ZIP of the given names and contents. */
    private File zip(String name, String... entries) throws Exception {
        // The archive is written to the activity's cache folder, so it needs the activity to exist
        // first.
        File file = new File(activity.getCacheDir(), name);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            // Arguments come in name/content pairs, so the loop steps by two. An odd count makes
            // `entries[i + 1]` throw on the last name.
            for (int i = 0; i < entries.length; i += 2) {
                out.putNextEntry(new ZipEntry(entries[i]));
                // Every single quote becomes a double quote, so JSON can be written inline without
                // escapes: "{'a':1}" is stored as {"a":1}.
                out.write(entries[i + 1].replace('\'', '"').getBytes(StandardCharsets.UTF_8));
            }
        }
        return file;
    }

    /** Picks the option and the file as a user does; returns the message shown. */
    private String importFile(int option, File file) throws Exception {
        // Clears earlier toasts so the wait below ends only on the toast from this import.
        ShadowToast.reset();
        ArrayList<View> rows = new ArrayList<>();
        // Finds the import row by its visible text and clicks the first match.
        activity.getWindow().getDecorView().findViewsWithText(rows, activity.getString(R.string.import_memories), View.FIND_VIEWS_WITH_TEXT);
        rows.get(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, option, option);
        // The option starts a document picker for a result, and the test answers that request with
        // the archive's file Uri.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Import finishes asynchronously and reports by toast, so the helper waits for a toast to
        // appear before reading it.
        AlarmJobIntentServiceTest.await(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void eachOptionImportsItsArchiveAndRefusesAnotherKind() throws Exception {
        // The setting is written before the activity is built, so the screen starts with its
        // settings section expanded.
        SettingsProvider data = App.Companion.getDataManager(AppStart.start());
        data.setSettingsExpanded(true);
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        String imported = activity.getString(R.string.imported_successfully);
        // Archive in the app's own backup layout: `Memorize.json` at the root, with photo and
        // audio files beside it. The audio file is named from its md5 and extension (`cd34` +
        // `m4a`).
        File backup = zip("Memorize_2024.zip", "Memorize.json", "[{'text':'Harbour','createdDate':1700000000000,'starred':1,"
                + "'mood':2,'categoryName':'Trips','categoryColor':-65536,'placeName':'Quay','address':'Quay 1','latitude':1.0,"
                + "'longitude':2.0,'temperature':60.0,'weatherCode':'rain','weatherDescription':'Rain','photos':['ab12.jpg'],"
                + "'audio':[{'md5':'cd34','extension':'m4a'}],'tags':['sea']}]", "ab12.jpg", "photo", "cd34.m4a", "voice");

        // Option 2 rejects the app's own backup as an invalid format, and this happens before
        // anything is imported.
        assertEquals(activity.getString(R.string.invalid_file_format), importFile(2, backup));
        assertEquals(imported, importFile(0, backup));
        // Diaro-style archive: the entry points by uid to a folder, a location and a comma-wrapped
        // tag list (",t1,"). Its photo sits under media/photo.
        assertEquals(imported, importFile(1, zip("diaro.zip", "DiaroBackup.json", "{'entries':[{'uid':'e1','date':'1700000000000',"
                + "'title':'Hike','text':'Up the hill','folderUid':'f1','locationUid':'l1','tags':',t1,','weatherTemperature':'10',"
                + "'weatherIcon':'cloudy','weatherDescription':'Cloudy'}],'folders':[{'uid':'f1','title':'Walks','color':'#00ff00'}],"
                + "'locations':[{'uid':'l1','title':'Hill','address':'Hill road','latitude':'3.0','longitude':'4.0'}],"
                + "'tags':[{'uid':'t1','title':'hills'}],'attachments':[{'uid':'a1','entry_uid':'e1','type':'photo',"
                + "'fileName':'p1.jpg'}]}", "media/photo/p1.jpg", "photo")));
        // Day One-style archive: the photo is located as photos/<md5>.<type>, here ef56.jpeg.
        assertEquals(imported, importFile(2, zip("dayone.zip", "Journal.json", "{'entries':[{'creationDate':'2023-11-14T10:00:00Z',"
                + "'uuid':'D1','text':'Market','starred':true,'tags':['food'],'location':{'placeName':'Square','localityName':'Town',"
                + "'administrativeArea':'Region','country':'Land','latitude':5.0,'longitude':6.0},'weather':{'conditionsDescription':"
                + "'Sunny','temperatureCelsius':20.0,'weatherCode':'clear'},'photos':[{'identifier':'i1','md5':'ef56','type':'jpeg'}]}]}",
                "photos/ef56.jpeg", "photo")));
        // Journey-style archive: one JSON file per entry, with the photo beside it under its
        // listed name.
        assertEquals(imported, importFile(3, zip("journey.zip", "j1.json", "{'id':'J1','date_journal':1700000000000,"
                + "'date_modified':1700000000000,'text':'Beach','lat':7.0,'lon':8.0,'address':'Beach road','photos':['j1.jpg'],"
                + "'tags':['sand'],'weather':{'id':1,'degree_c':25.0,'description':'Hot','icon':'sun','place':'Beach'}}", "j1.jpg", "photo")));

        // Each memory becomes one pipe-joined line, and the lines are sorted, so the check does
        // not depend on storage order.
        List<String> rows = data.loadAllMemories().blockingFirst().stream().map(m -> m.getText() + "|" + m.getCategoryName()
                + "|" + m.getAddress() + "|" + m.getWeatherDescription() + "|" + m.getTagString() + "|" + m.getPhotoCount() + "|"
                + m.getAudioCount()).sorted().collect(Collectors.toList());
        // Market's address is locality, area and country joined with ", " (its placeName is not
        // part of it). Formats without a category show "null", and only the backup entry carries
        // audio.
        assertEquals(List.of("Beach|null|Beach road|Hot|sand|1|0", "Harbour|Trips|Quay 1|Rain|sea|1|1",
                "Market|null|Town, Region, Land|Sunny|food|1|0", "Up the hill|Walks|Hill road|Cloudy|hills|1|0"), rows);
        // Each imported photo must have been copied into the photos folder under its archive file
        // name.
        for (String photo : new String[]{"ab12.jpg", "p1.jpg", "ef56.jpeg", "j1.jpg"}) {
            assertTrue(photo, new File(AppFiles.helper.photosPath(), photo).exists());
        }
        assertTrue(new File(AppFiles.helper.audioPath(), "cd34.m4a").exists());
    }

    @Test
    public void dayOneTimeIsReadAsUtc() throws Exception {
        // The original zone is saved so the finally block can restore it and later tests run in
        // their usual zone.
        TimeZone zone = TimeZone.getDefault();
        // Under GMT+05:00, reading the timestamp as local time would move it five hours earlier
        // than reading it as UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:00"));
        try {
            SettingsProvider data = App.Companion.getDataManager(AppStart.start());
            data.setSettingsExpanded(true);
            activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
            assertEquals(activity.getString(R.string.imported_successfully), importFile(2, zip("dayone.zip", "Journal.json",
                    "{'entries':[{'creationDate':'2023-11-14T10:00:00Z','uuid':'D1','text':'Market','starred':false}]}")));
            // 2023-11-14T10:00:00Z is 1699956000000 ms: 1700000000000 is 22:13:20Z that day, minus
            // 44000 s. A local-time reading would give 1699938000000.
            assertEquals(1699956000000L, (long) data.loadAllMemories().blockingFirst().get(0).getCreatedDate());
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
