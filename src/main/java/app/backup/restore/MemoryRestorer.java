/*
 * Restores a list of backed-up memories in three stages. First it deletes any stored memories that
 * share a uuid with the incoming ones. Then it loads existing tags, tag links, locations,
 * categories and moods into maps keyed by their natural fields, and walks the memories one by one.
 * During that walk it inserts new lookup rows at once and queues photos, audio, tag links and
 * updates in lists. Finally it writes the queued lists in batches and refreshes the newly inserted
 * memories, while the ObjectRef holders and maps are shared with the insert callbacks that fill in
 * ids and cache new rows.
 */
package app.backup.restore;

import com.ixnetro.memorize.data.database.entity.Audio;
import com.ixnetro.memorize.data.database.entity.Category;
import com.ixnetro.memorize.data.database.entity.Location;
import com.ixnetro.memorize.data.database.entity.Memory;
import com.ixnetro.memorize.data.database.entity.Mood;
import com.ixnetro.memorize.data.database.entity.Photo;
import com.ixnetro.memorize.data.database.entity.Tag;
import com.ixnetro.memorize.data.database.entity.TagMapper;
import com.ixnetro.memorize.data.database.entity.Weather;
import com.ixnetro.memorize.data.model.memory.MemoryItem;
import com.ixnetro.memorize.data.model.memory.MoodItem;
import com.ixnetro.memorize.data.model.migration.SyncMemory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import app.data.SettingsProvider;
import app.util.AppFiles;
import app.util.DateHelper;
import app.util.MemoryHtml;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.text.StringsKt;

/**
 * Writes backed-up memories through the data manager, as the Drive restore and the archive import
 * (Settings, Import memories) read them: each with its category, location, weather, mood, tags,
 * photos and voice notes. Categories, locations, moods and tags that already exist are reused. The
 * photo and audio files must already lie in the app's photo and audio folders under the names the
 * memories give. Runs on the calling thread.
 */
public class MemoryRestorer {

    /**
     * Data manager that every read and write goes through: the lookup loads, the single inserts
     * and the bulk writes all call it.
     */
    private final SettingsProvider memoryDao;
    /**
     * Receives the subscriptions of the category, location, weather and tag inserts; the lookup
     * loads, the mood and memory inserts and the bulk writes are subscribed without being added to
     * it.
     */
    private final CompositeDisposable compositeDisposable;
    /**
     * Set by each call to restore and read by its loop; a later call replaces it.
     */
    private List<SyncMemory> syncMemories;

    public MemoryRestorer(SettingsProvider memoryDao, CompositeDisposable compositeDisposable) {
        this.memoryDao = memoryDao;
        this.compositeDisposable = compositeDisposable;
    }

    private CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    /**
     * Called before each memory is written, with its index from 0.
     */
    protected void onProgress(int index) {
    }

