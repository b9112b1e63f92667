/*
 * Reads and writes the category table through the DaoSupport helpers. A Reader maps plain Category
 * rows, and a second mapping builds CategoryItem rows that carry memory counts. Single updates are
 * plain UPDATE statements, and updateAllCategories wraps a run of them in one transaction. Every
 * list comes back sorted by name, ignoring case.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.ixnetro.memorize.data.database.entity.Category;
import com.ixnetro.memorize.data.model.memory.CategoryItem;

import java.util.List;

/**
 * Room data access for the category table.
 */
public final class CategoryDaoImpl extends DaoSupport implements CategoryDao {
    private static final Reader<Category> CATEGORY = new Reader<Category>() {
        @Override
        public Category read(Cursor cursor) {
            // color and parentId are read as nullable, so a NULL column stays null instead of
            // becoming 0.
            final Category _item = new Category(string(cursor, "name"), intOrNull(cursor, "color"));
            _item.setId(getLong(cursor, "id"));
            _item.setBackground(string(cursor, "background"));
            _item.setParentId(longOrNull(cursor, "parentId"));
            return _item;
        }
    };

    private final EntityInsertionAdapter<Category> categoryInsertionAdapter;

    public CategoryDaoImpl(final RoomDatabase database) {
        super(database);
        this.categoryInsertionAdapter = inserter("category", new String[]{"name", "color", "background", "parentId"},
                category -> new Object[]{category.getName(), category.getColor(), category.getBackground(), category.getParentId(), category.getId()});
    }

    @Override
    public long insertCategory(final Category category) {
        return insert(this.categoryInsertionAdapter, category);
    }

    @Override
    public int updateCategory(final Category category) {
        return execute("UPDATE category SET name = ?, color = ?, background = ?, parentId = ? WHERE id = ?",
                category.getName(), category.getColor(), category.getBackground(), category.getParentId(), category.getId());
    }

    @Override
    public int updateAllCategories(final List<Category> categories) {
        int _total = 0;
        // All the updates share one transaction. If any update throws, setTransactionSuccessful is
        // never reached, and endTransaction rolls all of them back. The result adds up the matched
        // rows; for example, three categories where one id is missing give 2.
        this.database.beginTransaction();
        try {
            for (Category category : categories) {
                _total += updateCategory(category);
            }
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return _total;
    }

    @Override
    public List<Category> getAllCategories() {
        // LOWER(name) ignores case, so apple sorts before Banana.
        return queryList(CATEGORY, "SELECT * FROM category ORDER BY LOWER(name)");
    }

    /**
     * Each category with the number of its memories that are not deleted.
     */
    @Override
    public LiveData<List<CategoryItem>> getCategoryItems() {
        // Watches both category and memory, so the counts follow changes to memories as well.
        // memoryCount counts the non-deleted memories in each category. noCategoryCount counts the
        // non-deleted memories with category 0; it is repeated on every row and is absent when no
        // category exists.
        return liveList(new String[]{"category", "memory"}, cursor -> {
            final CategoryItem _item = new CategoryItem(string(cursor, "name"), intOrNull(cursor, "color"), (int) getLong(cursor, "memoryCount"));
            _item.setId(getLong(cursor, "id"));
            _item.setBackground(string(cursor, "background"));
            _item.setNoCategoryCount((int) getLong(cursor, "noCategoryCount"));
            return _item;
        }, "SELECT c.*, (SELECT count(id) FROM memory WHERE memory.category = c.id AND isDeleted = 0) AS memoryCount, "
                + "(SELECT count(id) FROM memory WHERE category = 0 AND isDeleted = 0) AS noCategoryCount FROM category c ORDER BY LOWER(name)");
    }

    @Override
    public List<String> getCategoryNames() {
        // Reads column 0, because the query selects name alone.
        return queryList(cursor -> cursor.getString(0), "SELECT name FROM category ORDER BY LOWER(name)");
    }

    @Override
    public int deleteCategory(final long id) {
        // Deletes only the category row; memories whose category holds this id are not changed
        // here.
        return execute("DELETE FROM category WHERE id = ?", id);
    }
}
