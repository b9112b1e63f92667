package app.memory.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.data.SettingsProvider;
import app.databinding.MemoryItemBinding;

import com.ixnetro.memorize.MainTabs;
import com.ixnetro.memorize.R;
import com.ixnetro.memorize.ui.main.MainActivity;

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
    public void noMemoriesShowsTheEmptyText() {
        MainTabs.start().setFirstRun(false);
        View view = MainTabs.tab(MainTabs.open(3)).requireView();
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
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1000, 2000);
        MemoryItemBinding row = DataBindingUtil.getBinding(list.getChildAt(0));
        assertEquals("Sea and sun", row.tvMemoryTitle.getText().toString().trim());
        assertTrue(row.tvMemoryTitle.getMaxLines() > 0 && row.tvMemoryTitle.getHeight() > 0);
        float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1, list.getResources().getDisplayMetrics());
        assertEquals(22 * sp, row.tvMemoryTitle.getTextSize(), 0.5f);
        assertEquals(8 * sp, row.tvMemoryTag.getTextSize(), 0.5f);
        for (TextView text : new TextView[]{row.tvMemoryTitle, row.tvMemoryTag, row.tvMemoryDetail, row.tvMemoryDate}) {
            assertTrue(text.getVisibility() != View.VISIBLE || text.getCurrentTextColor() >>> 24 != 0);
        }
    }
}
