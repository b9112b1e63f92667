/*
 * Supplies the tags screen with data by forwarding to the settings provider, which is also passed
 * with the scheduler provider to the base view model. It exposes two LiveData streams: all tags,
 * and the memories carrying one tag id.
 */
package app.tags.ui;

import androidx.lifecycle.LiveData;

import com.ixnetro.memorize.data.model.memory.MemoryItem;
import com.ixnetro.memorize.data.model.memory.TagItem;

import app.base.BaseViewModel;
import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

import java.util.List;

public final class TagsViewModel extends BaseViewModel<Object> {
	
	private final SettingsProvider dataManager;
	private final SchedulerProvider schedulerProvider;
	
	public TagsViewModel(SettingsProvider d, SchedulerProvider sp) {
		super(d, sp);
		this.dataManager = d;
		this.schedulerProvider = sp;
	}
	
	/**
	 * TagsFragment observes this per clicked tag to fill TagFilterDialog.
	 */
	public final LiveData<List<MemoryItem>> getMemoriesForTag(long j) {
		return dataManager.getMemoriesByTag(j);
	}
	
	public final LiveData<List<TagItem>> getTagsLiveData() {
		return dataManager.getTagItems();
	}

}
