/*
 * Text view whose text colour is chosen once on inflation: white when the app reports a dark
 * theme, and black otherwise.
 */
package com.ixnetro.memorize.views.theme;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixnetro.memorize.App;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BlackGrayColorTextView extends AppCompatTextView {

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public BlackGrayColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTheme(context);
    }


    private void applyTheme(Context context) {
        // A single colour is used, so pressed, disabled and other states all look the same.
        setTextColor(App.Companion.isDarkTheme(context) ? Color.WHITE : Color.BLACK);
    }
}
