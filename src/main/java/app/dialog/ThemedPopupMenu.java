/*
 * Popup menu styled by wrapping the caller's context in a ContextThemeWrapper with the dark or
 * light popup style. The style is chosen by App.isDarkTheme at creation. Both constructors wrap
 * the context the same way; the second also passes a gravity that places the menu relative to the
 * anchor.
 */
package app.dialog;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.R;

import kotlin.jvm.internal.Intrinsics;

public final class ThemedPopupMenu extends PopupMenu {
    public ThemedPopupMenu(Context context, View anchor) {
        super(new ContextThemeWrapper(context, App.Companion.isDarkTheme(context) ? R.style.PopupMenuStyleDark : R.style.PopupMenuStyleLight), anchor);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(anchor, "anchor");
    }

    public ThemedPopupMenu(Context context, View anchor, int gravity) {
        super(new ContextThemeWrapper(context, App.Companion.isDarkTheme(context) ? R.style.PopupMenuStyleDark : R.style.PopupMenuStyleLight), anchor, gravity);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(anchor, "anchor");
    }
}
