package com.ixnetro.memorize.ui.stats;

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

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StatsActivityTest {

    @Test
    public void showsHowManyMemoriesAreStored() throws InterruptedException {
        App app = AppStart.start();
        SettingsProvider data = App.Companion.getDataManager(app);
        for (int i = 0; i < 2; i++) {
            Memory memory = new Memory();
            memory.setText("memory " + i);
            data.insertMemory(memory).blockingFirst();
        }

        StatsActivity activity = Robolectric.buildActivity(StatsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvStatistics);
        for (int i = 0; i < 200 && list.getChildCount() == 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        List<String> texts = new ArrayList<>();
        collectTexts(list, texts);
        assertTrue(texts.toString(), texts.contains("Memories  -  2"));
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
