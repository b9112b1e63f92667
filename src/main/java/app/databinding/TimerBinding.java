/*
 * Abstract binding for the audio recording dialog: it keeps a final reference to every view a
 * subclass constructor passes, so the dialog code reaches the ad, both chronometers, the title
 * field, the seven action buttons and the two labels as fields. Nothing here binds data or tracks
 * dirty state; the subclass owns the slot mapping and the binding pass.
 */
package app.databinding;

import android.view.View;
import android.widget.Chronometer;

import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.theme.DefaultThemeFloatingActionButton;
import com.ixnetro.memorize.views.theme.DialogEditText;
import com.ixnetro.memorize.views.theme.PausableChronometer;
import com.ixnetro.memorize.views.theme.ThemeColorTextView;
import com.google.android.gms.ads.AdView;

/**
 * Views of the audio recording dialog (dialog_record_audio): fabOne saves, fabTwo pauses, fabThree
 * shares, fabFour records, fabFive restarts, fabSix resumes and fabSeven stops.
 */
public abstract class TimerBinding extends ViewDataBinding {
    public final AdView adView;
    /**
     * Both a PausableChronometer and a plain Chronometer are held as separate fields, each passed
     * in on its own.
     */
    public final PausableChronometer chronoPausable;
    public final Chronometer chronometer;
    public final DialogEditText etTimerTitle;
    public final DefaultThemeFloatingActionButton fabOne;
    public final DefaultThemeFloatingActionButton fabTwo;
    public final DefaultThemeFloatingActionButton fabThree;
    public final DefaultThemeFloatingActionButton fabFour;
    public final DefaultThemeFloatingActionButton fabFive;
    public final DefaultThemeFloatingActionButton fabSix;
    public final DefaultThemeFloatingActionButton fabSeven;
    public final ThemeColorTextView tvTimerTitle;
    public final ThemeColorTextView tvTimerSubtitle;

    /**
     * Seven parameters share DefaultThemeFloatingActionButton and two share ThemeColorTextView, so
     * a subclass must pass views in exactly this order; a swap compiles and hands the dialog the
     * wrong button.
     */
    protected TimerBinding(Object bindingComponent, View root, int localFieldCount, AdView adView,
            PausableChronometer chronoPausable, Chronometer chronometer, DialogEditText etTimerTitle,
            DefaultThemeFloatingActionButton fabOne, DefaultThemeFloatingActionButton fabTwo,
            DefaultThemeFloatingActionButton fabThree, DefaultThemeFloatingActionButton fabFour,
            DefaultThemeFloatingActionButton fabFive, DefaultThemeFloatingActionButton fabSix,
            DefaultThemeFloatingActionButton fabSeven, ThemeColorTextView tvTimerTitle,
            ThemeColorTextView tvTimerSubtitle) {
        // localFieldCount is forwarded unchanged as the number of observable fields the binding
        // tracks.
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.chronoPausable = chronoPausable;
        this.chronometer = chronometer;
        this.etTimerTitle = etTimerTitle;
        this.fabOne = fabOne;
        this.fabTwo = fabTwo;
        this.fabThree = fabThree;
        this.fabFour = fabFour;
        this.fabFive = fabFive;
        this.fabSix = fabSix;
        this.fabSeven = fabSeven;
        this.tvTimerTitle = tvTimerTitle;
        this.tvTimerSubtitle = tvTimerSubtitle;
    }
}
