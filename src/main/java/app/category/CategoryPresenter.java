/*
 * Observes the category list from SettingsProvider, adds a leading no-category entry and passes
 * the result to the CategoryView payload. It also reads and writes the category sort order and the
 * categories-enabled flag, exposes one category's memories as LiveData, and opens the add-category
 * dialog.
 */
package app.category;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.model.memory.CategoryItem;
import com.ixnetro.memorize.data.model.memory.MemoryItem;

import java.util.List;

import app.base.BaseViewModel;
import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

import memorize.categoryselect.AddCategoryDialog;

public final class CategoryPresenter extends BaseViewModel<CategoryView> {
   private final SettingsProvider dataManager;
   private final SchedulerProvider schedulerProvider;

   public CategoryPresenter(SettingsProvider d, SchedulerProvider sp) {
      super(d, sp);
      dataManager = d;
      this.schedulerProvider = sp;
   }

   /**
    * An empty list is passed on unchanged, so no entry is added when there are no categories. A
    * non-empty list is changed in place and must support add.
    */
   private static final void onCategoriesChanged(CategoryPresenter presenter, CategoriesFragment owner, List it) {
      CategoryView view = presenter.getPayload();
      if (it.size() > 0) {
         // Prepend an entry for memories without a category
         it.add(0, presenter.createNoCategoryItem(owner, it));
      }

      view.showCategories(it);
   }

   public final void observeCategories(CategoriesFragment owner) {
      CategoryPresenter presenter = this;
      // Tied to the fragment's view lifecycle, so updates stop when its view is destroyed.
      dataManager.getCategoryItems().observe(owner.getViewLifecycleOwner(), it -> onCategoriesChanged(presenter, owner, it));
   }

   /**
    * Returns the stored category sort order, the value that setViewMode writes.
    */
   public final int getTotalMemoryCount() {
      return dataManager.getCategorySortOrder();
   }

   public final SettingsProvider getCategoryDataManager() {
      return dataManager;
   }

   public final LiveData<List<MemoryItem>> getMemoriesLiveData(long categoryId) {
      return dataManager.getMemoriesByCategory(categoryId);
   }

   public final boolean isCategoriesEnabled() {
      return dataManager.isCategoriesEnabled();
   }

   /**
    * Takes the no-category count from the first item, so the list must be non-empty;
    * onCategoriesChanged calls this only after checking that.
    */
   public final CategoryItem createNoCategoryItem(CategoriesFragment owner, List<CategoryItem> it) {
      return new CategoryItem(owner.getString(R.string.no_category), this.getDefaultTextColor(), it.get(0).getNoCategoryCount());
   }

   public final void setViewMode(int viewMode) {
      dataManager.setCategorySortOrder(viewMode);
   }

   public final void showCategoryDialog(Context requireContext, List<String> categories) {
      (new AddCategoryDialog(requireContext, getDataManager(), categories, null, this.isCategoriesEnabled())).show();
   }

   /**
    * Writes the same categories-enabled flag that isCategoriesEnabled reads.
    */
   public final void setSyncEnabled(boolean isEnabled) {
      dataManager.setCategoriesEnabled(isEnabled);
   }
}
