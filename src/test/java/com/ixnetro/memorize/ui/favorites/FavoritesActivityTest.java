/*
 * Checks that the favourites screen lists only starred memories and groups them by category on
 * request. The test seeds two categories and four memories a minute apart, and stars three of
 * them. It then checks the list holds exactly those three, ungrouped at first, and grouped after
 * the toolbar's group action. await polls by sleeping and draining the main looper for up to about
 * two seconds.
 */
package com.ixnetro.memorize.ui.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.data.SettingsProvider;
import app.memory.list.MemoryListAdapter;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.AppStart;
import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.database.entity.Category;
import com.ixnetro.memorize.data.database.entity.Memory;
import com.ixnetro.memorize.data.model.memory.MemoryItem;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FavoritesActivityTest {

    /**
     * Gives up after 200 rounds of 10 ms without failing, leaving the assertions that follow to
     * report the outcome.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void listsTheStarredMemoriesOnlyAndGroupsThemByCategory() throws InterruptedException {
        App app = AppStart.start();
        SettingsProvider data = App.Companion.getDataManager(app);
        long work = data.insertCategory(new Category("Work", 0)).blockingFirst();
        long home = data.insertCategory(new Category("Home", 0)).blockingFirst();
        List<Long> starred = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // Newest first: work, home, work, and one not starred.
            Memory memory = new Memory();
            // Subtracting i minutes makes each later memory older, so i = 0 is the newest.
            memory.setCreatedDate(System.currentTimeMillis() - i * 60000L);
            memory.setCategory(i == 1 ? home : work);
            // insertMemory returns the new id. All four ids are collected, though only the first
            // three get starred.
            starred.add(data.insertMemory(memory).blockingFirst());
        }
        // Passing 1 together with the first three ids stars the three newest memories and leaves
        // the fourth unstarred.
        data.updateMemoryStarred(1, starred.subList(0, 3)).blockingFirst();

        FavoritesActivity activity = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvList);
        await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(3, list.getAdapter().getItemCount());
        // By date the order is work, home, work, so no row shares a category with a neighbour
        // until grouping is on.
        assertFalse(grouped(list));

        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_favorites_group, 0);
        await(() -> grouped(list));
        assertTrue(grouped(list));
    }

    /** Whether the middle memory is in the category of a memory beside it. */
    private static boolean grouped(RecyclerView list) {
        // Needs at least three items. In the date order work, home, work, the middle row matches
        // neither neighbour. Once the two work memories sit together, either order (work, work,
        // home or home, work, work) puts a work memory in the middle beside the other.
        List<MemoryItem> items = ((MemoryListAdapter) list.getAdapter()).getFilteredItems();
        return items.get(1).getCategoryId() == items.get(0).getCategoryId()
                || items.get(1).getCategoryId() == items.get(2).getCategoryId();
    }
}
