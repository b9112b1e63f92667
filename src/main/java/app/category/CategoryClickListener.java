/*
 * Receives taps on a category card, with position, item and memory count.
 */
package app.category;

import com.ixnetro.memorize.data.model.memory.CategoryItem;

public interface CategoryClickListener {
   void onCategoryClick(int position, CategoryItem category, int memoryCount);
}
