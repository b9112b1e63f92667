package app.category;

public final class CategoryPresenterInjector {
   public static void injectPresenter(CategoriesFragment instance, CategoryPresenter presenter) {
      // Writes straight into the fragment's mViewModel field.
      instance.mViewModel = presenter;
   }
}
