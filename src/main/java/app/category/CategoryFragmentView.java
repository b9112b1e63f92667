/*
 * Callbacks a category screen implements to show memories (optionally scrolled to top), redraw
 * itself, open a category's menu or details, and receive memory positions.
 */
package app.category;

import com.ixnetro.memorize.data.model.memory.CategoryItem;
import com.ixnetro.memorize.data.model.memory.MemoryItem;

import java.util.List;

import app.memory.list.MemoryPositionListener;

public interface CategoryFragmentView extends MemoryPositionListener {
   void showMemories(List<MemoryItem> memories, boolean scrollToTop);

   void refreshView();

   void showCategoryMenu(CategoryItem category);

   void showCategoryDetails(CategoryItem category);
}
