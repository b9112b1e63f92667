/*
 * Contract for categories: insert, update one or a batch, read them all, their names only, or live
 * items with memory counts, and delete one by id.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;

import com.ixnetro.memorize.data.database.entity.Category;
import com.ixnetro.memorize.data.model.memory.CategoryItem;

import java.util.List;

public interface CategoryDao {

    long insertCategory(Category category);

    int updateCategory(Category category);

    int updateAllCategories(List<Category> categories);

    List<Category> getAllCategories();

    LiveData<List<CategoryItem>> getCategoryItems();

    List<String> getCategoryNames();

    int deleteCategory(long id);
}
