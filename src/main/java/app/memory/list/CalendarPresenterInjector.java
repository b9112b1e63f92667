package app.memory.list;

public final class CalendarPresenterInjector {
   public static final void injectPresenter(MemoryListFragment instance, CalendarPresenter presenter) {
      // Writes the fragment's mViewModel field directly, so that field cannot be private.
      instance.mViewModel = presenter;
   }
}
