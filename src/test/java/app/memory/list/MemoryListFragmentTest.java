/*
 * Tests the memory list tab, opened with open(3), against memories stored directly through
 * SettingsProvider. A stored memory shows as a row, an empty store shows only the empty text,
 * duplicating a memory copies the parts ticked in its dialog, and rows take the chosen text sizes
 * with colours that show. Each test starts the app through MainTabs.start, and tearDown stops it.
 */
package app.memory.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.TypedValue;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.data.SettingsProvider;
import app.databinding.MemoryItemBinding;

import com.ixnetro.memorize.MainTabs;
import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.database.entity.Category;
import com.ixnetro.memorize.data.database.entity.Location;
import com.ixnetro.memorize.data.database.entity.Memory;
import com.ixnetro.memorize.data.model.memory.MemoryItem;
import com.ixnetro.memorize.ui.main.MainActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MemoryListFragmentTest {

    @After
    public void tearDown() {
        MainTabs.stop();
    }

    @Test
    public void listTabShowsStoredMemories() {
        SettingsProvider data = MainTabs.start();
        MainTabs.store(data, MainTabs.memory("Sea and sun", System.currentTimeMillis()));
        MainActivity activity = MainTabs.open(3);
        View view = MainTabs.tab(activity).requireView();
        assertTrue(MainTabs.texts(view.findViewById(R.id.rvList)).contains("Sea and sun"));
        assertEquals(View.GONE, view.findViewById(R.id.tvEmpty).getVisibility());
    }

    @Test
    public void duplicateCopiesTheTickedParts() {
        SettingsProvider data = MainTabs.start();
        data.setFirstRun(false);
        Memory memory = MainTabs.memory("Sea and sun", System.currentTimeMillis());
        // The category is inserted first and its id is kept on the memory, so the copy's category
        // id can be compared with it.
        memory.setCategory(data.insertCategory(new Category("Work", 0)).blockingFirst());
        memory.setMood(5);
        memory.setTitle("Trip");
        memory.setStarred(1);
        memory.setLocation(data.insertLocation(new Location()).blockingFirst());
        // The stored id lets the copy be told apart from the original later.
        long id = MainTabs.store(data, memory);
        View view = MainTabs.tab(MainTabs.open(3)).requireView();
        ((RecyclerView) view.findViewById(R.id.rvList)).getChildAt(0).performLongClick();
        ((Toolbar) MainTabs.dialog().findViewById(R.id.ivSelectBack).getParent()).getMenu().performIdentifierAction(R.id.menu_duplicate_memory, 0);
        // After a long click selects the row, the toolbar's duplicate action opens a multi-choice
        // list of the memory's parts.
        AlertDialog copy = (AlertDialog) MainTabs.dialog();
        for (int i = 0; i < copy.getListView().getCount(); i++) { // tick category, mood and location, untick favourite
            if (List.of("Category", "Mood", "Location", "Favorites").contains(copy.getListView().getItemAtPosition(i).toString())) {
                // A click toggles the item from its preset state, so the outcome is read from the
                // asserts below rather than from the clicks themselves.
                copy.getListView().performItemClick(null, i, i);
            }
        }
        copy.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle drains the queued work so that the copy is stored before the list is read.
        MainTabs.idle();

        // The copy is taken as the first memory whose id differs from the original's.
        MemoryItem made = data.loadAllMemories().blockingFirst().stream().filter(m -> m.getMemoryId() != id).findFirst().get();
        assertEquals(memory.getCategory(), made.getCategoryId());
        assertEquals(5, made.getMood());
        assertEquals("Trip", made.getTitle());
        // Starred comes back 0 because Favorites was unticked, while the title is copied without a
        // list item being touched.
        assertEquals(0, made.getStarred());
        assertEquals(memory.getLocation(), made.getLocationId());
        assertEquals("Sea and sun", made.getPreviewText());
    }

    @Test
    public void noMemoriesShowsTheEmptyText() {
        MainTabs.start().setFirstRun(false);
        View view = MainTabs.tab(MainTabs.open(3)).requireView();
        // With no memories, the list is hidden and the empty text is shown instead.
        assertEquals(View.GONE, view.findViewById(R.id.rvList).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.tvEmpty).getVisibility());
    }

    /** A row shows its text, in lines and colours that show, at the list text sizes chosen. */
    @Test
    public void memoryRowsShowTheirTextAtTheChosenSizes() {
        SettingsProvider data = MainTabs.start();
        MainTabs.store(data, MainTabs.memory("Sea and sun", System.currentTimeMillis()));
        data.setFirstRun(false);
        data.setMainTextSize(22);
        data.setDateTextSize(8);
        ViewGroup list = MainTabs.tab(MainTabs.open(3)).requireView().findViewById(R.id.rvList);
        // The list is measured at exactly 1000 px wide with spec 0, which is UNSPECIFIED height,
        // and then laid out, so its rows get real heights to check.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1000, 2000);
        MemoryItemBinding row = DataBindingUtil.getBinding(list.getChildAt(0));
        assertEquals("Sea and sun", row.tvMemoryTitle.getText().toString().trim());
        assertTrue(row.tvMemoryTitle.getMaxLines() > 0 && row.tvMemoryTitle.getHeight() > 0);
        // This is one sp in pixels for the test display, so 22 sp is checked as 22 * sp, within
        // half a pixel.
        float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1, list.getResources().getDisplayMetrics());
        assertEquals(22 * sp, row.tvMemoryTitle.getTextSize(), 0.5f);
        assertEquals(8 * sp, row.tvMemoryTag.getTextSize(), 0.5f);
        for (TextView text : new TextView[]{row.tvMemoryTitle, row.tvMemoryTag, row.tvMemoryDetail, row.tvMemoryDate}) {
            // >>> 24 keeps the alpha byte of the ARGB colour. Any visible text view must have a
            // colour that is not fully transparent.
            assertTrue(text.getVisibility() != View.VISIBLE || text.getCurrentTextColor() >>> 24 != 0);
        }
    }
}
