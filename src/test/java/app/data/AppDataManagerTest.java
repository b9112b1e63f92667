/*
 * Checks the data manager as AppModule wires it, over a Room database opened on Robolectric's
 * application context. Each test writes entities through the manager, waits on the returned
 * streams with blockingFirst, and reads them back as MemoryItem rows or LiveData lists. setUp
 * installs a task executor that runs work inline before anything is built, and tearDown closes the
 * database before removing that executor. The last test reads the schema of a freshly created
 * database directly through Room's open helper.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.test.core.app.ApplicationProvider;

import app.di.AppModule;
import app.memory.dao.MemoryRepository;
import app.prefs.AppPreferenceHelper;
import app.prefs.AppPreferences;

import com.google.gson.Gson;
import com.ixnetro.memorize.data.database.MemorizeDatabase;
import com.ixnetro.memorize.data.database.entity.Audio;
import com.ixnetro.memorize.data.database.entity.Category;
import com.ixnetro.memorize.data.database.entity.Location;
import com.ixnetro.memorize.data.database.entity.Memory;
import com.ixnetro.memorize.data.database.entity.Photo;
import com.ixnetro.memorize.data.database.entity.Tag;
import com.ixnetro.memorize.data.database.entity.TagMapper;
import com.ixnetro.memorize.data.model.memory.MemoryItem;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The data manager as app/di joins it: AppModule's database, repository, preferences and weather client,
 * under the manifest's App, whose context the memory items read.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDataManagerTest {

    /**
     * Kept as a field so tearDown can close the same database the manager writes to.
     */
    private MemorizeDatabase database;
    /**
     * Typed as SettingsProvider because that is what provideDataManager returns; every data call
     * below goes through it.
     */
    private SettingsProvider data;

    @Before
    public void setUp() {
        // Runs disk-IO and main-thread work on the calling thread, and reports the test thread as
        // the main thread, so LiveData can be observed here without a Looper and its work finishes
        // before the call returns.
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
        Context context = ApplicationProvider.getApplicationContext();
        AppModule module = new AppModule();
        // Uses the module's own database name and builder, so the schema and migrations are the
        // ones the app uses.
        database = module.provideDatabase(module.provideDbName(), context);
        AppPreferences preferences = module.providePreferenceHelper(new AppPreferenceHelper(context, module.provideSharedPrefName()));
        Gson gson = module.provideGson();
        // The manager gets the same preferences and Gson instance the Retrofit client is built
        // from, matching the module's wiring.
        data = module.provideDataManager(new AppDataManager(context, module.provideDbHelper(new MemoryRepository(database)),
                preferences, gson, module.provideApiService(module.provideRetrofit(gson, preferences))));
    }

    @After
    public void tearDown() {
        database.close();
        // Clearing the delegate restores the default executor, so later tests do not inherit the
        // inline one.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    /**
     * Reads a LiveData's current value by observing it. The value is only present if it is
     * delivered during observeForever itself, which the inline executor allows; if nothing is
     * delivered, the result is null.
     */
    private static <T> T value(LiveData<T> live) {
        Object[] holder = new Object[1];
        live.observeForever(value -> holder[0] = value);
        @SuppressWarnings("unchecked") T result = (T) holder[0];
        return result;
    }

    @Test
    public void memoryWithAllItsPartsIsSavedListedFoundStarredAndDeleted() {
        // The insert methods return streams of the new row id; blockingFirst waits for that id so
        // later rows can refer to it.
        long categoryId = data.insertCategory(new Category("Travel", 0xFF2196F3)).blockingFirst();
        Location place = new Location();
        place.setLatitude(48.85);
        place.setLongitude(2.35);
        place.setAddress("Paris");
        long locationId = data.insertLocation(place).blockingFirst();
        long tagId = data.insertTag(new Tag("trip")).blockingFirst();

        Memory memory = new Memory();
        memory.setTitle("Day one");
        memory.setText("We walked along the river.");
        memory.setCreatedDate(1_700_000_000_000L);
        memory.setCategory(categoryId);
        memory.setLocation(locationId);
        memory.setMood(5);
        long id = data.insertMemory(memory).blockingFirst();

        Photo photo = new Photo();
        photo.setMd5("abc");
        photo.setDate(1L);
        photo.setPath("/photos/abc.jpg");
        photo.setMemoryId(id);
        photo.setType("jpg");
        data.insertAllPhotos(Collections.singletonList(photo)).blockingFirst();
        Audio audio = new Audio();
        audio.setMd5("def");
        audio.setExtension("m4a");
        audio.setAudioType("voice");
        audio.setPath("/audio/def.m4a");
        audio.setMemoryId(id);
        data.insertAudio(audio).blockingFirst();
        data.insertAllTagMappers(Collections.singletonList(new TagMapper(id, tagId))).blockingFirst();
        // The item checks on photo path, photo and audio counts and tag string come after this
        // call, so it is made only once every attachment and tag mapping is stored.
        data.refreshMemory(id);

        MemoryItem item = data.getMemoryById(id).blockingFirst();
        assertEquals("Day one", item.getTitle());
        assertEquals("We walked along the river.", data.getMemoryTextById(id).blockingFirst());
        assertEquals("Travel", item.getCategoryName());
        assertEquals(5, item.getMood());
        assertEquals("Paris", item.getAddress());
        assertEquals("/photos/abc.jpg", item.getPhotoPath());
        assertEquals(1, item.getPhotoCount());
        assertEquals(1, item.getAudioCount());
        assertEquals("trip", item.getTagString());
        assertEquals("trip", data.getTagsByMemoryId(id).blockingFirst().get(0).getTitle());

        assertEquals(1, data.loadAllMemories().blockingFirst().size());
        // 1_699_999_999_000 to 1_700_000_001_000 contains the created date 1_700_000_000_000, so
        // one memory is expected; 0 to 1_000 contains it not.
        assertEquals(1, value(data.getMemoriesBetween(1_699_999_999_000L, 1_700_000_001_000L)).size());
        assertTrue(value(data.getMemoriesBetween(0L, 1_000L)).isEmpty());
        assertEquals(1, value(data.getMemoriesByCategory(categoryId)).size());
        // Only one category was inserted, so categoryId + 1 matches no memory.
        assertTrue(value(data.getMemoriesByCategory(categoryId + 1)).isEmpty());

        List<Long> ids = Collections.singletonList(id);
        // Sets starred to 1 on every memory in the id list; the check reads the flag back through
        // a fresh getMemoryById.
        data.updateMemoryStarred(1, ids).blockingFirst();
        assertEquals(1, data.getMemoryById(id).blockingFirst().getStarred());
        assertEquals(1, value(data.getStarredMemories()).size());

        // After deletion, loadAllMemories must return an empty list rather than a deleted row.
        data.deleteMemories(ids);
        assertTrue(data.loadAllMemories().blockingFirst().isEmpty());
    }

    @Test
    public void listActionsSetLocationAndMoodOfTheSelectedMemories() {
        Memory memory = new Memory();
        memory.setText("x");
        long id = data.insertMemory(memory).blockingFirst();
        Location place = new Location();
        place.setAddress("Home");
        long locationId = data.insertLocation(place).blockingFirst();
        // Both list actions take a list of memory ids; here the list holds the one memory created
        // above.
        data.setMemoriesLocation(Arrays.asList(id), locationId);
        data.setMemoriesMood(Arrays.asList(id), 2L);
        MemoryItem item = data.getMemoryById(id).blockingFirst();
        assertEquals("Home", item.getAddress());
        assertEquals(2, item.getMood());
    }

    @Test
    public void freshInstallHasVersionNineSchema() {
        // A fresh install creates the database at schema version 9 directly, without migrating.
        assertEquals(9, database.getOpenHelper().getReadableDatabase().getVersion());
        // The query fails if any of these six columns is missing from the memory table, so it
        // checks that they exist, not what they hold.
        try (Cursor c = database.getOpenHelper().getReadableDatabase().query("SELECT isDeleted, markdown, lock, password, textColor, background FROM memory")) {
            assertEquals(6, c.getColumnCount());
        }
    }
}
