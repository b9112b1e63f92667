/*
 * Binds a LinearLayout form holding two MemorizeEditText fields and an error text view, and hands
 * them to TwoFieldFormBinding. The constructor maps four view slots: slot 0 is the root, and slots
 * 1 to 3 are found by id. It then marks the binding dirty. No variables are bound, so
 * executeBindings only clears the flag, and hasPendingBindings is true only between invalidateAll
 * and the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.theme.MemorizeEditText;

public class FileNameBinding extends TwoFieldFormBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    private final LinearLayout root;
    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces it with 1.
     */
    private long dirtyFlags = -1L;

    public FileNameBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));}

    private FileNameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, not slot numbers: slot 2 is etFileExtension
        // and slot 1 is etFileName, as viewsWithIds maps them.
        super(bindingComponent, root, 0
                , (MemorizeEditText) bindings[2]
                , (MemorizeEditText) bindings[1]
                , (AppCompatTextView) bindings[3]
        );

        this.root = (LinearLayout) bindings[0];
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

        synchronized (this) {dirtyFlags = 1L;}
        requestRebind();}

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // No variables to set.
        return true;}

    @Override
    protected void executeBindings() {
        synchronized (this) {dirtyFlags = 0L;}
    }

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.ixnetro.memorize.R.id.etFileName, 1);
        viewsWithIds.put(com.ixnetro.memorize.R.id.etFileExtension, 2);
        viewsWithIds.put(com.ixnetro.memorize.R.id.tvError, 3);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
