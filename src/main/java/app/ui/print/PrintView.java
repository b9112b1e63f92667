/*
 * What the print presenter needs from its screen: closing, a context, and showing text.
 */
package app.ui.print;

import android.content.Context;

public interface PrintView {
	void close();

	Context context();

	void showMessage(CharSequence charSequence);
}
