package com.ixnetro.memorize.ui.map;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.LiveData;

import app.data.SettingsProvider;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.AppStart;
import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.database.entity.Location;
import com.ixnetro.memorize.data.database.entity.Memory;
import com.ixnetro.memorize.data.model.memory.MapItem;
import com.ixnetro.memorize.ui.main.map.MapsFragment;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {

    private static long insertMemory(SettingsProvider data, String title, long locationId) {
        Memory memory = new Memory();
        memory.setTitle(title);
        memory.setText(title);
        memory.setCreatedDate(1_700_000_000_000L);
        memory.setLocation(locationId);
        return data.insertMemory(memory).blockingFirst();
    }

    @Test
    public void mapFragmentGetsAMarkerItemForEachMemoryWithALocation() throws Exception {
        SettingsProvider data = App.Companion.getDataManager(AppStart.start());
        Location place = new Location();
        place.setLatitude(48.85);
        place.setLongitude(2.35);
        place.setAddress("Paris");
        long located = insertMemory(data, "Paris", data.insertLocation(place).blockingFirst());
        insertMemory(data, "At home", 0L);

        MapActivity activity = Robolectric.buildActivity(MapActivity.class).setup().get();
        MapsFragment fragment = (MapsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mapFragment);
        // The items the fragment hands to its cluster manager once the map is ready.
        LiveData<List<MapItem>> mapItems = fragment.mViewModel.getMapItems();
        Object[] delivered = new Object[1];
        mapItems.observe(fragment, items -> delivered[0] = items);
        for (int i = 0; i < 50 && delivered[0] == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }

        @SuppressWarnings("unchecked") List<MapItem> items = (List<MapItem>) delivered[0];
        assertEquals(1, items.size());
        assertEquals(located, items.get(0).getMemoryId());
        assertEquals(48.85, items.get(0).getPosition().latitude, 1e-9);
        assertEquals(2.35, items.get(0).getPosition().longitude, 1e-9);
    }
}
