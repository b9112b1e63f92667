/*
 * Field injection for the font screen: stores the given presenter in the activity's viewModel
 * field.
 */
package app.font;

import com.ixnetro.memorize.ui.font.FontActivity;

public final class FontActivityMembersInjector {
    public static void injectPresenter(FontActivity instance, FontPresenter presenter) {
        instance.viewModel = presenter;
    }
}
