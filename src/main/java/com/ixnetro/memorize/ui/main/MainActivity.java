/*
 * Builds the main screen in setUp: the drawer toggle, tabs taken from the stored tab order, drawer
 * labels, the ad and a live list of all memories. It then starts work on the presenter: first-run
 * setup, reminders, the launching intent and the version check. Changing tabs updates the title. A
 * drawer tap is matched to its index in drawerOptions, which also picks the entry in
 * DRAWER_SCREENS and DRAWER_LABELS, so all three must keep the same ten-item order. The public
 * filter and save methods hand choices made in the tabs to the presenter, and showMemory opens a
 * single memory in the reader.
 */
package com.ixnetro.memorize.ui.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.databinding.MainActivityBinding;
import app.databinding.MainActivityBinding2;
import app.databinding.ThemeOptionsBaseBinding;
import app.di.main.MainPagerAdapter;
import app.di.main.MainView;
import app.di.main.MemoryEditorPresenter;
import app.ext.AdViewKt;
import app.util.AppUiHelper;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.model.memory.CategoryItem;
import com.ixnetro.memorize.data.model.memory.LocationItem;
import com.ixnetro.memorize.data.model.memory.MemoryItem;
import com.ixnetro.memorize.data.model.memory.MoodItem;
import com.ixnetro.memorize.ui.edit.EditActivity;
import com.ixnetro.memorize.ui.favorites.FavoritesActivity;
import com.ixnetro.memorize.ui.map.MapActivity;
import com.ixnetro.memorize.ui.print.printoptions.PrintOptionsActivity;
import com.ixnetro.memorize.ui.purchases.PurchasesActivity;
import com.ixnetro.memorize.ui.reminders.RemindersActivity;
import com.ixnetro.memorize.ui.search.SearchActivity;
import com.ixnetro.memorize.ui.settings.SettingsActivity;
import com.ixnetro.memorize.ui.stats.StatsActivity;
import com.ixnetro.memorize.ui.throwback.ThrowbackActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.base.BaseBindingActivity;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import javax.inject.Inject;

/**
 * Main screen: the tabs of MainPagerAdapter, the drawer with the other screens, and the new-memory
 * actions the tabs hand to MemoryEditorPresenter.
 */
