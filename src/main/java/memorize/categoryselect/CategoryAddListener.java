/*
 * Callback invoked after a new category is inserted, carrying its assigned id.
 */
package memorize.categoryselect;

import androidx.annotation.NonNull;

import com.ixnetro.memorize.data.database.entity.Category;

public interface CategoryAddListener {

  void onCategoryAdded(@NonNull Category category);
}
