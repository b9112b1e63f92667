/*
 * Drives the locations tab of the main screen through the MainTabs helpers. Two places, each with
 * one memory, are stored before the tab opens. The tests then check the places list, the dialog
 * that one place opens, and the search box. Each test starts the app through start(), and tearDown
 * stops it afterwards.
 */
package app.location.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.data.SettingsProvider;

import com.ixnetro.memorize.MainTabs;
import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.database.entity.Location;
import com.ixnetro.memorize.data.database.entity.Memory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocationsFragmentTest {

    @After
    public void tearDown() {
        MainTabs.stop();
    }

    /**
     * Turns on the calendar style setting and stores two places with different memory texts, so
     * that filtering by one place must leave out the other place's text.
     */
    private static SettingsProvider start() {
        SettingsProvider data = MainTabs.start();
        data.setCalendarStyleEnabled(true);
        place(data, "Harbour", "1 Quay St", "Sea and sun");
        place(data, "Office", "9 Main St", "Rainy walk");
        return data;
    }

    /**
     * The location is inserted first and its id is taken by blocking, because the memory has to
     * point at that id before it is stored.
     */
    private static void place(SettingsProvider data, String name, String address, String memoryText) {
        Location location = new Location();
        location.setPlaceName(name);
        location.setAddress(address);
        Memory memory = MainTabs.memory(memoryText, System.currentTimeMillis());
        memory.setLocation(data.insertLocation(location).blockingFirst());
        MainTabs.store(data, memory);
    }

    @Test
    public void locationsTabListsPlacesAndFiltersMemoriesByOne() {
        start();
        // open(7) selects the tab whose view holds the rvLocations list and the empty text.
        View view = MainTabs.tab(MainTabs.open(7)).requireView();
        ViewGroup places = view.findViewById(R.id.rvLocations);
        assertTrue(MainTabs.texts(places).contains("Office"));
        assertEquals(View.GONE, view.findViewById(R.id.tvEmpty).getVisibility());

        // Clicking Harbour opens a dialog of its memories, and only Sea and sun belongs to that
        // place.
        assertTrue(MainTabs.click(places, "Harbour"));
        String shown = MainTabs.texts(MainTabs.root(MainTabs.dialog()));
        assertTrue(shown.contains("Sea and sun"));
        assertFalse(shown.contains("Rainy walk"));
        // The dialog is titled with the place, which export takes as its file name.
        assertTrue(shown.contains("Harbour - 1 Quay St|"));
    }

    @Test
    public void searchKeepsTheMatchingPlaces() throws InterruptedException {
        start();
        // QUAY is upper case and appears only in Harbour's address 1 Quay St, not in its name, so
        // a match shows the filter ignores case and looks at the address.
        View view = MainTabs.tab(MainTabs.open(7)).requireView();
        ((EditText) view.findViewById(R.id.etSearchLocation)).setText("QUAY");
        // The search runs once typing has paused on the wall clock.
        Thread.sleep(5);
        // idle runs the queued main-thread work so the delayed search result reaches the list.
        MainTabs.idle();
        String shown = MainTabs.texts(view.findViewById(R.id.rvLocations));
        assertTrue(shown.contains("Harbour"));
        assertFalse(shown.contains("Office"));
    }
}
