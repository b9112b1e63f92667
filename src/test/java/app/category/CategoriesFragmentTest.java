/*
 * Robolectric tests of the categories tab, index 2. The first stores two memories, one of them in
 * a category, and checks that tapping that category opens a dialog listing only its memory. The
 * second adds, renames and deletes a category through the UI and reads the stored names back from
 * the SettingsProvider after each step. MainTabs.stop after each test tears down what start set
 * up.
 */
package app.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import app.data.SettingsProvider;
import app.databinding.MainActivityBinding2;

import com.ixnetro.memorize.MainTabs;
import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.database.entity.Category;
import com.ixnetro.memorize.data.database.entity.Memory;
import com.ixnetro.memorize.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoriesFragmentTest {

    @After
    public void tearDown() {
        MainTabs.stop();
    }

    /**
     * Reads every stored category name with blockingFirst, so each call sees the database as it is
     * at that moment.
     */
    private static List<String> names(SettingsProvider data) {
        List<String> names = new ArrayList<>();
        for (Category category : data.getAllCategories().blockingFirst()) {
            names.add(category.getName());
        }
        return names;
    }

    @Test
    public void categoriesTabListsCategoriesAndFiltersMemoriesByOne() {
        SettingsProvider data = MainTabs.start();
        // insertCategory yields the new id, which then links the first memory to the category.
        long work = data.insertCategory(new Category("Work", 0xff3366cc)).blockingFirst();
        Memory memory = MainTabs.memory("Sea and sun", System.currentTimeMillis());
        memory.setCategory(work);
        MainTabs.store(data, memory);
        MainTabs.store(data, MainTabs.memory("Rainy walk", System.currentTimeMillis()));
        View view = MainTabs.tab(MainTabs.open(2)).requireView();
        ViewGroup categories = view.findViewById(R.id.rvCategories);
        // The empty text is hidden because one category exists.
        assertEquals(View.GONE, view.findViewById(R.id.tvEmpty).getVisibility());

        assertTrue(MainTabs.click(categories, "Work"));
        String shown = MainTabs.texts(MainTabs.root(MainTabs.dialog()));
        assertTrue(shown.contains("Sea and sun"));
        // The uncategorised memory is absent, so the dialog shows only the tapped category's
        // memories.
        assertFalse(shown.contains("Rainy walk"));
    }

    @Test
    public void addingRenamingAndDeletingACategoryStoresIt() {
        SettingsProvider data = MainTabs.start();
        MainActivity activity = MainTabs.open(2);
        MainActivityBinding2 content = DataBindingUtil.getBinding(activity.findViewById(R.id.contentMain));
        // The floating button on this tab opens the add-category dialog.
        content.fab.performClick();
        View add = MainTabs.root(MainTabs.dialog());
        ((EditText) add.findViewById(R.id.etCategoryName)).setText("Travel");
        add.findViewById(R.id.ivCategoriesDone).performClick();
        // idle lets the insert finish before the names are read.
        MainTabs.idle();
        assertTrue(names(data).contains("Travel"));

        ViewGroup categories = MainTabs.tab(activity).requireView().findViewById(R.id.rvCategories);
        assertTrue(MainTabs.click(categories, "Travel"));
        Toolbar toolbar = MainTabs.root(MainTabs.dialog()).findViewById(R.id.categoryFilterToolbar);
        // The edit item opens a dialog with the same name field and done button as the add dialog.
        toolbar.getMenu().performIdentifierAction(R.id.menu_category_edit, 0);
        View edit = MainTabs.root(MainTabs.dialog());
        ((EditText) edit.findViewById(R.id.etCategoryName)).setText("Trips");
        edit.findViewById(R.id.ivCategoriesDone).performClick();
        MainTabs.idle();
        assertTrue(names(data).contains("Trips"));
        // Renaming replaces the old name rather than adding a second category.
        assertFalse(names(data).contains("Travel"));

        assertTrue(MainTabs.click(categories, "Trips"));
        toolbar = MainTabs.root(MainTabs.dialog()).findViewById(R.id.categoryFilterToolbar);
        toolbar.getMenu().performIdentifierAction(R.id.menu_category_delete, 0);
        // Delete first shows a list of options; item 0 is picked, then the confirmation's positive
        // button.
        Dialog options = MainTabs.dialog();
        ((AlertDialog) options).getListView().performItemClick(null, 0, 0);
        ((AlertDialog) MainTabs.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MainTabs.idle();
        // The name is gone once idle has let the delete finish.
        assertFalse(names(data).contains("Trips"));
    }
}