public final class MainActivity extends BaseBindingActivity<MainActivityBinding, MemoryEditorPresenter>
        implements MainView, HasAndroidInjector {

    @Inject
    public MemoryEditorPresenter presenter;
    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;

    /**
     * Binding of the included content layout, which holds the toolbar, the pager and the tabs.
     */
    private MainActivityBinding2 content;
    private MainPagerAdapter pagerAdapter;
    /**
     * Replaced by each emission of the all-memories LiveData, and empty until the first one
     * arrives.
     */
    private List<MemoryItem> memories = new ArrayList<>();

    /** Drawer options 1 to 10 in order; the last one rates the app. */
    private static final Class<?>[] DRAWER_SCREENS = {SearchActivity.class, FavoritesActivity.class,
            PurchasesActivity.class, ThrowbackActivity.class, StatsActivity.class, RemindersActivity.class,
            MapActivity.class, PrintOptionsActivity.class, SettingsActivity.class, null};
    private static final int[] DRAWER_LABELS = {R.string.search, R.string.favorites, R.string.premium_upgrade,
            R.string.throwback, R.string.statistics, R.string.reminders, R.string.memories_map, R.string.print,
            R.string.action_settings, R.string.rate_us};

    @Override
    public int getBindingVariable() {
        return 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public MemoryEditorPresenter createViewModel() {
        presenter.setPayload(this);
        return presenter;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return (AndroidInjector) fragmentInjector;
    }

    @Override
    public void setUp() {
        // The content binding is read from the already inflated included view rather than being
        // inflated again.
        content = DataBindingUtil.getBinding(findViewById(R.id.contentMain));
        setSupportActionBar(content.toolbar);
        // The toolbar's button opens the drawer.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, getViewDataBinding().drawerLayout,
                content.toolbar, R.string.open_menu, R.string.close_menu);
        getViewDataBinding().drawerLayout.addDrawerListener(toggle);
        // Matches the toolbar button to the drawer's current state.
        toggle.syncState();
        // Copies the stored order, so the adapter and the indexOf lookup below share one list.
        List<Integer> tabsOrder = new ArrayList<>(presenter.getDataManager().getTabsOrder());
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), this, tabsOrder,
                presenter.getDataManager().isCalendarStyleEnabled());
        content.viewPager.setAdapter(pagerAdapter);
        content.tabs.setupWithViewPager(content.viewPager);
        // The icons are set only after setupWithViewPager has created one tab per page.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            content.tabs.getTabAt(i).setIcon(pagerAdapter.getIconRes(i));
        }
        // The title names the current tab; the presenter reads it to decide what the FAB does.
        content.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle(String.valueOf(pagerAdapter.getPageTitle(position)));
            }
        });
        // Opens at the default tab slot, or the first tab when that slot is hidden.
        content.viewPager.setCurrentItem(Math.max(tabsOrder.indexOf(presenter.getDataManager().getDefaultTabPosition()), 0), false);
        // Sets the first title directly; the count check avoids asking for a title when there are
        // no tabs.
        if (pagerAdapter.getCount() > 0) {
            showTitle(String.valueOf(pagerAdapter.getPageTitle(content.viewPager.getCurrentItem())));
        }
        ThemeOptionsBaseBinding menu = DataBindingUtil.getBinding(findViewById(R.id.contentNavigationMenu));
        View[] options = drawerOptions(menu);
        // Labels are taken by index, so DRAWER_LABELS needs at least as many entries as
        // drawerOptions returns.
        for (int i = 0; i < options.length; i++) {
            ((android.widget.TextView) options[i]).setText(DRAWER_LABELS[i]);
        }
        AdViewKt.loadAd(getViewDataBinding().adView);
        // Observed with this activity as lifecycle owner, so updates stop when the screen is
        // destroyed.
        presenter.getDataManager().getAllMemories().observe(this, list -> memories = list);
        if (presenter.isFirstRun()) {
            presenter.initializeApp(this);
        }
        presenter.scheduleReminders();
        // The launching intent is handled here, and later intents are handled in onNewIntent.
        presenter.handleIncomingIntent(getIntent());
        presenter.checkAppVersion(1);
    }

    /** Applies "Disable swipe to open the menu", also when coming back from the settings. */
    @Override
    protected void onResume() {
        super.onResume();
        getViewDataBinding().drawerLayout.setSwipeDisabled(presenter.getDataManager().isNavSwipeDisabled());
    }

    /**
     * The order here defines the drawer indices used by both DRAWER_SCREENS and DRAWER_LABELS.
     */
    private static View[] drawerOptions(ThemeOptionsBaseBinding menu) {
        return new View[]{menu.option1, menu.option2, menu.option3, menu.option4, menu.option5,
                menu.option6, menu.option7, menu.option8, menu.option9, menu.option10};
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents delivered to the running activity get the same handling as the launching intent.
        presenter.handleIncomingIntent(intent);
    }

    @Override
    public void onBackPressed() {
        // With the drawer open, back closes it; otherwise the presenter decides between the rating
        // prompt and leaving.
        if (getViewDataBinding().drawerLayout.isDrawerOpen(GravityCompat.START)) {
            getViewDataBinding().drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            presenter.showRatingOrExit(this);
        }
    }

    /**
     * The latest list from the LiveData observer; it may still be empty shortly after start.
     */
    public List<MemoryItem> getMemories() {
        return memories;
    }

    public Context getAppContext() {
        return getApplicationContext();
    }

    /** A new memory on the picked day. */
    public void filterByDate(Calendar date) {
        presenter.saveMemoryWithDate(date);
    }

    public void filterByCategory(CategoryItem category) {
        presenter.saveMemoryWithCategory(category);
    }

    public void filterByMood(MoodItem mood) {
        presenter.saveMemoryWithMood(mood);
    }

    public void onLocationSelected(LocationItem location) {
        presenter.saveMemoryWithLocation(location);
    }

    /** A copy of the memory with the parts checked in options. */
    public void updateMemoryOptions(MemoryItem memoryItem, boolean[] options) {
        presenter.saveMemoryItem(memoryItem, options);
    }

    /** 0 a new memory, 1 with photos, 2 with a voice note: the editor's edit_type 5, 2 and 3. */
    @Override
    public void onNewClicked(int tab) {
        // Any tab value other than 1 or 2, not only 0, gives edit_type 5.
        int editType = tab == 1 ? 2 : tab == 2 ? 3 : 5;
        startActivity(new Intent(this, EditActivity.class).putExtra("edit_type", editType));
    }

    @Override
    public void onMenuItemClicked(View optionItemId) {
        getViewDataBinding().drawerLayout.closeDrawer(GravityCompat.START);
        // findBinding walks up from the tapped view to the menu's binding, so the options compared
        // below are the same view objects.
        ThemeOptionsBaseBinding menu = DataBindingUtil.findBinding(optionItemId);
        View[] options = drawerOptions(menu);
        for (int i = 0; i < options.length; i++) {
            if (options[i] == optionItemId) {
                // Index 9 has no screen class, so it rates the app instead of starting an
                // activity.
                if (DRAWER_SCREENS[i] == null) {
                    AppUiHelper.rateApp(this);
                } else {
                    startActivity(new Intent(this, DRAWER_SCREENS[i]));
                }
            }
        }
    }

    @Override
    public void showTitle(String title) {
        setTitle(title);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Fragment getCurrentFragment() {
        return pagerAdapter.getItem(content.viewPager.getCurrentItem());
    }

    /** Leaves the app. */
    @Override
    public void showEmpty() {
        finish();
    }

    /** Opens the new memory in the reader, in edit mode (action type 1). */
    @Override
    public void showMemory(MemoryItem memoryItem) {
        // The list holds just this memory, so the reader opens it at position 0 with nothing to
        // page to.
        presenter.openMemory(this, 0, memoryItem, Collections.singletonList(memoryItem), 1);
    }

    @Override
    public void showMessage(String message) {
        showMessageWithTitle(null, message);
    }
}
