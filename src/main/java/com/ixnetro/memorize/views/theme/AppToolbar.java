package com.ixnetro.memorize.views.theme;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.R;

import app.util.AppUiHelper;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Simple AppToolbar class used to show different colors based on the theme.
 */
public final class AppToolbar extends Toolbar {

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public AppToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTheme(context);
    }

    /**
     * The background is the getDiaryCount colour. The popup style follows isDiaryVersion.
     * Elevation is in pixels: 30 when isDiaryVersion holds, 20 otherwise.
     */
    private void applyTheme(Context context) {
        int color = AppUiHelper.getBackgroundColor(context);
        setBackground(new ColorDrawable(color));
        // The bars' icons are white; the title is too, so that it reads on the bar in every mode.
        setTitleTextColor(Color.WHITE);
        setElevation(App.Companion.isDarkTheme(context) ? 30 : 20);
        setContentInsetsAbsolute(0, 0);
        setPopupTheme(App.Companion.isDarkTheme(context) ? R.style.PopupMenuStyleDark : R.style.PopupMenuStyleLight);
        Drawable overflow = getOverflowIcon();
        if (overflow != null) {
            setOverflowIcon(whiteCopy(overflow));
        }
    }

    /** A white copy, so that other views that load the same image keep their colour. */
    private static Drawable whiteCopy(Drawable icon) {
        Drawable copy = icon.mutate();
        copy.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        return copy;
    }

    /** The up arrow and the drawer button are white too. */
    @Override
    public void setNavigationIcon(Drawable icon) {
        super.setNavigationIcon(icon != null ? whiteCopy(icon) : null);
    }
}
