/*
 * Puts the presenter into the print activity by assigning its mViewModel field.
 */
package app.ui.print;

import com.ixnetro.memorize.ui.print.PrintActivity;

public final class PrintActivityInjector {
	public static void inject(PrintActivity activity, PrintPresenter presenter) {
		activity.mViewModel = presenter;
	}
}
