/*
 * Exposes the starred memories from a settings provider and groups a given memory list by category
 * in the background, then hands a flattened list to the screen. loadMemoriesByCategory runs
 * groupMemoriesByCategory inside a Single passed through the scheduler extension. The result goes
 * to onGroupingDone and failures go to logError, and the subscription is kept in the base class's
 * composite. The payload must be a FavoritesActivity when a result arrives.
 */
package app.ads;

import androidx.lifecycle.LiveData;

import app.base.BaseViewModel;

import com.ixnetro.memorize.data.database.entity.Category;

import com.ixnetro.memorize.data.model.memory.MemoryItem;
import com.ixnetro.memorize.ui.favorites.FavoritesActivity;

import app.data.SettingsProvider;

import app.ext.CommonExtensionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.rx.SchedulerProvider;

public final class FavoritesViewModel extends BaseViewModel<Object> {
    private final SettingsProvider dataManager;

    public FavoritesViewModel(SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        this.dataManager = dataManager;
    }

    // Maps every category present in the list to the memories that belong to it.
    private static final HashMap groupMemoriesByCategory(List memoriesList) {
        Intrinsics.checkNotNullParameter(memoriesList, "$memoriesList");
        HashMap res = new HashMap();
        HashSet categories = new HashSet();
        Iterable memories = memoriesList;
        // The list is presized to the input size; the 10 applies only when the input is not a
        // Collection.
        Collection allCategories = new ArrayList(CollectionsKt.collectionSizeOrDefault(memories, 10));

        for (MemoryItem item : (Iterable<MemoryItem>) memories) {
            allCategories.add(item.getCategory());
        }
        categories.addAll(allCategories);

        for (Category category : (HashSet<Category>) categories) {
            // A memory with a null category fails here, and the exception reaches logError through
            // the Single.
            Intrinsics.checkNotNullExpressionValue(category, "category");
            Collection inCategory = new ArrayList();

            for (Object element : memories) {
                // Membership is decided by category id, not by the key object. If memories with
                // ids 1, 1 and 2 leave two separate id-1 keys in the set, each of those keys
                // collects both id-1 memories.
                if (((MemoryItem) element).getCategoryId() == category.getId()) {
                    inCategory.add(element);
                }
            }

            res.put(category, inCategory);
        }

        return res;
    }

    private final void onGroupingDone(HashMap res) {
        // One key stands per memory (Category has no equals), so each memory is taken once; a
        // category's memories all come with its first key.
        LinkedHashSet<MemoryItem> grouped = new LinkedHashSet<>();
        // Groups come out in HashMap order, not input order; within a group the input order is
        // kept.
        for (Object memories : res.values()) {
            grouped.addAll((Collection<MemoryItem>) memories);
        }
        ((FavoritesActivity) getPayload()).showGroupedMemories(new ArrayList<>(grouped));
    }

    /**
     * A failure only prints a stack trace, and the activity is not called.
     */
    private static final void logError(Throwable e) {
        e.printStackTrace();
    }

    public final void loadMemoriesByCategory(List<MemoryItem> memoriesList) {
        Intrinsics.checkNotNullParameter(memoriesList, "memoriesList");
        io.reactivex.disposables.CompositeDisposable compositeDisposable = this.getCompositeDisposable();
        // fromCallable defers the grouping until subscription, so it runs on the schedulers that
        // applySchedulersSingle applies.
        io.reactivex.Single<HashMap> source = io.reactivex.Single.fromCallable(() -> groupMemoriesByCategory(memoriesList));
        Intrinsics.checkNotNullExpressionValue(source, "fromCallable {\n         \u2026    map\n                }");
        // Keeping the subscription in the composite lets a pending grouping be disposed along with
        // the view model's other subscriptions.
        compositeDisposable.add(CommonExtensionsKt.applySchedulersSingle(source).subscribe(map -> onGroupingDone(map), e -> logError(e)));
    }

    public final LiveData<List<MemoryItem>> getMemories() {
        return this.dataManager.getStarredMemories();
    }
}
