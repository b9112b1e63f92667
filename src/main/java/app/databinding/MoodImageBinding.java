/*
 * Concrete binding for the mood image section: it maps three slots, with the SettingsCardView root
 * at 0, the title text at 1 and the recycler list at 2. It passes the last two to the parent
 * constructor. The layout has no variables or expressions, so invalidateAll only sets the dirty
 * value to 1 and executeBindings only resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.AppRecyclerViewNormal;
import com.ixnetro.memorize.views.theme.DefaultColorTextView2;
import com.ixnetro.memorize.views.theme.SettingsCardView;

public class MoodImageBinding extends MoodImageBaseBinding {

    private static final ViewDataBinding.IncludedLayouts bindingComponent = null;
    private long dirtyFlags = -1;
    private final SettingsCardView rootLayout;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.tvTitle, 1);
        viewIdMap.put(R.id.rvMoodImage, 2);
    }

    public MoodImageBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 3, bindingComponent, viewIdMap));
    }

    private MoodImageBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The parent takes the list first and the title second, so slot 2 is passed before slot 1
        // here.
        super(component, view, 0, (AppRecyclerViewNormal) bindings[2], (DefaultColorTextView2) bindings[1]);
        rootLayout = (SettingsCardView) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every id as accepted and stores nothing, since there are no variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
