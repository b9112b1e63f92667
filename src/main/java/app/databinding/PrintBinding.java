/*
 * Wires the print layout's floating button to a PrintPresenter. The constructor builds one
 * ClickHandler with id 1 and calls invalidateAll, and the 0x2 bit then makes executeBindings
 * install that listener on the button. setHandler stores the presenter and sets the 0x1 bit, but
 * the listener is not rebuilt. onClick reads the handler field at click time and calls
 * onCloseClicked with the clicked view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.callback.ClickHandler;
import com.ixnetro.memorize.R;
import app.ui.print.PrintPresenter;

public class PrintBinding extends PrintBaseBinding implements ClickHandler.ClickCallback{
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // listeners
    @NonNull
    private final View.OnClickListener printClickListener;
    /**
     * The value -1 sets every bit, so the binding is pending even before the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the web view and the ad banner are mapped by id. The button in slot 1 and the root
        // in slot 0 have no entry, and their tags are cleared after lookup.
        sViewsWithIds.put(R.id.webViewPrint, 2);
        sViewsWithIds.put(R.id.adView, 3);
    }

    public PrintBinding(@NonNull DataBindingComponent bindingComponent,
                        @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PrintBinding(DataBindingComponent bindingComponent,
                         @NonNull View root,
                         Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.gms.ads.AdView) bindings[3]
                , (com.ixnetro.memorize.views.theme.AppFloatingActionButton) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.webkit.WebView) bindings[2]
        );
        this.printButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        printClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 4 is the only accepted variable. Its value must be a PrintPresenter or null,
        // otherwise the cast throws.
        if (4 == variableId) {
            setHandler((PrintPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable PrintPresenter Handler) {
        // Writing the field before requesting a rebind means the next click already uses the new
        // presenter. The rebind itself changes nothing, since executeBindings acts only on 0x2.
        this.handler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after the constructor the flags are 0x2 and the listener is set. After
        // setHandler alone they are 0x1, 0x1 & 0x2 is 0, and the button is left as it is.
        if ((dirtyFlags & 0x2L) != 0) {
            this.printButton.setOnClickListener(printClickListener);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        PrintPresenter handler = this.handler;

        // sourceId is ignored, so every click reaching here goes to onCloseClicked. With no
        // handler set, the click is dropped.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

            handler.onCloseClicked(callbackArg_0);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
