/*
 * Holds the statistics screen's ad banner, settings card, statistics list and LinearLayout
 * container as public final fields, set once from a subclass's mapped views. It also keeps a
 * protected StatsViewModel slot for a subclass setter.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.theme.AppRecyclerView;
import com.ixnetro.memorize.views.theme.SettingsCardView;
import com.google.android.gms.ads.AdView;

import app.stats.StatsViewModel;

public abstract class BaseStatisticsBinding extends ViewDataBinding {
    @NonNull
    public final AdView adView;
    @NonNull
    public final SettingsCardView settingsCard;
    @NonNull
    public final AppRecyclerView statisticsList;
    @NonNull
    public final LinearLayout container;
    /**
     * This is null until a subclass sets it, and nothing in this class reads it.
     */
    protected StatsViewModel statistics;

    protected BaseStatisticsBinding(Object bindingComponent, View root, int localFieldCount,
                                    AdView adView,
                                    SettingsCardView settingsCard,
                                    AppRecyclerView statisticsList,
                                    LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.settingsCard = settingsCard;
        this.statisticsList = statisticsList;
        this.container = container;
    }
}
