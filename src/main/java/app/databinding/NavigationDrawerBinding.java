/*
 * Binds the navigation drawer. mapBindings fills five slots with the root, a content frame, a
 * footer text, the included content_navigation_menu binding and the ad view. setViewModel stores a
 * MemoryEditorPresenter, marks bit 0x1 and schedules a rebind, while invalidateAll marks bit 0x2
 * and also invalidates the included binding. executeBindings reads a theme color, the primary
 * color and the version text from the presenter, applies them to the root, frame and footer,
 * passes the presenter down, then runs the included binding's pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixnetro.memorize.R;
import com.google.android.gms.ads.AdView;

import androidx.databinding.DataBindingComponent;

import app.di.main.MemoryEditorPresenter;

public class NavigationDrawerBinding extends NavigationDrawerBaseBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;

    static {
        // The size of five matches the slot count passed to mapBindings. setIncludes registers one
        // include inside the root at index 0, and its binding lands in slot 3.
        includedLayouts = new IncludedLayouts(5);
        includedLayouts.setIncludes(0, new String[]{"content_navigation_menu"}, new int[]{3}, new int[]{R.layout.content_navigation_menu});
    }

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Only the ad view has an id entry. Slots 1 and 2 are found through their binding tags,
        // and slot 3 through the include.
        viewsWithIds.put(R.id.navigationAdView, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final FrameLayout contentFrame;
    @NonNull
    private final AppCompatTextView footerText;
    @NonNull
    private final ThemeOptionsBaseBinding contentNavigationMenu;
    private long dirtyFlags = -1;

    public NavigationDrawerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    private NavigationDrawerBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0,
                (AdView) views[4]
        );

        rootLayout = (LinearLayout) views[0];
        rootLayout.setTag(null);

        contentNavigationMenu = (ThemeOptionsBaseBinding) views[3];
        // Marks this binding as the parent of the included one, so the library routes the child's
        // rebind requests through this binding.
        setContainedBinding(contentNavigationMenu);

        contentFrame = (FrameLayout) views[1];
        contentFrame.setTag(null);

        footerText = (AppCompatTextView) views[2];
        footerText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 4 is the same id that setViewModel passes to notifyPropertyChanged. A non-presenter
        // value under it throws ClassCastException, and any other id returns false.
        if (4 == variableId) {
            setViewModel((MemoryEditorPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MemoryEditorPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 records a presenter change. It is ORed in, so a pending 0x2 from
            // invalidateAll survives.
            dirtyFlags |= 0x1L;
        }
        // Tells property-change listeners registered on this binding that property 4 changed,
        // before the rebind is scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int androidColor = 0;
        String androidColorTxt = null;
        int androidColor1 = 0;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        MemoryEditorPresenter viewModel = this.viewModel;

        // Mask 0x3 covers both the presenter bit and the invalidateAll bit. With a null presenter
        // the defaults stay: both colors are 0, which is fully transparent, and the footer text is
        // null.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            androidColor = viewModel.getThemeMode(getRoot().getContext());
            androidColor1 = viewModel.getPrimaryColor();
            androidColorTxt = viewModel.getVersionText(getRoot().getContext());
        }

        // Uses the same mask without the null check. Even a null presenter therefore resets the
        // backgrounds and the text, and is passed down to the included binding.
        if ((dirtyFlags & 3) != 0) {

            ViewBindingAdapter.setBackground(rootLayout, Converters.convertColorToDrawable(androidColor));

            contentNavigationMenu.setViewModel(viewModel);

            ViewBindingAdapter.setBackground(this.contentFrame, Converters.convertColorToDrawable(androidColor1));

            TextViewBindingAdapter.setText(footerText, androidColorTxt);
        }

        // Runs outside the dirty check, so the included binding's own pending changes are applied
        // on every pass, even when neither bit here was set.
        ViewDataBinding.executeBindingsOn(contentNavigationMenu);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included binding's pending work counts as pending here, because executeBindings runs
        // it.
        if (contentNavigationMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes a full refresh rebuild the included menu, not only
        // this layout.
        contentNavigationMenu.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
