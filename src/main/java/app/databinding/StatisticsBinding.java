/*
 * Binds the statistics layout. mapBindings fills a four-slot array: slot 0, a LinearLayout, serves
 * as both the root and the superclass's container field, and slots 1 to 3 become the card, list
 * and ad view. A StatsViewModel can be stored through setVariable with id 4 or through
 * setStatistics. executeBindings only clears the dirty flags, so no view is updated from it here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.AppRecyclerView;
import com.ixnetro.memorize.views.theme.SettingsCardView;
import com.google.android.gms.ads.AdView;

import androidx.databinding.DataBindingComponent;
import app.stats.StatsViewModel;

public class StatisticsBinding extends BaseStatisticsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.cardView, 1);
        viewIds.put(R.id.rvStatistics, 2);
        viewIds.put(R.id.adView, 3);
    }

    private long dirtyFlags = -1L;

    public StatisticsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The count 4 is the root slot plus the three ids registered above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewIds));

    }

    private StatisticsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0,
                (AdView) bindings[3],
                (SettingsCardView) bindings[1],
                (AppRecyclerView) bindings[2],
                (LinearLayout) bindings[0]);
        // The root is the container field itself, so its mapping tag is cleared through that field
        // before setRootTag stores this binding on the view.
        this.container.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            this.setStatistics((StatsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStatistics(@Nullable StatsViewModel statistics) {
        this.statistics = statistics;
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
            // 0x2 means everything is invalidated, and hasPendingBindings stays true until the
            // next executeBindings resets the flags.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
