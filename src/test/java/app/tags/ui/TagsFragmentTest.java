/*
 * Tests the tags tab, opened with open(1). Each tag is stored and joined to its own memory, and
 * the tests check the list, the filter dialog, search, adding a tag from the add button, and
 * renaming and then deleting through the edit popup. Each test starts the app through
 * MainTabs.start, and tearDown stops it.
 */
package app.tags.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import androidx.databinding.DataBindingUtil;

import app.data.SettingsProvider;
import app.databinding.MainActivityBinding2;

import com.ixnetro.memorize.MainTabs;
import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.database.entity.Tag;
import com.ixnetro.memorize.data.database.entity.TagMapper;
import com.ixnetro.memorize.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class TagsFragmentTest {

    @After
    public void tearDown() {
        MainTabs.stop();
    }

    /**
     * Stores a tag and a memory, then joins them with one TagMapper row, so each tag filters to
     * its own memory alone.
     */
    private static void tag(SettingsProvider data, String title, String memoryText) {
        long tagId = data.insertTag(new Tag(title)).blockingFirst();
        long memoryId = MainTabs.store(data, MainTabs.memory(memoryText, System.currentTimeMillis()));
        data.insertAllTagMappers(Collections.singletonList(new TagMapper(memoryId, tagId))).blockingFirst();
    }

    @Test
    public void tagsTabListsTagsAndFiltersMemoriesByOne() {
        SettingsProvider data = MainTabs.start();
        tag(data, "holiday", "Sea and sun");
        tag(data, "work", "Rainy walk");
        View view = MainTabs.tab(MainTabs.open(1)).requireView();
        ViewGroup tags = view.findViewById(R.id.rvTags);
        assertTrue(MainTabs.texts(tags).contains("holiday"));
        assertTrue(MainTabs.texts(tags).contains("work"));

        // Clicking holiday opens its filter dialog, which must hold Sea and sun and not the work
        // tag's text.
        assertTrue(MainTabs.click(tags, "holiday"));
        String shown = MainTabs.texts(MainTabs.root(MainTabs.dialog()));
        assertTrue(shown.contains("Sea and sun"));
        assertFalse(shown.contains("Rainy walk"));
    }

    @Test
    public void searchKeepsTheMatchingTags() throws InterruptedException {
        SettingsProvider data = MainTabs.start();
        tag(data, "holiday", "Sea and sun");
        tag(data, "work", "Rainy walk");
        // HOL is upper case, so finding holiday shows the search ignores case.
        View view = MainTabs.tab(MainTabs.open(1)).requireView();
        ((EditText) view.findViewById(R.id.etSearchTag)).setText("HOL");
        // The search runs once typing has paused on the wall clock.
        Thread.sleep(5);
        MainTabs.idle();
        String shown = MainTabs.texts(view.findViewById(R.id.rvTags));
        assertTrue(shown.contains("holiday"));
        assertFalse(shown.contains("work"));
    }

    @Test
    public void addingATagFromTheTabStoresIt() {
        SettingsProvider data = MainTabs.start();
        MainActivity activity = MainTabs.open(1);
        MainActivityBinding2 content = DataBindingUtil.getBinding(activity.findViewById(R.id.contentMain));
        // The add button opens a dialog whose etSearchTag field supplies the new tag's title, and
        // fabAddTag stores it.
        content.fab.performClick();
        View dialog = MainTabs.root(MainTabs.dialog());
        ((EditText) dialog.findViewById(R.id.etSearchTag)).setText("travel");
        dialog.findViewById(R.id.fabAddTag).performClick();
        MainTabs.idle();
        boolean stored = false;
        for (Tag tag : data.getAllTags().blockingFirst()) {
            // |= keeps stored true once any title matches.
            stored |= tag.getTitle().equals("travel");
        }
        assertTrue(stored);
    }

    /**
     * Reads every tag and collects the titles, so that renames and deletes can be checked by name.
     */
    private static List<String> titles(SettingsProvider data) {
        List<String> titles = new ArrayList<>();
        for (Tag tag : data.getAllTags().blockingFirst()) {
            titles.add(tag.getTitle());
        }
        return titles;
    }

    /** Opens the tag's edit popup from its filter dialog and picks the item at the position. */
    private static void editPopup(ViewGroup tags, String title, int position) {
        assertTrue(MainTabs.click(tags, title));
        Toolbar toolbar = MainTabs.root(MainTabs.dialog()).findViewById(R.id.tagFilterToolbar);
        // The edit menu item opens a popup list, and idle lets it show before it is read.
        toolbar.getMenu().performIdentifierAction(R.id.menu_tags_edit, 0);
        MainTabs.idle();
        // The popup is the latest one Robolectric recorded for the application, and its content
        // view is the list of actions.
        ListView items = (ListView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView();
        items.performItemClick(null, position, 0);
    }

    @Test
    public void renamingAndDeletingATagStoresIt() {
        SettingsProvider data = MainTabs.start();
        tag(data, "holiday", "Sea and sun");
        ViewGroup tags = MainTabs.tab(MainTabs.open(1)).requireView().findViewById(R.id.rvTags);

        // Item 0 leads to a dialog with a text field. Setting trip there and confirming replaces
        // holiday.
        editPopup(tags, "holiday", 0);
        AlertDialog edit = (AlertDialog) MainTabs.dialog();
        ((EditText) edit.findViewById(R.id.etSearchTag)).setText("trip");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MainTabs.idle();
        assertTrue(titles(data).contains("trip"));
        assertFalse(titles(data).contains("holiday"));

        // Item 1 leads to a list dialog. Its first row is clicked and then confirmed, after which
        // trip is gone.
        editPopup(tags, "trip", 1);
        ((AlertDialog) MainTabs.dialog()).getListView().performItemClick(null, 0, 0);
        ((AlertDialog) MainTabs.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MainTabs.idle();
        assertFalse(titles(data).contains("trip"));
    }
}
