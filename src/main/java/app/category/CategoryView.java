/*
 * Single callback through which the presenter hands over the category list to display.
 */
package app.category;

import com.ixnetro.memorize.data.model.memory.CategoryItem;

import java.util.List;

public interface CategoryView {
   void showCategories(List<CategoryItem> categories);
}
