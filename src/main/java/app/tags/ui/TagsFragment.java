/*
 * Shows the user's tags as chips in a flexbox list, with a debounced search box and a sort menu;
 * tapping a tag opens a dialog listing its memories. Tags arrive from the view model's LiveData
 * into onTagsLoaded, which sets allTags and a working copy filteredTags, then reloadTags sorts
 * that copy and showTags hands it to the adapter. Search text replaces filteredTags through
 * filterTags before the same reload path. The view model must be injected into mViewModel before
 * onCreate, which calls setPayload on it.
 */
package app.tags.ui;

import kotlin.Unit;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.base.BaseViewModel;
import app.base.BindingFragment;
import app.databinding.EditTextListBinding;
import app.dialog.ThemedAlertBuilder;
import app.export.PrintDialog;
import app.ext.CommonExtensionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.model.memory.MemoryItem;
import com.ixnetro.memorize.data.model.memory.TagItem;
import com.ixnetro.memorize.views.theme.AppProgressBar;
import com.ixnetro.memorize.views.theme.AppRecyclerViewNormal;
import com.ixnetro.memorize.views.theme.AppView;
import com.ixnetro.memorize.views.theme.DefaultColorTextView1;
import com.ixnetro.memorize.views.theme.MemorizeEditText;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TagsFragment extends BindingFragment<EditTextListBinding, TagsViewModel>
	implements TagClickListener, MemoryItemsCallback {
	
	public static final Companion Companion = new Companion(null);
	
	/**
	 * Set from outside by TagsFragmentInjector; createViewModel and every other view model access
	 * read this field.
	 */
	public TagsViewModel mViewModel;
	/**
	 * Views found by getViewById, keyed by resource id; cleared in onDestroyView so views from a
	 * destroyed hierarchy are not handed out again.
	 */
	public Map<Integer, View> viewCache = new LinkedHashMap<>();
	
	private List<TagItem> allTags = new ArrayList<>();
	/**
	 * The list that is sorted in place and given to the adapter; it is replaced, never edited,
	 * when the search or the loaded tags change.
	 */
	private List<TagItem> filteredTags = new ArrayList<>();
	private TagHomeAdapter tagsAdapter;
	private long searchDelayMs = 500;
	private long lastTypedAt;
	
	private android.os.Handler handler = new android.os.Handler();
	
	// Runs the search only once typing has paused for the delay
	private final Runnable searchRunnable = () -> {
		// With searchDelayMs at 500 the threshold is just lastTypedAt, e.g. typed at 1000 ms, run
		// at about 1500 ms, and 1500 > 1000 passes.
		if (System.currentTimeMillis() > (lastTypedAt + searchDelayMs - 500)) {
			getViewModel().getCompositeDisposable().add(
				CommonExtensionsKt.applySchedulers(io.reactivex.Observable.fromCallable(this::filterTags))
					.subscribe(this::onFilterDone, this::onFilterError));
		}
	};
	
	/**
	 * Matches case-insensitively by lowercasing both title and query, e.g. "Work" matches "OR";
	 * the query is reread from the search box for each tag.
	 */
	private Unit filterTags() {
		Collection<TagItem> matches = new ArrayList<>();
		for (TagItem tagItem : allTags) {
			String title = tagItem.getTitle().toLowerCase();
			String query = String.valueOf(((MemorizeEditText) getViewById(R.id.etSearchTag)).getText()).toLowerCase();
			if (kotlin.text.StringsKt.contains(title, query, false)) {
				matches.add(tagItem);
			}
		}
		// Replaces filteredTags with a fresh list rather than editing it, so reloadTags sorts only
		// the matches.
		filteredTags = kotlin.collections.CollectionsKt.toMutableList(matches);
		
		return Unit.INSTANCE;
	}
	
	private void onFilterDone(Unit unit) {
		reloadTags();
	}
	
	/**
	 * A failed filter still reloads, leaving whatever filteredTags held before, and reports the
	 * exception to Crashlytics.
	 */
	private void onFilterError(Throwable e) {
		reloadTags();
		com.google.firebase.crashlytics.ktx.FirebaseCrashlyticsKt.getCrashlytics(com.google.firebase.ktx.Firebase.INSTANCE).recordException(e);
	}
	
	/**
	 * Runs on every LiveData emission for the clicked tag, so the dialog's list follows later
	 * changes to those memories.
	 */
	private void onFilterUpdated(TagFilterDialog filter, List<MemoryItem> i) {
		filter.setMemories(i);
	}
	
	/**
	 * Sorts filteredTags in place using the view model's sort order, whose codes 0 to 3 match the
	 * option order in showSortDialog; any other value leaves the order unchanged. Lists of zero or
	 * one item are not sorted.
	 */
	private void reloadTags() {
		TagsViewModel viewModel = getViewModel();
		io.reactivex.disposables.CompositeDisposable compositeDisposable = viewModel.getCompositeDisposable();
		io.reactivex.Observable<Unit> observable = io.reactivex.Observable.fromCallable(() -> {
			switch (getViewModel().getSortOrder()) {
				case 0:
					if (filteredTags.size() > 1) {
						// Kotlin's compareValues orders a null title before any non-null one.
						kotlin.collections.CollectionsKt.sortWith(filteredTags, (tagItem, other) -> kotlin.comparisons.ComparisonsKt.compareValues(tagItem.getTitle(), other.getTitle()));
					}
					break;
				case 1:
					if (filteredTags.size() > 1) {
						kotlin.collections.CollectionsKt.sortWith(filteredTags, (tagItem, other) -> kotlin.comparisons.ComparisonsKt.compareValues(other.getTitle(), tagItem.getTitle()));
					}
					break;
				case 2:
					if (filteredTags.size() > 1) {
						// Ascending by memory count, e.g. counts 5, 2, 9 become 2, 5, 9; case 3
						// swaps the arguments to get 9, 5, 2.
						kotlin.collections.CollectionsKt.sortWith(filteredTags, (tagItem, other) -> kotlin.comparisons.ComparisonsKt.compareValues(tagItem.getMemoryCount(), other.getMemoryCount()));
					}
					break;
				case 3:
					if (filteredTags.size() > 1) {
						kotlin.collections.CollectionsKt.sortWith(filteredTags, (tagItem, other) -> kotlin.comparisons.ComparisonsKt.compareValues(other.getMemoryCount(), tagItem.getMemoryCount()));
					}
					break;
			}
			return Unit.INSTANCE;
		});
		// The sort is wrapped by applySchedulers and its result is tracked by the view model's
		// CompositeDisposable; errors only print a stack trace.
		compositeDisposable.add(CommonExtensionsKt.applySchedulers(observable)
			.subscribe(this::showTags, TagsFragment::printError));
	}
	
	/**
	 * The adapter receives the same list object as filteredTags. The progress bar is hidden once
	 * the first sorted list is shown, and the empty text appears only when no tag is left.
	 */
	private void showTags(Unit unit) {
		tagsAdapter.setItems(filteredTags);
		AppProgressBar progress = (AppProgressBar) getViewById(R.id.progress);
		CommonExtensionsKt.setGone(progress);
		
		if (filteredTags.isEmpty()) {
			DefaultColorTextView1 notFound = (DefaultColorTextView1) getViewById(R.id.tvEmpty);
			if (notFound != null) CommonExtensionsKt.setVisible(notFound);
		} else {
			DefaultColorTextView1 notFound = (DefaultColorTextView1) getViewById(R.id.tvEmpty);
			if (notFound != null) CommonExtensionsKt.setGone(notFound);
		}
	}
	
	private static void printError(Throwable e) {
		e.printStackTrace();
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.fragment_tags;
	}
	
	@Override
	public int getItemsPerRow() {
		return 4;
	}
	
	public final long getSearchDelayMs() {
		return searchDelayMs;
	}
	
	public final Handler getHandler() {
		return handler;
	}
	
	public final void setLastTypedAt(long lastTypedAt) {
		this.lastTypedAt = lastTypedAt;
	}
	
	public final TagsViewModel getViewModel() {
		return mViewModel;
	}
	
	@Override
	public TagsViewModel createViewModel() {
		return getViewModel();
	}
	
	@Override
	public void onTagClick(int i, TagItem tagItem) {
		Context context = requireContext();
		TagsViewModel viewModel = getViewModel();
		// The fragment is passed as the dialog's MemoryItemsCallback, so picks and print requests
		// come back to onMemoryPicked and showItems.
		TagFilterDialog filter = new TagFilterDialog(context, tagItem, this, viewModel.getDataManager());
		filter.show();
		TagsViewModel viewModel1 = getViewModel();
		// Observed with the fragment as lifecycle owner, so updates stop once the fragment is
		// destroyed.
		viewModel1.getMemoriesForTag(tagItem.getId()).observe(this, memories -> onFilterUpdated(filter, memories));
	}
	
	@Override
	public void onMemoryPicked(int pos, MemoryItem memory, List<MemoryItem> memoryItems) {
		TagsViewModel viewModel = getViewModel();
		// In the $default call the mask 16 sets bit 4, so the fifth argument takes its declared
		// default and the 0 passed there is not used.
		BaseViewModel.openMemory$default(
			viewModel,
			requireContext(),
			pos,
			memory,
			memoryItems,
			0,
			16,
			null
		);
	}
	
	@Override
	public void showItems(List<MemoryItem> items) {
		Context context = requireContext();
		PrintDialog.Companion.print(context, items, false, false);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TagsViewModel viewModel = getViewModel();
		// Registers this fragment with the view model as its payload; needs mViewModel to be set
		// already.
		viewModel.setPayload(this);
		setHasOptionsMenu(true);
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// Item id 0, order 1; show-as-action 2 is MenuItem.SHOW_AS_ACTION_ALWAYS, keeping the sort
		// icon in the bar.
		menu.add(0, 0, 1, getString(R.string.sort_by)).setIcon(R.drawable.ic_sort_white).setShowAsAction(2);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The sort item is recognised by its title text, not its id.
		if (Intrinsics.areEqual(item.getTitle(), getString(R.string.sort_by))) {
			showSortDialog();
		}
		return super.onOptionsItemSelected(item);
	}
	
	private void showSortDialog() {
		AlertDialog.Builder builder1 = new ThemedAlertBuilder(requireContext());
		builder1.setTitle(getString(R.string.sort_by));
		builder1.setSingleChoiceItems(new String[]{
			getString(R.string.sort_by_tag_ascending),
			getString(R.string.sort_by_tag_descending),
			getString(R.string.sort_by_memory_count_ascending),
			getString(R.string.sort_by_memory_count_descending)
		}, getViewModel().getSortOrder(), (dialog, which) -> {
			dialog.dismiss();
			
			// Choosing the order already in use only closes the dialog without re-sorting.
			if (which != getViewModel().getSortOrder()) {
				getViewModel().setSortOrder(which);
				reloadTags();
			}
		});
		// The positive button carries the cancel label and only dismisses.
		builder1.setPositiveButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
		builder1.show();
	}
	
	public View getViewById(int viewId) {
		Map<Integer, View> map = this.viewCache;
		View value;
		Integer id = Integer.valueOf(viewId);
		// Misses are not cached, so an id whose view is absent is looked up again on the next
		// call.
		if (map.get(id) == null) {
			View view = getView();
			View view2 = null;
			if (view != null) {
				view2 = view.findViewById(viewId);
			}
			if (view2 == null) {
				value = null;
			} else {
				this.viewCache.put(id, view2);
				value = view2;
			}
		} else {
			value = this.viewCache.get(id);
		}
		return value;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
		// Direction 0 is FlexDirection.ROW and justify 2 is JustifyContent.CENTER, giving centred
		// rows of wrapped tag chips.
		flexboxLayoutManager.setFlexDirection(0);
		flexboxLayoutManager.setJustifyContent(2);
		((AppRecyclerViewNormal) getViewById(R.id.rvTags)).setLayoutManager(flexboxLayoutManager);
		androidx.fragment.app.FragmentActivity activity = getActivity();
		// Throws if the fragment has no activity; the adapter needs it.
		Intrinsics.checkNotNull(activity);
		this.tagsAdapter = new TagHomeAdapter(activity, new ArrayList(), this);
		((AppRecyclerViewNormal) getViewById(R.id.rvTags)).setAdapter(tagsAdapter);
		// Bound to the view lifecycle so the observer goes away with the view and is added anew on
		// recreation.
		getViewModel().getTagsLiveData().observe(getViewLifecycleOwner(), i -> onTagsLoaded(i));
		((MemorizeEditText) getViewById(R.id.etSearchTag)).setImeOptions(6);
		((MemorizeEditText) getViewById(R.id.etSearchTag)).addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence text, int i, int i1, int i2) {
			}
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Cancels any search still waiting, so in a burst of typing only the run posted
				// after the last change survives.
				handler.removeCallbacks(searchRunnable);
			}
			
			@Override
			public void afterTextChanged(Editable editable) {
				// Non-empty text waits searchDelayMs before filtering; cleared text restores the
				// full list at once without the delay.
				if (editable != null && editable.length() > 0) {
					lastTypedAt = System.currentTimeMillis();
					handler.postDelayed(searchRunnable, searchDelayMs);
				} else {
					filteredTags = new ArrayList<>(allTags);
					reloadTags();
				}
			}
		});
	}
	
	/**
	 * Each emission resets filteredTags to a full copy of the new list before sorting it. With no
	 * tags the search box and separator are hidden, otherwise they are shown again.
	 */
	private void onTagsLoaded(List<TagItem> i) {
		allTags = i;
		filteredTags = new ArrayList<>(i);
		reloadTags();
		if (allTags.isEmpty()) {
			MemorizeEditText et = ((MemorizeEditText) getViewById(R.id.etSearchTag));
			if (et != null) CommonExtensionsKt.setGone(et);
			AppView vw = (AppView) getViewById(R.id.viewSeparator);
			if (vw != null) CommonExtensionsKt.setGone(vw);
		} else {
			MemorizeEditText et = ((MemorizeEditText) getViewById(R.id.etSearchTag));
			if (et != null) CommonExtensionsKt.setVisible(et);
			AppView vw = (AppView) getViewById(R.id.viewSeparator);
			if (vw != null) CommonExtensionsKt.setVisible(vw);
		}
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		clearViewCache();
	}
	
	@Override
	public void clearViewCache() {
		this.viewCache.clear();
	}
	
	public static final class Companion {
		
		private Companion() {
		}
		
		public Companion(DefaultConstructorMarker marker) {
			this();
		}
		
		public final TagsFragment newInstance() {
			// The fragment is created with an empty arguments bundle.
			Bundle bundle = new Bundle();
			TagsFragment fragment = new TagsFragment();
			fragment.setArguments(bundle);
			return fragment;
		}
	}
}
