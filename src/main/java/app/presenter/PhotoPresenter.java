/*
 * View model for the photo screen, with two jobs run through fromCallable observables under
 * applySchedulers. Each reports to the PhotoView returned by getPayload. groupPhotos sorts a flat
 * photo list into PhotoSubItem sections, grouped by day, month, memory or category, or not at all.
 * Each group is cut into chunks of 8, and only the first chunk of a group gets a visible title.
 * savePhotos removes each photo's markdown image link from its memory's text, then deletes the
 * photo and refreshes the memory. The group type is stored through the SettingsProvider and read
 * again on every loadPhotos.
 */
package app.presenter;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.base.BaseViewModel;
import app.data.SettingsProvider;
import app.ext.CommonExtensionsKt;
import app.ext.DateUtilsKt;
import app.memory.dao.MemoryDao;
import app.rx.SchedulerProvider;

import kotlin.collections.CollectionsKt;

import com.ixnetro.memorize.data.model.memory.MemoryItem;
import com.ixnetro.memorize.data.model.memory.PhotoItem;
import com.ixnetro.memorize.data.model.memory.PhotoSubItem;

import kotlin.comparisons.ComparisonsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.text.StringsKt;

public final class PhotoPresenter extends BaseViewModel<PhotoView> {
    /**
     * It also serves as the MemoryDao for text updates, so SettingsProvider must be a MemoryDao
     * subtype.
     */
    private final SettingsProvider dataManager;
    private final SchedulerProvider schedulerProvider;

    public PhotoPresenter(SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
    }

    // Removes each photo's markdown link from its memory text, then deletes the photo
    private static Boolean removePhotosFromMemories(Set<PhotoItem> photos, PhotoPresenter presenter) {
        // Stops at the first photo without a memory id and returns FALSE. Photos handled before it
        // stay changed. With photos A (memory 5) and then B (no memory), A is removed and B stops
        // the loop.
        for (PhotoItem photo : photos) {
            if (photo.getMemoryId() == null) {
                return Boolean.FALSE;
            }
            // The subscriber stores the emitted text in this holder, and element is read on the
            // next line. The text is found only if getMemoryTextById emits during subscribe.
            ObjectRef<String> text = new ObjectRef<>();
            presenter.getCompositeDisposable().add(
                    presenter.dataManager.getMemoryTextById(photo.getMemoryId()).subscribe(value -> storeText(text, value)));
            String memoryText = text.element;
            String newText;
            if (memoryText != null) {
                // Removes every occurrence of the link. With md5 "ab12" and type "jpg", each
                // "![](ab12.jpg)" is deleted.
                newText = memoryText.replace("![](" + photo.getMd5() + "." + photo.getType() + ")", "");
            } else {
                newText = null;
            }
            MemoryDao memoryDao = presenter.dataManager;
            long memoryId = photo.getMemoryId();
            // A null text throws; the error goes to onRemoveError and onOperationDone is called
            // with false.
            Objects.requireNonNull(newText);
            // The preview is the first PREVIEW_TEXT_SIZE characters of the new text, or all of it
            // if it is shorter.
            memoryDao.updateMemoryText(memoryId, newText, StringsKt.take(newText, MemoryItem.PREVIEW_TEXT_SIZE));
            // The photo is deleted only after its link has left the text, and then its memory is
            // refreshed.
            presenter.dataManager.deletePhoto(photo.getId());
            presenter.dataManager.refreshMemory(photo.getMemoryId());
        }
        return Boolean.TRUE;
    }

    private static void storeText(ObjectRef<String> text, String value) {
        text.element = value;
    }

    private static void onPhotosRemoved(PhotoPresenter presenter, Boolean result) {
        presenter.getPayload().onOperationDone(result);
    }

    private static void onRemoveError(Throwable e) {
        e.printStackTrace();
    }

