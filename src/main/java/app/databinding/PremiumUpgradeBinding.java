/*
 * Binds the premium upgrade layout onto the SettingsBinding6 base. mapBindings collects seven
 * slots, with the root at 0 and six id-mapped views at 1 to 6, which the private constructor casts
 * and passes in the base constructor's parameter order. A PurchasesPresenter arrives through
 * setVariable with id 4 or through setViewModel and is stored in mViewModel. No expressions are
 * evaluated, so the flags only record that a rebind was requested: invalidateAll sets bit 0x2,
 * executeBindings clears the flags and hasPendingBindings reports whether any bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.AppProgressBar;
import com.ixnetro.memorize.views.theme.AppRecyclerView;
import com.ixnetro.memorize.views.theme.AppView;
import com.ixnetro.memorize.views.theme.SettingsCardView;
import com.ixnetro.memorize.views.theme.ThemeBackgroundButton;
import com.ixnetro.memorize.views.theme.ThemeColorTextView;

import androidx.databinding.DataBindingComponent;

import app.purchases.PurchasesPresenter;

public class PremiumUpgradeBinding extends SettingsBinding6 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.textPremiumUser, 1);
        viewsWithIds.put(R.id.premiumDivider, 2);
        viewsWithIds.put(R.id.progress, 3);
        viewsWithIds.put(R.id.cardView, 4);
        viewsWithIds.put(R.id.rvUpgradeOptions, 5);
        viewsWithIds.put(R.id.btnFeatures, 6);
    }

    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;


    public PremiumUpgradeBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }

    private PremiumUpgradeBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The arguments go to the base constructor as button, card, divider, progress bar, list
        // and premium-user text. This is not the slot order of the id map.
        super(bindingComponent, root, 0
                , (ThemeBackgroundButton) views[6]
                , (SettingsCardView) views[4]
                , (AppView) views[2]
                , (AppProgressBar) views[3]
                , (AppRecyclerView) views[5]
                , (ThemeColorTextView) views[1]
        );

        rootLayout = (LinearLayout) views[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only id 4. Any other id returns false and leaves the binding unchanged, and a
        // non-presenter value under id 4 fails the cast.
        if (4 == variableId) {
            setViewModel((PurchasesPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PurchasesPresenter viewModel) {
        // Only assigns the field. Nothing is marked dirty or rebound, so the views do not change
        // when the presenter is set.
        this.mViewModel = viewModel;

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
            // Overwrites the flags with 0x2. executeBindings resets them to 0 whatever bits they
            // hold.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
