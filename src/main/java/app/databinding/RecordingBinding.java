/*
 * Binds a recording bottom sheet. Its chronometers, label field, action buttons, size text and ad
 * view are handed to TimerBinding, and the root is kept here. Only one thing is bound: the title
 * text view in slot 1 gets a dark pressed background when the binding is fully invalidated. No
 * variables are accepted, so dirtyFlags holds just that single invalidation bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Chronometer;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import app.util.AppUiHelper;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.BottomSheetBgLinearLayout;
import com.ixnetro.memorize.views.theme.DefaultThemeFloatingActionButton;
import com.ixnetro.memorize.views.theme.DialogEditText;
import com.ixnetro.memorize.views.theme.PausableChronometer;
import com.ixnetro.memorize.views.theme.ThemeColorTextView;
import com.google.android.gms.ads.AdView;

public class RecordingBinding extends TimerBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;

    static {
        // Slots 2 to 13 are found by id; slot 0 (the root) and slot 1 (the title) come from tags,
        // for 14 slots in all.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.etAudioLabel, 2);
        viewIds.put(com.karumi.dexter.R.id.chronometer, 3);
        viewIds.put(R.id.chronometerMax, 4);
        viewIds.put(R.id.fabPause, 5);
        viewIds.put(R.id.fabResume, 6);
        viewIds.put(R.id.fabRestart, 7);
        viewIds.put(R.id.fabPlay, 8);
        viewIds.put(R.id.fabDone, 9);
        viewIds.put(R.id.fabRecord, 10);
        viewIds.put(R.id.fabStop, 11);
        viewIds.put(R.id.textRecordSize, 12);
        viewIds.put(R.id.adView, 13);
    }

    private final BottomSheetBgLinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public RecordingBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, (ViewDataBinding.IncludedLayouts) includes, (android.util.SparseIntArray) viewIds));
    }

    private RecordingBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (AdView) bindings[13]
                , (PausableChronometer) bindings[3]
                , (Chronometer) bindings[4]
                , (DialogEditText) bindings[2]
                , (DefaultThemeFloatingActionButton) bindings[9]
                , (DefaultThemeFloatingActionButton) bindings[5]
                , (DefaultThemeFloatingActionButton) bindings[8]
                , (DefaultThemeFloatingActionButton) bindings[10]
                , (DefaultThemeFloatingActionButton) bindings[7]
                , (DefaultThemeFloatingActionButton) bindings[6]
                , (DefaultThemeFloatingActionButton) bindings[11]
                , (ThemeColorTextView) bindings[1]
                , (ThemeColorTextView) bindings[12]
        );
        this.rootLayout = (BottomSheetBgLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The title's tag is cleared because it was located by tag, not by id.
        this.tvTimerTitle.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag, and executeBindings checks exactly this bit.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id without storing the value.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so an invalidation raised mid-pass is kept for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Applies the background only when bit 0x1 is set, which happens through invalidateAll,
        // including the call in the constructor.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindingAdapter.setBackground(this.tvTimerTitle, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
