/*
 * Holds the views of a timer settings screen in final public fields: an ad banner, two
 * chronometers, a start button, a seek bar and two labels. The protected constructor assigns them
 * once, and a subclass calls it after locating the views. No variables or view model are kept
 * here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TimerSettingsBinding extends ViewDataBinding {
    public final com.google.android.gms.ads.AdView adView;
    public final android.widget.Chronometer chronometerFirst;
    public final android.widget.Chronometer chronometerSecond;
    public final com.ixnetro.memorize.views.theme.DefaultThemeFloatingActionButton fabStart;
    public final com.ixnetro.memorize.views.theme.ThemeSeekBar seekBar;
    public final com.ixnetro.memorize.views.theme.ThemeColorTextView labelFirst;
    public final com.ixnetro.memorize.views.theme.ThemeColorTextView labelSecond;

    /**
     * The two chronometers share a type, as do the two labels. Passing either pair in the wrong
     * order compiles and quietly swaps the references.
     */
    protected TimerSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.gms.ads.AdView adView
            , android.widget.Chronometer chronometerFirst
            , android.widget.Chronometer chronometerSecond
            , com.ixnetro.memorize.views.theme.DefaultThemeFloatingActionButton fabStart
            , com.ixnetro.memorize.views.theme.ThemeSeekBar seekBar
            , com.ixnetro.memorize.views.theme.ThemeColorTextView labelFirst
            , com.ixnetro.memorize.views.theme.ThemeColorTextView labelSecond
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.chronometerFirst = chronometerFirst;
        this.chronometerSecond = chronometerSecond;
        this.fabStart = fabStart;
        this.seekBar = seekBar;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
    }
    ;
}
