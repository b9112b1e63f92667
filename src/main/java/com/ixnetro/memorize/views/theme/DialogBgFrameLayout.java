/*
 * A FrameLayout for dialogs whose background is a solid colour picked once at construction. It
 * uses the dark_theme_gray colour resource when App reports the dark theme for the given context,
 * and white otherwise. Each constructor calls applyBackground after super. Because of that order,
 * this colour replaces any background applied from XML attributes. Later theme changes do not
 * update an existing instance.
 */
package com.ixnetro.memorize.views.theme;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.R;
import androidx.core.content.ContextCompat;

/**
 * [FrameLayout] for dialogs whose background follows the dark theme setting.
 */
public final class DialogBgFrameLayout extends FrameLayout {

    public DialogBgFrameLayout(Context context) {
        super(context);
        applyBackground(context);
    }

    public DialogBgFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyBackground(context);
    }

    public DialogBgFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyBackground(context);
    }

    private void applyBackground(Context context) {
        Drawable drawable =
                App.Companion.isDarkTheme(context)
                        ? new ColorDrawable(ContextCompat.getColor(context, R.color.dark_theme_gray))
                        : new ColorDrawable(Color.WHITE);
        setBackground(drawable);
    }
}
