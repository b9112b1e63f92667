/*
 * Callback invoked after an edited category is successfully persisted.
 */
package memorize.categoryselect;

import androidx.annotation.NonNull;

import com.ixnetro.memorize.data.database.entity.Category;

public interface CategoryEditListener {
  void onCategoryEdited(@NonNull Category category);
}
