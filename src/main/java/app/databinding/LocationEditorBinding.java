/*
 * Binds a location editor screen to the fields declared in EditMemoryBinding: a toolbar, five edit
 * texts for label, latitude, longitude, place name and address, and an ad view under a
 * LinearLayout root. mapBindings fills eight slots, slot 0 being the root kept in mRoot and slots
 * 1 to 7 the registered ids. Nothing is bound by expression, so executeBindings only clears the
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.AppToolbar;
import com.ixnetro.memorize.views.theme.MemorizeEditText;
import com.google.android.gms.ads.AdView;

public class LocationEditorBinding extends EditMemoryBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final LinearLayout mRoot;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.etLabel, 2);
        sViewsWithIds.put(R.id.etLatitude, 3);
        sViewsWithIds.put(R.id.etLongitude, 4);
        sViewsWithIds.put(R.id.etPlaceName, 5);
        sViewsWithIds.put(R.id.etAddress, 6);
        sViewsWithIds.put(R.id.adView, 7);
    }

    public LocationEditorBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 8, sIncludes, sViewsWithIds));
    }

    private LocationEditorBinding(DataBindingComponent component, View view, Object[] objArr) {
        // Arguments follow the superclass parameter order: ad view (7), address (6), then label,
        // latitude, longitude and place name (2 to 5), toolbar (1).
        super(component, view, 0, (AdView) objArr[7]
                , (MemorizeEditText) objArr[6]
                , (MemorizeEditText) objArr[2]
                , (MemorizeEditText) objArr[3]
                , (MemorizeEditText) objArr[4],
                (MemorizeEditText) objArr[5]
                , (AppToolbar) objArr[1]);
        this.mRoot = (LinearLayout) objArr[0];
        this.mRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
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
            // Setting 1 makes hasPendingBindings report true until the next executeBindings resets
            // it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