    // Splits the photos into sections of at most 8, grouped by the given group type
    private static List<PhotoSubItem> groupPhotos(int groupType, List<PhotoItem> photos, String title) {
        // Groups with a null key are kept apart in ungroupedSections. They are added to the result
        // only for group type 4, after the sorted sections.
        List<PhotoSubItem> sections = new ArrayList<>();
        List<PhotoSubItem> ungroupedSections = new ArrayList<>();
        if (groupType != 0) {
            // LinkedHashMap keeps keys in first-seen order and accepts the null key that a photo
            // without the chosen field produces.
            Map<Object, List<PhotoItem>> groups = new LinkedHashMap<>();
            for (PhotoItem photo : photos) {
                Object key = null;
                // Type 1 keys by the numeric day date and type 2 by the numeric month and year.
                // Type 3 keys by memory id and type 4 by category id. Any other nonzero type puts
                // all photos under one key.
                if (groupType != 1) {
                    if (groupType != 2) {
                        if (groupType != 3) {
                            if (groupType != 4) {
                                key = Boolean.TRUE;
                            } else {
                                key = photo.getCategoryId();
                            }
                        } else {
                            key = photo.getMemoryId();
                        }
                    } else {
                        Long date = photo.getDate();
                        if (date != null) {
                            key = DateUtilsKt.formatMonthYearNumeric$default(date, null, 1, null);
                        }
                    }
                } else {
                    Long date = photo.getDate();
                    if (date != null) {
                        key = DateUtilsKt.formatDateNumeric$default(date, null, 1, null);
                    }
                }
                List<PhotoItem> group = groups.get(key);
                if (group == null) {
                    group = new ArrayList<>();
                    groups.put(key, group);
                }
                group.add(photo);
            }
            for (Object key : groups.keySet()) {
                List<PhotoItem> group = groups.get(key);
                if (group == null) {
                    continue;
                }
                // A group of 20 photos gives chunks of 8, 8 and 4.
                Iterator<List<PhotoItem>> chunks = CollectionsKt.chunked(group, 8).iterator();
                int index = 0;
                while (chunks.hasNext()) {
                    List<PhotoItem> chunk = chunks.next();
                    // Only the first chunk of a group shows a title. For 20 photos the chunks get
                    // VISIBLE, GONE, GONE.
                    int titleVisibility = index == 0 ? View.VISIBLE : View.GONE;
                    PhotoItem first = chunk.get(0);
                    Long date = first.getDate();
                    // Every chunk needs its first photo to have a date. A null date throws, and
                    // onGroupError then shows an empty list.
                    Objects.requireNonNull(date);
                    // Each section carries its chunk together with the whole group and its size,
                    // so every chunk of a group refers to all of the group's photos.
                    PhotoSubItem section = new PhotoSubItem(date, first.getCategoryTitle(title), chunk,
                            first.getCategoryId(), titleVisibility, group.size(), group);
                    if (key == null) {
                        ungroupedSections.add(section);
                    } else {
                        sections.add(section);
                    }
                    index++;
                }
            }
        } else {
            // Type 0 does no grouping. The whole list is cut into chunks of 8 with titles hidden,
            // and each chunk refers to the full list.
            for (List<PhotoItem> chunk : CollectionsKt.chunked(photos, 8)) {
                PhotoItem first = chunk.get(0);
                Long date = first.getDate();
                Objects.requireNonNull(date);
                sections.add(new PhotoSubItem(date, first.getCategoryTitle(title), chunk, first.getCategoryId(),
                        View.GONE, photos.size(), photos));
            }
        }
        // Sections are sorted by date, newest first, so first dates 300, 100 and 200 become 300,
        // 200, 100. For type 4 they are sorted by title ascending instead, with null-key sections
        // added after. sortWith is stable, so equal keys keep their order.
        if (groupType != 4) {
            if (sections.size() > 1) {
                CollectionsKt.sortWith(sections,
                        (first, second) -> ComparisonsKt.compareValues(second.getDate(), first.getDate()));
            }
        } else {
            if (sections.size() > 1) {
                CollectionsKt.sortWith(sections,
                        (first, second) -> ComparisonsKt.compareValues(first.getTitle(), second.getTitle()));
            }
            sections.addAll(ungroupedSections);
        }
        return sections;
    }

    private static void onPhotosGrouped(PhotoPresenter presenter, List<PhotoSubItem> list) {
        presenter.getPayload().showPhotos(list);
    }

    private static void onGroupError(PhotoPresenter presenter, Throwable e) {
        e.printStackTrace();
        // On failure the view gets an empty list instead of keeping stale sections.
        presenter.getPayload().showPhotos(CollectionsKt.emptyList());
    }

    /**
     * The removal runs inside fromCallable. Any exception goes to the error handler, which logs it
     * and reports false through onOperationDone.
     */
    public final void savePhotos(Set<PhotoItem> photos) {
        io.reactivex.Observable<Boolean> task = io.reactivex.Observable.fromCallable(() -> removePhotosFromMemories(photos, this));
        getCompositeDisposable().add(CommonExtensionsKt.applySchedulers(task)
                .subscribe(result -> onPhotosRemoved(this, result), e -> {
                    onRemoveError(e);
                    onPhotosRemoved(this, Boolean.FALSE);
                }));
    }

    public final void loadPhotos(String title, List<PhotoItem> it) {
        // The group type is read once, before the task runs, so a later setGroupType does not
        // affect a grouping that is already running.
        int groupType = getGroupType();
        io.reactivex.Observable<List<PhotoSubItem>> task = io.reactivex.Observable.fromCallable(() -> groupPhotos(groupType, it, title));
        getCompositeDisposable().add(CommonExtensionsKt.applySchedulers(task)
                .subscribe(list -> onPhotosGrouped(this, list), e -> onGroupError(this, e)));
    }

    public final LiveData<List<PhotoItem>> getPhotosLiveData() {
        return dataManager.getPhotoItems();
    }

    public final int getGroupType() {
        return dataManager.getPhotoGroupType();
    }

    /**
     * This only stores the value. The sections are regrouped only when loadPhotos is called again.
     */
    public final void setGroupType(int groupType) {
        dataManager.setPhotoGroupType(groupType);
    }
}
