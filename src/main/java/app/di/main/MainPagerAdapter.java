/*
 * Feeds the home screen pager from fixed slots. Each fragment sits at a slot index that must match
 * the same index in the titles and icon arrays. tabOrder lists which slots are visible, and in
 * what order. Every page position is mapped through tabOrder to a slot. Titles found in the
 * hidden-tabs set are dropped from tabOrder during construction, so the page count, titles,
 * fragments and icons cover only the tabs that remain.
 */
package app.di.main;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.audio.AudioFragment;
import app.calendar.CalendarFragment;
import app.category.CategoriesFragment;
import app.ext.ContextKt;
import app.location.dialog.LocationsFragment;
import app.memory.list.MemoryListFragment;
import app.mood.MoodsFragment;
import app.presenter.PhotosFragment;
import app.tags.ui.TagsFragment;
import app.util.AppUiHelper;

import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class MainPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final Fragment defaultFragment;
    private final Set<String> hiddenTabs;
    private String[] titles;
    private final List<Integer> tabOrder;
    private final Integer[] tabIcons;

    public MainPagerAdapter(FragmentManager fm, Context context, List<Integer> tabsOrder, boolean fragmentCalendar) {
        super(fm, 1);
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(tabsOrder, "tabsOrder");
        // Kept by reference, so the hidden-tab removals below also change the caller's list.
        tabOrder = tabsOrder;
        titles = ContextKt.getHomeTabs(context);
        hiddenTabs = ContextKt.getAppComponent(context).getHiddenTabs();
        tabIcons = AppUiHelper.getIconResources();
        Fragment calendarFragment;
        if (fragmentCalendar) {
            // The flag only chooses which of two calendar fragment classes fills slot 6.
            calendarFragment = fragment.calendar.CalendarFragment.Companion.newInstance();
        } else {
            calendarFragment = CalendarFragment.Companion.createInstance();
        }

        defaultFragment = calendarFragment;
        // Slots: 0 moods, 1 tags, 2 categories, 3 memory list, 4 audio, 5 photos, 6 calendar, 7
        // locations.
        fragments = kotlin.collections.CollectionsKt.listOf(new Fragment[]{MoodsFragment.Companion.newInstance(),
                TagsFragment.Companion.newInstance(),
                CategoriesFragment.Companion.newInstance(),
                MemoryListFragment.Companion.createInstance(), AudioFragment.Companion.newInstance(),
                PhotosFragment.Companion.newInstance(), defaultFragment, LocationsFragment.Factory.newInstance()});

        // Hidden tabs are removed by value (the tab index), not by list position.
        for (String s : hiddenTabs) {
            // A title missing from titles gives -1, which matches no entry, so nothing is removed.
            // Example: order [0,1,6] with the title at index 1 hidden becomes [0,6].
            tabOrder.remove(Integer.valueOf(kotlin.collections.ArraysKt.indexOf(titles, s)));
        }
    }

    @Override
    public int getCount() {
        return tabOrder.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[((Number) tabOrder.get(position)).intValue()];
    }

    @Override
    public Fragment getItem(int position) {
        // With order [0,6], position 1 returns slot 6, the calendar fragment.
        return fragments.get(((Number) tabOrder.get(position)).intValue());
    }

    public final int getIconRes(int position) {
        return tabIcons[((Number) tabOrder.get(position)).intValue()];
    }

    public final List<Integer> getTabOrder() {
        return tabOrder;
    }
}
