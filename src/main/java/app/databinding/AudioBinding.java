/*
 * Binds the audio screen's layout. mapBindings fills an array indexed by binding slot, the
 * constructor passes the list, progress bar and empty-state text to BaseAudioBinding, and it keeps
 * the root ConstraintLayout here. Construction runs in this order: map, call the superclass
 * constructor, tag the root, then call invalidateAll, which schedules a rebind. A view model can
 * be stored through setVariable or setViewModel, but executeBindings only clears the dirty flags,
 * so no view reads from it in this class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.AppProgressBar;
import com.ixnetro.memorize.views.theme.AppRecyclerViewNormal;
import com.ixnetro.memorize.views.theme.DefaultColorTextView1;

import app.audio.AudioViewModel;

public class AudioBinding extends BaseAudioBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        includes = null;
        // Slot 0 is reserved for the root, and ids 1 to 3 give the list, progress bar and empty
        // text fixed slots that the private constructor casts from.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.rvAudio, 1);
        viewIds.put(R.id.progress, 2);
        viewIds.put(R.id.tvEmpty, 3);
    }

    public AudioBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The count 4 sizes the bindings array to hold slot 0 plus the three ids registered above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewIds));

    }

    private AudioBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0,
                (AppProgressBar) bindings[2],
                (AppRecyclerViewNormal) bindings[1],
                (DefaultColorTextView1) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the mapping tag on the root comes before setRootTag records this binding on the
        // view.
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is accepted; any other id returns false, which tells the caller the
        // value was not taken.
        if (4 == variableId) {
            this.setViewModel((AudioViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable AudioViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            // 0x2 marks everything invalid, so hasPendingBindings reports true until
            // executeBindings resets the flags to 0.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
