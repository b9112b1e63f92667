package com.ixnetro.memorize.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.SettingsProvider;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.AppStart;
import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.database.entity.Memory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listsTheStoredMemories() throws InterruptedException {
        SettingsProvider data = App.Companion.getDataManager(AppStart.start());
        Memory memory = Memory.Companion.newMemory();
        memory.setTitle("Harbour walk");
        memory.setText("Boats and gulls.");
        data.insertMemory(memory).blockingFirst();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvList);
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() < data.getMemoryIdList().size(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(data.getMemoryIdList().size(), list.getAdapter().getItemCount());
        assertTrue(shows(list, "Harbour walk"));
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
