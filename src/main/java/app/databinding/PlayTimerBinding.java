/*
 * Binds a timer bottom sheet to TimerSettingsBinding: a play button, countdown and duration
 * chronometers, a seek bar, two labels and an ad. It has no variables. Its one binding is a
 * pressed-state background on the first label, built by AppUiHelper on each pass where bit 0x1 is
 * set, which happens only after invalidateAll. The constructor sets that bit, so the background is
 * applied on the first rebind.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Chronometer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import app.util.AppUiHelper;
import com.ixnetro.memorize.views.theme.BottomSheetBgLinearLayout;
import com.ixnetro.memorize.views.theme.DefaultThemeFloatingActionButton;
import com.ixnetro.memorize.views.theme.ThemeColorTextView;
import com.ixnetro.memorize.views.theme.ThemeSeekBar;
import com.google.android.gms.ads.AdView;

public class PlayTimerBinding extends TimerSettingsBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    private final BottomSheetBgLinearLayout bottomSheetLayout;
    private long dirtyFlags = -1L;

    public PlayTimerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the bottom sheet root, 1 is the first label, and 2 to 7 are found by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));}

    private PlayTimerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AdView) bindings[7]
                , (Chronometer) bindings[4]
                , (Chronometer) bindings[5]
                , (DefaultThemeFloatingActionButton) bindings[3]
                , (ThemeSeekBar) bindings[6]
                , (ThemeColorTextView) bindings[1]
                , (ThemeColorTextView) bindings[2]
        );

        bottomSheetLayout = (BottomSheetBgLinearLayout) bindings[0];
        bottomSheetLayout.setTag(null);

        // labelFirst (slot 1) has no id entry, so mapBindings found it through its layout tag,
        // which is cleared here once the reference is held.
        labelFirst.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }

        return false;}

    @Override
    public void invalidateAll() {
        // 1 is the only bit this binding sets or reads.
        synchronized (this) {dirtyFlags = 1L;}
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // No variables to set.
        return true;}

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        // The flags are copied and cleared under the lock, so an invalidateAll during the pass
        // schedules another pass instead of being lost.
        synchronized (this) { dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;}

        Drawable labelFirstSet = null;

        if ((dirtyFlags & 0x01) != 0L) {
            // The drawable depends only on the context. It is rebuilt and reapplied each time
            // invalidateAll runs, and never on any other pass.
            labelFirstSet = AppUiHelper.getPressedDarkDrawable( getRoot().getContext());}

        // update view
        if ((dirtyFlags & 0x01) != 0L) {ViewBindingAdapter.setBackground(labelFirst, labelFirstSet);}}

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.ixnetro.memorize.R.id.textTitle, 2);
        viewsWithIds.put(com.ixnetro.memorize.R.id.fabPlay, 3);
        viewsWithIds.put(com.ixnetro.memorize.R.id.chronometerCountdown, 4);
        viewsWithIds.put(com.ixnetro.memorize.R.id.chronometerDuration, 5);
        viewsWithIds.put(com.ixnetro.memorize.R.id.seekBar, 6);
        viewsWithIds.put(com.ixnetro.memorize.R.id.adView, 7);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
