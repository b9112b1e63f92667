/*
 * Callbacks for choosing a category, reacting to an edit of one, and clearing the choice.
 * onCategoryUpdated defaults to a no-op, so implementers override it only when needed.
 */
package memorize.categoryselect;

import androidx.annotation.NonNull;

import com.ixnetro.memorize.data.database.entity.Category;

public interface CategoryListener {

  void onCategorySelected(@NonNull Category category);

  default void onCategoryUpdated(@NonNull Category category) { }

  void onCategoryRemoved();

  final class Defaults {
    /**
     * Static counterpart of the default onCategoryUpdated, and likewise does nothing.
     */
    public static void onCategoryUpdatedDefault(CategoryListener listener, @NonNull Category category) { }
  }
}
