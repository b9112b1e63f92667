/*
 * Opens a category selection dialog for one MemoryItem and applies the dialog's callbacks to that
 * item. Selecting a category sets it on the item, and removal clears it. An update replaces the
 * item's category only when it has the same id as the item's current one. getMemoryItem returns
 * that same instance, so callers see these changes.
 */
package memorize.categoryselect;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ixnetro.memorize.data.database.entity.Category;
import com.ixnetro.memorize.data.model.memory.MemoryItem;

import app.data.SettingsProvider;

public final class MemoryCategoryEditor {

  private final Context context;
  private final SettingsProvider dataManager;
  private final MemoryItem memoryItem;

  public MemoryCategoryEditor(
      @NonNull Context context,
      @NonNull SettingsProvider dataManager,
      @NonNull MemoryItem memoryItem) {
    this.context = context;
    this.dataManager = dataManager;
    this.memoryItem = memoryItem;
  }

  @NonNull
  public MemoryItem getMemoryItem() {
    return memoryItem;
  }

  public void showCategoryPicker() {
    // The dialog is opened with the item's current category id.
    new CategorySelectDialog(
            context,
            memoryItem.getCategoryId(),
            dataManager,
            new CategoryListener() {
              @Override
              public void onCategoryUpdated(@NonNull Category category) {
                // Example: if the item holds category id 7, an updated category with id 7 replaces
                // it, while one with id 3 is ignored.
                if (memoryItem.isCategoryAvailable()
                    && memoryItem.getCategoryId() == category.getId())
                  memoryItem.setCategory(category);
              }

              @Override
              public void onCategorySelected(@NonNull Category category) {
                memoryItem.setCategory(category);
              }

              @Override
              public void onCategoryRemoved() {
                memoryItem.removeCategory();
              }
            },
            true)
        .show();
  }
}
