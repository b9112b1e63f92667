/*
 * Maps a password screen onto the EditorFabBinding fields: three image views, a password field, a
 * floating go button and a text view. The views are found by id into a seven-slot array, the root
 * LinearLayout is kept with its tag cleared, and invalidateAll marks the binding dirty. No
 * variables are bound, so executeBindings only clears the dirty mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.AppFloatingActionButton;
import com.ixnetro.memorize.views.theme.DefaultColorTextView1;
import com.ixnetro.memorize.views.theme.MemorizeEditText;

public class PasswordBinding extends EditorFabBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    static {
        // Slot 0 holds the root; slots 1 to 6 are read back by the private constructor in
        // superclass parameter order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.ivShowPassword, 2);
        sViewsWithIds.put(R.id.etPassword, 3);
        sViewsWithIds.put(R.id.fabGo, 4);
        sViewsWithIds.put(R.id.tvForgotPassword, 5);
        sViewsWithIds.put(R.id.ivFingerprint, 6);
    }

    {
        this.mDirtyFlags = -1;
    }

    public PasswordBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, PasswordBinding.sIncludes, PasswordBinding.sViewsWithIds));
    }

    private PasswordBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Three AppCompatImageView arguments sit side by side (slots 1, 6 and 2), so their order
        // alone tells the close, fingerprint and show-password views apart.
        super(bindingComponent, view, 0, (MemorizeEditText) objects[3], (AppFloatingActionButton) objects[4], (AppCompatImageView) objects[1], (AppCompatImageView) objects[6], (AppCompatImageView) objects[2], (DefaultColorTextView1) objects[5]);
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Reports success for any id and stores nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = 0L;
            this.mDirtyFlags = dirtyFlags;
        }  
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // 1 serves only as a nonzero marker; the pass it triggers just clears it.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields exist to change.
        return false;
    }
}
