/*
 * Binds the moods list layout, a ConstraintLayout with a recycler view and a progress bar, to
 * ProgressListBinding with a MoodViewModel variable. setViewModel only stores the model: it sets
 * no dirty bit and requests no rebind. executeBindings only clears the flags, so no view reads the
 * model in this class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.mood.MoodViewModel;
import com.ixnetro.memorize.views.theme.AppProgressBar;
import com.ixnetro.memorize.views.theme.AppRecyclerViewNormal;

public class MoodsListBinding extends ProgressListBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    private final ConstraintLayout root;
    private long dirtyFlags = -1L;

    public MoodsListBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 is the recycler view and 2 is the progress bar; the last
        // two are found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));}

    private MoodsListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppProgressBar) bindings[2],
                (AppRecyclerViewNormal) bindings[1]);

        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);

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
        // Sets bit 0x2, so hasPendingBindings reports true until executeBindings clears it.
        synchronized (this) {dirtyFlags = 2L;}
        requestRebind();}

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;

        // Id 4 casts the value to MoodViewModel; any other id returns false.
        if (4 == variableId) {setViewModel((MoodViewModel) value);}
        else {variableSet = false;}

        return variableSet;
    }

    /**
     * No dirty bit is set and no rebind is requested, so a model set after binding does not change
     * any view by itself.
     */
    public void setViewModel(@Nullable MoodViewModel viewModel) {this.viewModel = viewModel;}

    @Override
    protected void executeBindings() {
        synchronized (this) {dirtyFlags = 0L;}
    }

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.ixnetro.memorize.R.id.rvMoodsList, 1);
        viewsWithIds.put(com.ixnetro.memorize.R.id.progress, 2);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