    /**
     * Returns nothing and rethrows nothing: an exception while building one memory is printed and
     * the loop goes on, and one in the bulk writes is reported and ends them. An empty list
     * deletes nothing, writes nothing and reports no progress.
     */
    public final void restore(List<SyncMemory> memories) {
        final MemoryRestorer ref2 = this;
        ref2.syncMemories = memories;
        // Capacity is the list's size, one slot per incoming memory, null uuids included until the
        // filter below.
        List<String> uuidList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ref2.syncMemories, 10));
        for (SyncMemory syncMemory : ref2.syncMemories) {
            uuidList.add(syncMemory.getUuid());
        }
        // A memory without a uuid cannot match a stored row, so only non-null uuids go to the
        // delete.
        List<String> filteredIds = new ArrayList<>();
        for (String uuid : uuidList) {
            if (uuid != null) {
                filteredIds.add(uuid);
            }
        }
        if (!filteredIds.isEmpty()) {
            // Deletes in groups of at most 300 uuids; 650 uuids make three calls with 300, 300 and
            // 50.
            for (List<String> chunk : CollectionsKt.chunked(filteredIds, 300)) {
                ref2.memoryDao.deleteMemoriesByUuids(chunk);
            }
        }

        // Prepare data for restoration ...

        Map<String, Tag> tags = new LinkedHashMap<>();
        // The loop reads these maps right after the subscribe calls return, so each holds only
        // what its source delivered during subscribe; tags are keyed by title and untitled ones
        // are left out.
        ref2.memoryDao.getAllTags().subscribe(list -> {
            for (Tag tag : list) {
                if (tag.getTitle() != null) tags.put(tag.getTitle(), tag);
            }
        });

        Map<String, TagMapper> tagMappers = new LinkedHashMap<>();
        // Keyed "memoryId-tagId", e.g. "12-7" for memory 12 and tag 7, the same form the tag loop
        // builds to skip links that already exist.
        ref2.memoryDao.getAllTagMappers().subscribe(list -> {
            for (TagMapper tm : list) {
                tagMappers.put(tm.getMemoryId() + "-" + tm.getTagId(), tm);
            }
        });

        Map<String, Location> locations = new LinkedHashMap<>();
        // Keyed by address alone, so incoming memories with the same address share one location
        // row even if their coordinates differ.
        ref2.memoryDao.getAllLocations().subscribe(it2 -> {
            for (Location loc : it2) {
                if (loc.getAddress() != null) locations.put(loc.getAddress(), loc);
            }
        });

        Map<String, Category> categories = new LinkedHashMap<>();
        // Keyed by name; an incoming category color is used only when a new category is created.
        ref2.memoryDao.getAllCategories().subscribe(it2 -> {
            for (Category cat : it2) {
                if (cat.getName() != null) categories.put(cat.getName(), cat);
            }
        });

        Map<String, MoodItem> moods = new LinkedHashMap<>();
        // The key joins color, name and icon with '$', e.g. color 255, name "Calm" and icon "leaf"
        // give "255$Calm$leaf", so all three must match for a mood to be reused. This is the only
        // load with an error handler.
        ref2.memoryDao.getAllMoods().subscribe(it2 -> {
            for (MoodItem el : it2) {
                moods.put(el.getColor() + "$" + el.getName() + "$" + el.getIcon(), el);
            }
        }, throwable -> throwable.printStackTrace());

        // Photo and audio rows queued for the bulk insert after the loop; each carries the id its
        // memory had when it was queued.
        List<Photo> inserts = new ArrayList<Photo>();
        List<Audio> inserts2 = new ArrayList<Audio>();
        // Memories whose needToInsert is false go here and are written together by updateMemories;
        // inserted ones record their new id in updatePhotoPathMemories for the final refresh.
        List<Memory> memoriesToSave = new ArrayList<Memory>();
        List<TagMapper> tagMappersToInsert = new ArrayList<TagMapper>();
        List<Long> updatePhotoPathMemories = new ArrayList<Long>();

        // Holders shared with the insert callbacks and reused across iterations. Each callback
        // writes the id into whatever element the holder has when the callback runs, so the right
        // memory gets it only if the callback runs before the next memory replaces the element.
        ObjectRef<Memory> memory = new ObjectRef<>();
        ObjectRef<Weather> weather = new ObjectRef<>();
        ObjectRef<Location> loc = new ObjectRef<>();
        ObjectRef<Category> category = new ObjectRef<>();
        ObjectRef<Tag> tag = new ObjectRef<>();

        int index = 0;
        for (SyncMemory m : ref2.syncMemories) {
            try {
                // Reports the index before any work on the memory, so a memory that throws still
                // counts; index advances after the catch.
                ref2.onProgress(index);

                memory.element = Memory.Companion.newMemory();

                memory.element.setCreatedDate(m.getCreatedDate());
                memory.element.setDate(DateHelper.instance.formatDate(m.getCreatedDate()));
                memory.element.setText(m.getText());
                memory.element.setTitle(m.getTitle());
                memory.element.setTitleColor(m.getTitleColor());
                // The preview is the first PREVIEW_TEXT_SIZE characters of the text, or null when
                // there is no text.
                memory.element.setPreviewText(memory.element.getText() != null ? StringsKt.take(memory.element.getText(), MemoryItem.PREVIEW_TEXT_SIZE) : null);
                memory.element.setStarred(m.getStarred());
                memory.element.setMood(m.getMood());
                memory.element.setPhotoCount(m.getPhotos().size());
                memory.element.setAudioCount(m.getAudio() != null ? m.getAudio().size() : 0);
                // Tag titles are joined with ", " and no limit (-1), e.g. ["trip", "beach"] gives
                // "trip, beach".
                memory.element.setTagString(CollectionsKt.joinToString((Iterable) m.getTags(), ", ", "", "", -1, "...", null));

                // Without a backed-up uuid the memory keeps whatever uuid newMemory set.
                if (m.getUuid() != null) {
                    memory.element.setUuid(m.getUuid());
                }

                if (m.getCategoryName() != null) {
                    String name = m.getCategoryName();
                    Intrinsics.checkNotNull(name);
                    Category existingCategory = categories.get(name);
                    if (existingCategory == null) {
                        // A missing category is inserted; its callback sets the id on both the
                        // category and the memory and caches it under the name, so later memories
                        // with that name reuse it.
                        category.element = new Category(m.getCategoryName(), m.getCategoryColor());
                        ref2.getCompositeDisposable().add(ref2.memoryDao.insertCategory(category.element).subscribe((Consumer<Long>) newId -> {
                            category.element.setId(newId);
                            memory.element.setCategory(newId);
                            String categoryName = m.getCategoryName();
                            Intrinsics.checkNotNull(categoryName);
                            categories.put(categoryName, category.element);
                        }));
                    } else {
                        memory.element.setCategory(existingCategory.getId());
                    }
                }

                // A location needs both latitude and address; a null longitude makes checkNotNull
                // throw, and the catch below then skips the rest of this memory.
                if (m.getLatitude() != null && m.getAddress() != null) {
                    Location existingLocation = locations.get(m.getAddress());
                    if (existingLocation == null) {
                        loc.element = new Location();
                        loc.element.setLatitude(m.getLatitude());
                        Double longitude = m.getLongitude();
                        Intrinsics.checkNotNull(longitude);
                        loc.element.setLongitude(longitude);
                        loc.element.setAddress(m.getAddress());
                        loc.element.setLabel(m.getUserLabel());
                        loc.element.setPlaceName(m.getPlaceName());
                        ref2.getCompositeDisposable().add(ref2.memoryDao.insertLocation(loc.element).subscribe((Consumer<Long>) newId -> {
                            loc.element.setId(newId);
                            memory.element.setLocation(newId);
                            String address = loc.element.getAddress();
                            Intrinsics.checkNotNull(address);
                            locations.put(address, loc.element);
                        }));
                    } else {
                        memory.element.setLocation(existingLocation.getId());
                    }
                }

                // Weather is never looked up: each memory with a code and a description gets a new
                // weather row.
                if (m.getWeatherCode() != null && m.getWeatherDescription() != null) {
                    weather.element = new Weather();
                    weather.element.setTemperature(m.getTemperature());
                    weather.element.setCode(m.getWeatherCode());
                    weather.element.setDescription(m.getWeatherDescription());
                    ref2.getCompositeDisposable().add(ref2.memoryDao.insertWeather(weather.element).subscribe((Consumer<Long>) newId -> {
                        weather.element.setId(newId);
                        memory.element.setWeather(newId);
                    }));
                }

                Integer mc = m.getMoodColor();
                if (mc != null && m.getMoodIcon() != null && m.getMoodName() != null) {
                    MoodItem existingMood = moods.get(m.getMoodColor() + "$" + m.getMoodName() + "$" + m.getMoodIcon());
                    if (existingMood == null) {
                        // An unmatched mood is inserted and cached like a category; the new id is
                        // narrowed to int because the memory stores its mood as an int.
                        Mood mo = new Mood(m.getMoodName(), m.getMoodIcon(), m.getMoodColor());
                        ref2.memoryDao.insertMood(mo).subscribe(newId -> {
                            mo.setId(newId);
                            memory.element.setMood((int) newId.longValue());
                            moods.put(m.getMoodColor() + "$" + m.getMoodName() + "$" + m.getMoodIcon(), mo.getMoodItem());
                        }, error -> error.printStackTrace());
                    } else {
                        memory.element.setMood((int) existingMood.getId());
                    }
                } else if (1 <= memory.element.getMood() && memory.element.getMood() < 6) {
                    memory.element.setMood(m.getMood());
                }

                // The memory is inserted before its photos, audio and tag links are built because
                // those read memory.element.getId(); the new id is also kept for the refresh at
                // the end.
                if (m.needToInsert()) {
                    ref2.memoryDao.insertMemory(memory.element).subscribe(newId -> {
                        updatePhotoPathMemories.add(newId);
                        memory.element.setId(newId);
                    });
                } else {
                    memoriesToSave.add(memory.element);
                }

                String textMain;
                if (!m.getPhotos().isEmpty()) {
                    String text = m.getText();
                    if (text == null) {
                        text = "";
                    }
                    // Takes group 1 of the first image reference in the text, matching against an
                    // empty string when there is no text; skipped when the memory lists no photos.
                    Matcher matcher = MemoryHtml.companion.matchImages(text);
                    textMain = matcher.find() ? matcher.group(1) : null;
                } else {
                    textMain = null;
                }
                for (String pha : m.getPhotos()) {
                    // Photo names are resolved under the photos folder; a name whose file does not
                    // exist gets no row.
                    java.io.File file = new java.io.File(AppFiles.helper.photosPath() + '/' + pha);
                    if (file.exists()) {
                        Photo p = new Photo();
                        // md5 and type come from the file name, e.g. "ab12.jpg" gives md5 "ab12"
                        // and type "jpg".
                        p.setMd5(FilesKt.getNameWithoutExtension(file));
                        p.setType(FilesKt.getExtension(file));
                        p.setPath(file.getAbsolutePath());
                        // The photo matching the first image reference in the text is dated just before the memory
                        Long date;
                        // The photo whose base name appears in that first reference is dated 1000
                        // below the memory's createdDate, e.g. 5000 becomes 4000, and the rest get
                        // createdDate itself; a null createdDate makes checkNotNull throw.
                        if (textMain != null && StringsKt.contains(textMain, FilesKt.getNameWithoutExtension(file), false)) {
                            Long createdDate = memory.element.getCreatedDate();
                            Intrinsics.checkNotNull(createdDate);
                            date = createdDate - 1000;
                        } else {
                            date = memory.element.getCreatedDate();
                        }
                        p.setDate(date);
                        p.setMemoryId(memory.element.getId());
                        inserts.add(p);
                    }
                }

                if (m.getAudio() != null) {
                    List<Audio> audio = m.getAudio();
                    Intrinsics.checkNotNull(audio);
                    for (Audio audio1 : audio) {
                        // Audio files are looked up as md5.extension under the audio folder;
                        // missing files are skipped, and the stored extension is read back from
                        // the file found.
                        java.io.File file2 = new java.io.File(AppFiles.helper.audioPath() + '/' + audio1.getMd5() + '.' + audio1.getExtension());
                        if (file2.exists()) {
                            Audio a2 = new Audio();
                            a2.setMd5(audio1.getMd5());
                            String absolutePath = file2.getAbsolutePath();
                            Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
                            a2.setPath(absolutePath);
                            a2.setDate(audio1.getDate());
                            a2.setLabel(audio1.getLabel());
                            a2.setExtension(FilesKt.getExtension(file2));
                            a2.setAudioType(audio1.getAudioType());
                            a2.setMemoryId(memory.element.getId());
                            inserts2.add(a2);
                        }
                    }
                }

                for (String t : m.getTags()) {
                    ObjectRef<Tag> ta = new ObjectRef<>();
                    ta.element = tags.get(t);
                    // An unknown tag title is inserted and, once its callback runs, cached in tags
                    // and held in ta for the link below.
                    if (ta.element == null) {
                        tag.element = new Tag(t);
                        ref2.getCompositeDisposable().add(ref2.memoryDao.insertTag(tag.element).subscribe((Consumer<Long>) newId -> {
                            tag.element.setId(newId);
                            ta.element = tag.element;
                            Intrinsics.checkNotNull(ta.element);
                            tags.put(t, ta.element);
                        }));
                    }

                    // Builds the link key in the form of the tagMappers map, so a link that
                    // already exists for this memory and tag is not inserted again.
                    StringBuilder key = new StringBuilder();
                    key.append(memory.element.getId()).append('-');
                    Long keyTagId;
                    if (ta.element != null) {
                        keyTagId = ta.element.getId();
                    } else {
                        keyTagId = null;
                    }
                    if (tagMappers.get(key.append(keyTagId).toString()) != null) {
                        continue;
                    }
                    long memoryId = memory.element.getId();
                    Tag mappedTag = ta.element;
                    // If ta is still empty because the tag insert's callback had not run,
                    // checkNotNull throws and the catch skips the rest of this memory's tags.
                    Intrinsics.checkNotNull(mappedTag);
                    long tagId = mappedTag.getId();
                    tagMappersToInsert.add(new TagMapper(memoryId, tagId));
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            index++;
        }

        // The bulk writes run in this order, each in groups of 300 with insert results ignored;
        // the first exception stops all remaining writes.
        try {
            if (!memoriesToSave.isEmpty()) {
                for (List<Memory> chunk : CollectionsKt.chunked(memoriesToSave, 300)) {
                    ref2.memoryDao.updateMemories(chunk);
                }
            }

            if (!inserts.isEmpty()) {
                for (List<Photo> chunk : CollectionsKt.chunked(inserts, 300)) {
                    ref2.memoryDao.insertAllPhotos(chunk).subscribe();
                }
            }

            if (!inserts2.isEmpty()) {
                for (List<Audio> chunk : CollectionsKt.chunked(inserts2, 300)) {
                    ref2.memoryDao.insertAllAudio(chunk).subscribe();
                }
            }

            if (!tagMappersToInsert.isEmpty()) {
                for (List<TagMapper> chunk : CollectionsKt.chunked(tagMappersToInsert, 300)) {
                    ref2.memoryDao.insertAllTagMappers(chunk).subscribe();
                }
            }

            // Refreshes the inserted memories in groups of 500, last, so the photo, audio and tag
            // rows written above are already present.
            if (!updatePhotoPathMemories.isEmpty()) {
                for (List<Long> chunk : CollectionsKt.chunked(updatePhotoPathMemories, 500)) {
                    ref2.memoryDao.refreshMemories(chunk);
                }
            }
        } catch (Exception ex) {
            // The failure is recorded as a new RuntimeException that carries only the original
            // message, then printed; restore returns normally.
            com.google.firebase.crashlytics.ktx.FirebaseCrashlyticsKt.getCrashlytics(com.google.firebase.ktx.Firebase.INSTANCE).recordException(new RuntimeException("Crash while executing bulk updates after insertion - " + ex.getMessage()));
            ex.printStackTrace();
        }
    }
}
