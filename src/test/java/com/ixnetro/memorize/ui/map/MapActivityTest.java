/*
 * Test for the map screen. It stores three memories, two of them with a place, and opens the map
 * from the main screen's navigation drawer. It collects the map's child views that have a content
 * description, which must be exactly the two located memories. Tapping through the Paris marker,
 * its info window and the dialog's memory list must launch MemoryActivity.
 */
package com.ixnetro.memorize.ui.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import app.data.SettingsProvider;

import com.ixnetro.memorize.MainTabs;
import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.database.entity.Location;
import com.ixnetro.memorize.data.database.entity.Memory;
import com.ixnetro.memorize.ui.main.MainActivity;
import com.ixnetro.memorize.ui.read.MemoryActivity;

import java.util.Map;
import java.util.TreeMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {

    @After
    public void tearDown() {
        // Pairs with the MainTabs.start() call in the test and runs after it even when an
        // assertion fails.
        MainTabs.stop();
    }

    /**
     * A latitude of exactly 0 means no place: the memory is stored without a location, whatever
     * the longitude. Otherwise the location is inserted first, and the value that insert returns
     * is set on the memory.
     */
    private static void insertMemory(SettingsProvider data, String title, double latitude, double longitude) {
        Memory memory = MainTabs.memory(title, 1_700_000_000_000L);
        memory.setTitle(title);
        if (latitude != 0) {
            Location place = new Location();
            place.setLatitude(latitude);
            place.setLongitude(longitude);
            place.setAddress(title);
            memory.setLocation(data.insertLocation(place).blockingFirst());
        }
        MainTabs.store(data, memory);
    }

    @Test
    public void mapShowsAMarkerPerMemoryWithALocationAndATapOnOneOpensIt() {
        SettingsProvider data = MainTabs.start();
        insertMemory(data, "Paris", 48.85, 2.35);
        insertMemory(data, "London", 51.5, -0.12);
        // Latitude 0 here means this memory gets no location and so no marker.
        insertMemory(data, "At home", 0, 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup drawer = main.findViewById(R.id.contentNavigationMenu);
        // Finds and clicks the drawer entry whose text is the memories_map string; MainTabs.click
        // reports whether it found it. The intent this starts is then used to build MapActivity.
        assertTrue(MainTabs.click((ViewGroup) drawer.getChildAt(0), main.getString(R.string.memories_map)));
        MapActivity activity = Robolectric.buildActivity(MapActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        MainTabs.idle();
        MainTabs.idle();

        // The map's markers are views described by their memory's place.
        ViewGroup map = activity.findViewById(R.id.mapView);
        // The TreeMap sorts the descriptions, so the key set prints alphabetically as "[London,
        // Paris]" whatever the child order is.
        Map<String, View> markers = new TreeMap<>();
        for (int i = 0; i < map.getChildCount(); i++) {
            if (map.getChildAt(i).getContentDescription() != null) {
                markers.put(map.getChildAt(i).getContentDescription().toString(), map.getChildAt(i));
            }
        }
        assertEquals("[London, Paris]", markers.keySet().toString());

        // A tap on a marker opens its info window; a tap on that lists its memory, which opens on a tap.
        markers.get("Paris").performClick();
        assertTrue(MainTabs.click(map, "Paris"));
        assertTrue(MainTabs.click(MainTabs.dialog().findViewById(R.id.rvMemories), "Paris"));
        // Only the launched class is checked, not which memory the intent names.
        Intent reader = shadowOf(activity).getNextStartedActivity();
        assertEquals(MemoryActivity.class.getName(), reader.getComponent().getClassName());
    }
}
