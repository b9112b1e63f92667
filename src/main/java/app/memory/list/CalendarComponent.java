package app.memory.list;

import cd.b_2;

/**
 * Injection component for MemoryListFragment; the Builder declares no members of its own.
 */
public interface CalendarComponent extends b_2<MemoryListFragment> {
   public abstract static class Builder extends b_2.a_2<MemoryListFragment> {
   }
}
