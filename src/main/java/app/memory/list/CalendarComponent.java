/*
 * Declares a Dagger Android injector, with its builder, for MemoryListFragment.
 */
package app.memory.list;

import dagger.android.AndroidInjector;

public interface CalendarComponent extends AndroidInjector<MemoryListFragment> {
   public abstract static class Builder extends AndroidInjector.Builder<MemoryListFragment> {
   }
}
