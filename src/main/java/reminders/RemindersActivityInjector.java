/*
 * Assigns the presenter to the activity's mViewModel field for dependency injection.
 */
package reminders;

import com.ixnetro.memorize.ui.reminders.RemindersActivity;

public final class RemindersActivityInjector {
    public static void injectPresenter(RemindersActivity activity, RemindersPresenter presenter) {
        activity.mViewModel = presenter;
    }
}
