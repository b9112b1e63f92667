/*
 * Receives the matched memory's position and whether it matched by month.
 */
package app.memory.list;

public interface CalendarView {
   void showDate(int pos, boolean isMonthly);
}
