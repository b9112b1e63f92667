/*
 * Feeds a ViewPager one ReadFragment per memory, handing each memory to its fragment as a
 * Parceler-wrapped argument under the memory key. Fragments built in getItem are recorded by
 * position and dropped in destroyItem, so getFragment and refreshMemory can only reach pages that
 * are currently live. refreshMemory can swap the memory list, and getCount reads the new list from
 * then on.
 */
package app.memory.read;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixnetro.memorize.data.model.memory.MemoryItem;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.util.IntentKeys;

import org.parceler.Parcels;

import app.memorydetail.ReadFragment;

public final class MemoryPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Holds only live pages: getItem adds an entry when it builds a fragment and destroyItem
     * removes it, so a position without a live page maps to nothing.
     */
    private final HashMap<Integer, ReadFragment> fragmentsByPosition;
    private List<MemoryItem> memories;

    @Override
    public int getCount() {
        return this.memories.size();
    }

    @Override
    public Fragment getItem(int position) {
        MemoryItem item = memories.get(position);
        Fragment fragment = ReadFragment.Companion.newInstance();
        Bundle bundle = new Bundle();
        bundle.putParcelable(IntentKeys.Companion.getMemoryKey(), Parcels.wrap(item));
        fragment.setArguments(bundle);
        fragmentsByPosition.put(position, (ReadFragment) fragment);
        return fragment;

    }

    @Override
    public int getItemPosition(Object object) {
        Intrinsics.checkNotNullParameter(object, "object");
        // Reporting every page as gone makes the pager discard and rebuild all pages on
        // notifyDataSetChanged, rather than keep fragments that were built for an older list.
        return FragmentStatePagerAdapter.POSITION_NONE;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        fragmentsByPosition.remove(position);
        super.destroyItem(container, position, object);
    }

    public final ReadFragment getFragment(int position) {
        // Returns null when the page at this position has not been created yet or has already been
        // destroyed.
        return this.fragmentsByPosition.get(position);
    }

    public final void refreshMemory(MemoryItem memory, List<MemoryItem> memoryList, int position) {
        Intrinsics.checkNotNullParameter(memory, "memory");
        Intrinsics.checkNotNullParameter(memoryList, "memoriesList");
        // Only the stored list and the live fragment at position change here; no change
        // notification is sent, so other pages keep their current content.
        this.memories = memoryList;
        ReadFragment fragment = this.fragmentsByPosition.get(position);
        if (fragment != null) {
            fragment.setMemoryItem(memory);
        }
    }

    public MemoryPagerAdapter(FragmentManager fm, List<MemoryItem> items) {
        super(fm);
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(items, "items");
        this.memories = items;
        this.fragmentsByPosition = new HashMap();
    }
}
