/*
 * Screen listing labelled counts of memories, categories, photos, audio, moods, tags and
 * locations, largest first, above an ad. onCreate gives the view model this activity as payload,
 * loads the ad and starts observing. Every change of the memories LiveData asks the model to load
 * stats again, and one load runs right away. onStatsCount, the StatsListener callback, turns a
 * StatisticsCount into seven rows and installs a fresh adapter each time it runs.
 */
package com.ixnetro.memorize.ui.stats;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import app.base.BaseBindingActivity;
import app.databinding.BaseStatisticsBinding;
import app.ext.AdViewKt;
import app.stats.StatsAdapter;
import app.stats.StatsListener;
import app.stats.StatsViewModel;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.model.StatisticsItem;
import com.ixnetro.memorize.data.model.memory.StatisticsCount;
import com.ixnetro.memorize.views.theme.AppRecyclerView;
import com.ixnetro.memorize.views.theme.AppToolbar;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class StatsActivity extends BaseBindingActivity<BaseStatisticsBinding, StatsViewModel> implements StatsListener {
    /**
     * Public and without default; requireViewModel throws while it is still null, and
     * createViewModel depends on it.
     */
    public StatsViewModel mViewModel;
    public Map<Integer, View> views;

    public StatsActivity() {
        this.views = new LinkedHashMap<>();
    }

    private final void observeStatistics() {
        // Observed with this activity as lifecycle owner, so the observer receives changes only
        // while the activity is started and is removed on destroy.
        requireViewModel().getMemoriesLiveData().observe(this, list -> onStatisticsChanged(this, list));
        // Direct load, made in addition to each reload the observer triggers.
        requireViewModel().loadStats();
    }

    /**
     * The emitted list is ignored; any change only reloads the counts.
     */
    private static final void onStatisticsChanged(StatsActivity this$0, List list) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.refreshStatistics();
    }

    private final void refreshStatistics() {
        requireViewModel().loadStats();
    }

    @Override
    public int getBindingVariable() {
        return 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_stats;
    }

    @Override
    public void setUp() {
        // The up arrow is enabled only when an action bar exists after the toolbar is set.
        setSupportActionBar((AppToolbar) _$_findCachedViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Builds seven rows in a fixed order, each with its count turned into a String and its own
     * icon. It then sorts them with ValueComparator and sets a new StatsAdapter on rvStatistics.
     * Example: 12 memories, 3 categories, 40 photos and zero for the rest list photos, memories
     * and categories, then the zero rows in their original order.
     */
    @Override
    public void onStatsCount(StatisticsCount stats) {
        Intrinsics.checkNotNullParameter(stats, "stats");
        List items_m = new ArrayList();
        String string = getString(R.string.memories);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.memories)");
        String valueOf = String.valueOf(stats.getEntryCount());
        Integer valueOf2 = Integer.valueOf((int) R.drawable.ic_action_list_timeline_black);
        items_m.add(new StatisticsItem(string, valueOf, valueOf2));
        String string2 = getString(R.string.categories);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.categories)");
        items_m.add(new StatisticsItem(string2, String.valueOf(stats.getCategoryCount()), Integer.valueOf((int) R.drawable.ic_category_black)));
        String string3 = getString(R.string.photos);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.photos)");
        items_m.add(new StatisticsItem(string3, String.valueOf(stats.getPhotoCount()), Integer.valueOf((int) R.drawable.ic_photo_black)));
        String string4 = getString(R.string.audio);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.audio)");
        items_m.add(new StatisticsItem(string4, String.valueOf(stats.getAudioCount()), Integer.valueOf((int) R.drawable.ic_keyboard_voice_black)));
        String string5 = getString(R.string.moods);
        Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.moods)");
        items_m.add(new StatisticsItem(string5, String.valueOf(stats.getMoodCount()), Integer.valueOf((int) R.drawable.ic_emotion_happy_black)));
        String string6 = getString(R.string.tags);
        Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.tags)");
        items_m.add(new StatisticsItem(string6, String.valueOf(stats.getTagCount()), Integer.valueOf((int) R.drawable.ic_action_hashtag_black)));
        String string7 = getString(R.string.location);
        Intrinsics.checkNotNullExpressionValue(string7, "getString(R.string.location)");
        items_m.add(new StatisticsItem(string7, String.valueOf(stats.getLocationCount()), Integer.valueOf((int) R.drawable.ic_location_on_black)));
        ((AppRecyclerView) _$_findCachedViewById(R.id.rvStatistics)).setAdapter(new StatsAdapter(this, CollectionsKt.sortedWith(items_m, new ValueComparator<StatisticsItem>()), NoOpItemHandler.INSTANCE));
    }

    /**
     * Caches each view found by id in views. A miss returns null and is not cached, so a later
     * call searches again.
     */
    public View _$_findCachedViewById(int i) {
        Map<Integer, View> map = this.views;
        View view = map.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            if (findViewById != null) {
                map.put(Integer.valueOf(i), findViewById);
                view = findViewById;
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before observeStatistics, so the model already holds this activity when the first
        // load runs.
        requireViewModel().setPayload(this);
        AdViewKt.loadAd((AdView) _$_findCachedViewById(R.id.adView));
        observeStatistics();
    }

    public final StatsViewModel requireViewModel() {
        StatsViewModel statsViewModel = this.mViewModel;
        if (statsViewModel != null) {
            return statsViewModel;
        }
        // Throws UninitializedPropertyAccessException naming mViewModel; the null return below is
        // never reached.
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        return null;
    }

    @Override
    public StatsViewModel createViewModel() {
        return requireViewModel();
    }
}
