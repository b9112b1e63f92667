/*
 * Checks that the photos tab, opened with open(5), shows photos linked to stored memories. One
 * photo is stored against one memory, and the tab must hide its empty text and have adapter items.
 */
package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.data.SettingsProvider;

import com.ixnetro.memorize.MainTabs;
import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.database.entity.Photo;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhotosFragmentTest {

    @After
    public void tearDown() {
        MainTabs.stop();
    }

    @Test
    public void photosTabShowsThePhotosOfMemories() {
        SettingsProvider data = MainTabs.start();
        Photo photo = new Photo();
        // The path is never opened here, since only the adapter count is checked.
        photo.setPath("/sdcard/harbour.jpg");
        photo.setDate(System.currentTimeMillis());
        // The photo is linked to its memory through the id that store returns.
        photo.setMemoryId(MainTabs.store(data, MainTabs.memory("Sea and sun", System.currentTimeMillis())));
        data.insertAllPhotos(Collections.singletonList(photo)).blockingFirst();
        View view = MainTabs.tab(MainTabs.open(5)).requireView();
        assertEquals(View.GONE, view.findViewById(R.id.tvEmpty).getVisibility());
        // Counting adapter items rather than drawn rows means no layout pass is needed.
        assertTrue(((RecyclerView) view.findViewById(R.id.rvPhotos)).getAdapter().getItemCount() > 0);
    }
}
