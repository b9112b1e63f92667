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
	 * Codes 0 to 3 follow the sort dialog's item order. The value is stored in the data manager,
	 * not in this view model, so it outlives the view model.
	 */
	public final int getSortOrder() {
		return dataManager.getTagSortOrder();
	}
	
	public final void setSortOrder(int i) {
		dataManager.setTagSortOrder(i);
	}
	
	public final LiveData<List<MemoryItem>> getMemoriesForTag(long j) {
		return dataManager.getMemoriesByTag(j);
	}
	
	public final LiveData<List<TagItem>> getTagsLiveData() {
		return dataManager.getTagItems();
	}
	
	public final SettingsProvider getDataManager() {
		return dataManager;
	}
}
