/*
 * Binds the main activity layout, which nests two included layouts: content_main inside the
 * FrameLayout and layout_navigation_menu inside the LinearLayout. A MemoryEditorPresenter set
 * through setVariable or setViewModel is forwarded to both child bindings and also supplies the
 * colour painted on the LinearLayout background. Invalidation and pending-binding checks cascade
 * to the children. executeBindings runs the children's bindings right after its own, so one rebind
 * of this binding refreshes the whole tree.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.AppDrawerLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import app.di.main.MemoryEditorPresenter;

public class MainActivityBinding extends MainDrawerBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    private final FrameLayout frameContainer;
    @NonNull
    private final MainActivityBinding2 contentMain;
    @NonNull
    private final LinearLayout linearContainer;
    @NonNull
    private final NavigationDrawerBaseBinding navigationMenu;
    private long dirtyFlags = -1L;

    static {
        // The seven slots match the mapBindings count: slots 0 to 2 are tagged views, 3 and 4 are
        // the included bindings, and 5 and 6 are the views found by id.
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(1,
                new String[]{"content_main"},
                new int[]{3},
                new int[]{R.layout.content_main});
        includes.setIncludes(2,
                new String[]{"layout_navigation_menu"},
                new int[]{4},
                new int[]{R.layout.layout_navigation_menu});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.adView, 5);
        viewIds.put(R.id.navigationView, 6);
    }

    public MainActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includes, viewIds));
    }

    private MainActivityBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0,
                (AdView) bindings[5],
                (AppDrawerLayout) bindings[0],
                (NavigationView) bindings[6]);
        this.drawerLayout.setTag(null);
        this.frameContainer = (FrameLayout) bindings[1];
        this.frameContainer.setTag(null);
        this.contentMain = (MainActivityBinding2) bindings[3];
        // Registering each child makes this binding its container, so the child's rebind requests
        // go through this one.
        this.setContainedBinding(this.contentMain);
        this.linearContainer = (LinearLayout) bindings[2];
        this.linearContainer.setTag(null);
        this.navigationMenu = (NavigationDrawerBaseBinding) bindings[4];
        this.setContainedBinding(this.navigationMenu);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            this.setViewModel((MemoryEditorPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MemoryEditorPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 marks the view model as changed, and the rebind requested below picks it up
            // in executeBindings.
            dirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and reset under the lock, so bits set by a setter during the
            // rebind survive for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int colorInt = 0;
        MemoryEditorPresenter viewModel = this.viewModel;
        // Rebind when the view model changed (0x1) or everything was invalidated (0x2).
        long viewModelDirtyFlags = dirtyFlags & 0x3L;
        if (viewModelDirtyFlags != 0L) {
            // When the view model is null, colorInt stays 0, and convertColorToDrawable turns that
            // into a fully transparent ColorDrawable.
            if (viewModel != null) {
                colorInt = viewModel.getThemeMode(getRoot().getContext());
            }
        }
        // Example: after setViewModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so both
        // children get the presenter and the background is repainted. A pass with flags 0 skips
        // this block.
        if ((dirtyFlags & 0x3L) != 0L) {
            this.contentMain.setViewModel(viewModel);
            ViewBindingAdapter.setBackground(this.linearContainer,
                    Converters.convertColorToDrawable(colorInt));
            this.navigationMenu.setViewModel(viewModel);
        }
        // The children run their own pending bindings on every pass, even when nothing in this
        // binding was dirty.
        ViewDataBinding.executeBindingsOn(this.contentMain);
        ViewDataBinding.executeBindingsOn(this.navigationMenu);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // This also returns true when only a child has pending work, so a caller waiting on this
        // binding covers the included layouts too.
        return contentMain.hasPendingBindings()
                || navigationMenu.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // The children are invalidated as well, because a full rebind of this layout must also
        // redraw the included ones.
        contentMain.invalidateAll();
        navigationMenu.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
