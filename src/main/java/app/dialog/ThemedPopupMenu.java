package app.dialog;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.appcompat.widget.i2_2;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.R;

import ne.k_2;

public final class ThemedPopupMenu extends i2_2 {
    /**
     * Both constructors wrap the context in the same dark or light popup style. Keep them in step.
     */
    public ThemedPopupMenu(Context context, View anchor) {
        super(new ContextThemeWrapper(context, App.Companion.isDiaryVersion(context) ? R.style.PopupMenuStyleDark : R.style.PopupMenuStyleLight), anchor);
        k_2.g(context, "context");
        k_2.g(anchor, "anchor");
    }

    public ThemedPopupMenu(Context context, View anchor, int gravity) {
        super(new ContextThemeWrapper(context, App.Companion.isDiaryVersion(context) ? R.style.PopupMenuStyleDark : R.style.PopupMenuStyleLight), anchor, gravity);
        k_2.g(context, "context");
        k_2.g(anchor, "anchor");
    }
}
