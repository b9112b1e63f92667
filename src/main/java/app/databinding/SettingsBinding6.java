/*
 * Abstract holder for a purchases settings layout: it keeps a button, a settings card, a divider,
 * a progress bar, a list and an empty text as public final fields, plus a protected
 * PurchasesPresenter slot. The constructor forwards the component, root and observed field count
 * to ViewDataBinding, then stores the six views. mViewModel is not set here and stays null until a
 * subclass assigns it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.purchases.PurchasesPresenter;
import com.ixnetro.memorize.views.theme.AppProgressBar;
import com.ixnetro.memorize.views.theme.AppRecyclerView;
import com.ixnetro.memorize.views.theme.AppView;
import com.ixnetro.memorize.views.theme.SettingsCardView;
import com.ixnetro.memorize.views.theme.ThemeBackgroundButton;
import com.ixnetro.memorize.views.theme.ThemeColorTextView;

public abstract class SettingsBinding6 extends ViewDataBinding {
    public final ThemeBackgroundButton button;
    public final SettingsCardView settingsCard;
    public final AppView divider;
    public final AppProgressBar progress;
    public final AppRecyclerView list;
    public final ThemeColorTextView emptyText;
    protected PurchasesPresenter mViewModel;

    protected SettingsBinding6(Object obj, View view, int i, ThemeBackgroundButton themeColorButton
            , SettingsCardView linearLayout, AppView appView, AppProgressBar appProgressBar
            , AppRecyclerView appRecyclerView, ThemeColorTextView themeColorTextView) {
        super(obj, view, i);
        this.button = themeColorButton;
        this.settingsCard = linearLayout;
        this.divider = appView;
        this.progress = appProgressBar;
        this.list = appRecyclerView;
        this.emptyText = themeColorTextView;
    }
}
