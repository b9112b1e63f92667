/*
 * Shows the reader, with ReadPresenter as its view model. setUp registers with the presenter,
 * applies the reader settings, loads the ad and lets the presenter read the intent. openMemoryAt
 * then builds the pager over a copy of the handed list. The buttons act on the memory of the
 * current page. Editing opens EditActivity with EDIT_REQUEST, and on return the current memory is
 * reloaded so that onMemoryLoaded can swap it into both the list and the adapter.
 */
package com.ixnetro.memorize.ui.read;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import app.base.BaseBindingActivity;
import app.databinding.MainBinding;
import app.dialog.ThemedAlertBuilder;
import app.ext.AdViewKt;
import app.ext.CommonExtensionsKt;
import app.memory.read.MemoryPagerAdapter;
import app.memory.read.ReadPresenter;
import app.memory.read.ReadView;
import app.memorydetail.ReadFragment;
import app.util.IntentKeys;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.model.memory.MemoryItem;
import com.ixnetro.memorize.ui.edit.EditActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Reader: pages through the memories the opening screen handed over, one ReadFragment each, with
 * buttons to search, edit, share, delete and set the reader options.
 */
public final class MemoryActivity extends BaseBindingActivity<MainBinding, ReadPresenter> implements ReadView, HasAndroidInjector {

    private static final int EDIT_REQUEST = 4321;

    @Inject public DispatchingAndroidInjector<Fragment> fragmentInjector;
    @Inject public ReadPresenter mViewModel;
    private MemoryPagerAdapter adapter;
    /**
     * A private copy, so the set in onMemoryLoaded never touches the caller's list. It is empty
     * until openMemoryAt, which the button and result handlers check for.
     */
    private List<MemoryItem> memories = new ArrayList<>();

    @Override
    public int getBindingVariable() {
        return 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_memory;
    }

    @Override
    public ReadPresenter createViewModel() {
        return mViewModel;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return (AndroidInjector) fragmentInjector;
    }

    @Override
    public void setUp() {
        mViewModel.setPayload(this);
        // Runs before any adapter exists, which is why reloadContent checks adapter for null.
        applySettings(mViewModel.isNightModeEnabled(), mViewModel.isRegistered(), mViewModel.isKeepScreenOnEnabled());
        AdViewKt.loadAd(getViewDataBinding().adView);
        mViewModel.readArguments(getIntent());
    }

    @Override
    public void openMemoryAt(int position, MemoryItem memory, List<MemoryItem> memories, boolean edit) {
        // Copied before the adapter is built on it, so the adapter and this activity share one
        // list.
        this.memories = new ArrayList<>(memories);
        adapter = new MemoryPagerAdapter(getSupportFragmentManager(), this.memories);
        // The transformer is set before the adapter, and setCurrentItem jumps without a scroll
        // animation.
        getViewDataBinding().viewPager.setPageTransformer(true, mViewModel.createPageTransformer(this));
        getViewDataBinding().viewPager.setAdapter(adapter);
        getViewDataBinding().viewPager.setCurrentItem(position, false);
        // With edit set, the editor opens right away on the memory it was given.
        if (edit) {
            openEditor(memory);
        }
    }

    /**
     * Every page is built anew, since the adapter answers POSITION_NONE.
     */
    @Override
    public void reloadContent() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onMemoryLoaded(MemoryItem memoryItem) {
        // Replaces the entry at the page now shown, so it relies on the loaded memory belonging to
        // that page and on openMemoryAt having built the adapter.
        int position = getViewDataBinding().viewPager.getCurrentItem();
        memories.set(position, memoryItem);
        adapter.refreshMemory(memoryItem, memories, position);
    }

    @Override
    public void applySettings(boolean nightMode, boolean isRegistered, boolean keepScreenOn) {
        if (keepScreenOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        MainBinding binding = getViewDataBinding();
        // The member group and every action button are shown together when registered and hidden
        // together otherwise.
        for (View view : new View[]{binding.memberGroup, binding.fabAdd, binding.fabDelete, binding.fabEdit, binding.fabMore, binding.fabShare}) {
            view.setVisibility(isRegistered ? View.VISIBLE : View.GONE);
        }
        // Rebuilds the pages so they pick up the new settings.
        reloadContent();
    }

    public final boolean isActionsVisible() {
        // fabEdit stands for all the action buttons, since applySettings always sets them
        // together.
        return getViewDataBinding().fabEdit.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onFabClicked(View v) {
        MainBinding binding = getViewDataBinding();
        // Nothing to act on before openMemoryAt has supplied memories.
        if (memories.isEmpty()) {
            return;
        }
        MemoryItem memory = memories.get(binding.viewPager.getCurrentItem());
        if (v == binding.fabEdit) {
            openEditor(memory);
        } else if (v == binding.fabShare) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // Shares the title and text with the markdown stripped, as a single EXTRA_TEXT.
            intent.putExtra(Intent.EXTRA_TEXT, mViewModel.stripMarkdown(memory.getTitle(), memory.getText()));
            startActivity(Intent.createChooser(intent, getString(R.string.share)));
        } else if (v == binding.fabDelete) {
            // Deletes only after the user confirms in the dialog; cancel just closes it.
            new ThemedAlertBuilder(this).setMessage(R.string.delete_memory_msg)
                    .setPositiveButton(R.string.delete, (dialog, which) -> deleteMemory(memory))
                    .setNegativeButton(R.string.cancel, null).show();
        } else if (v == binding.fabMore) {
            mViewModel.showSettingsDialog(this);
        } else if (v == binding.fabAdd) {
            // The fragment can be null when the adapter has not created that page, in which case
            // the search is not opened.
            ReadFragment fragment = adapter.getFragment(binding.viewPager.getCurrentItem());
            if (fragment != null) {
                fragment.openSearch();
            }
        }
    }

    private void deleteMemory(MemoryItem memory) {
        // Added to the presenter's disposables. The delete runs through applySchedulers and closes
        // the reader when done, while an error is only printed.
        mViewModel.getCompositeDisposable().add(CommonExtensionsKt.applySchedulers(Observable.fromCallable(() ->
                mViewModel.getDataManager().deleteMemories(Collections.singletonList(memory.getMemoryId()))))
                .subscribe(count -> finish(), Throwable::printStackTrace));
    }

    public final void openEditor(MemoryItem memory) {
        Intent intent = new Intent(this, EditActivity.class);
        intent.putExtra(IntentKeys.Companion.getMemoryKey(), Parcels.wrap(memory));
        startActivityForResult(intent, EDIT_REQUEST);
    }

    /**
     * The editor saves as it goes, so the page reloads its memory whatever the result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored; the guard covers a list that is still empty.
        if (requestCode == EDIT_REQUEST && !memories.isEmpty()) {
            mViewModel.loadMemory(memories.get(getViewDataBinding().viewPager.getCurrentItem()));
        }
    }

    @Override
    public void onBackPressed() {
        // adapter is null before openMemoryAt, so back then falls straight through to the default
        // handling.
        ReadFragment fragment = adapter != null ? adapter.getFragment(getViewDataBinding().viewPager.getCurrentItem()) : null;
        if (fragment != null && fragment.isSearchVisible()) {
            fragment.clearSearch();
        } else {
            super.onBackPressed();
        }
    }
}
