/*
 * Dagger injector for CategoriesFragment, created through its nested abstract builder.
 */
package app.category;

import dagger.android.AndroidInjector;

public interface CategoryComponent extends AndroidInjector<CategoriesFragment> {
   public abstract static class CategoryComponentBuilder extends AndroidInjector.Builder<CategoriesFragment> {
   }
}
