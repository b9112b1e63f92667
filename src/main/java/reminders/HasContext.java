/*
 * Gives a presenter access to an Android Context through its view.
 */
package reminders;

import android.content.Context;

public interface HasContext {
    Context getContext();
}
