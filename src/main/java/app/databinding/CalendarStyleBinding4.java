/*
 * Binds a layout holding two image views, a radio group with two radio buttons, a preview image
 * and an ad view to the fields declared in HomepageMenuBinding. The public constructor maps the
 * view tree once into an eight-slot array, and the private one casts each slot and passes it up.
 * No variables are bound, so executeBindings only clears the flag that invalidateAll raised.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.DefaultWhiteRadioButton;
import com.google.android.gms.ads.AdView;

public class CalendarStyleBinding4 extends HomepageMenuBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings fills; slot 0 is kept for the root
     * layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Any nonzero value means a rebind is pending; invalidateAll sets it to 1 and executeBindings
     * resets it to 0.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mRoot;

    static {
        sViewsWithIds.put(R.id.ivHomePageStyleBack, 1);
        sViewsWithIds.put(R.id.ivHomePageStyleDone, 2);
        sViewsWithIds.put(R.id.rgCalendarStyle, 3);
        sViewsWithIds.put(R.id.rbStandard, 4);
        sViewsWithIds.put(R.id.rbAdvanced, 5);
        sViewsWithIds.put(R.id.ivStyle, 6);
        sViewsWithIds.put(R.id.adView, 7);
    }

    public CalendarStyleBinding4(DataBindingComponent component, View view) {
        // Eight slots: the root plus the seven ids registered above.
        this(component, view, mapBindings(component, view, 8, sIncludes, sViewsWithIds));
    }

    private CalendarStyleBinding4(DataBindingComponent component, View view, Object[] objArr) {
        super(component, view, 0, (AdView) objArr[7]
                , (AppCompatImageView) objArr[1]
                , (AppCompatImageView) objArr[2]
                , (AppCompatImageView) objArr[6]
                , (DefaultWhiteRadioButton) objArr[5],
                (DefaultWhiteRadioButton) objArr[4]
                , (RadioGroup) objArr[3]);
        this.mRoot = (LinearLayout) objArr[0];
        this.mRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Returns true for any id and stores nothing, as this layout has no variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
