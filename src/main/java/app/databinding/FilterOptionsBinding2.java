package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.di.settings.SettingsPresenter;

import com.ixnetro.memorize.views.theme.AppCheckbox;
import com.ixnetro.memorize.views.theme.AppView;
import com.ixnetro.memorize.views.theme.DefaultColorTextView2;

/**
 * View references for the filter and settings options, with a presenter that subclasses bind
 * through setSettings.
 */
public abstract class FilterOptionsBinding2 extends ViewDataBinding {

    public final AppCheckbox rightCheckbox;

    public final AppCheckbox autoUpdateCheckbox;

    public final AppCheckbox frontCameraCheckbox;

    public final DefaultColorTextView2 headerText;

    public final DefaultColorTextView2 autoDateText;

    public final DefaultColorTextView2 backgroundImage;

    public final DefaultColorTextView2 colorHeader;

    public final DefaultColorTextView2 countText;

    public final DefaultColorTextView2 dateOptionsText;

    public final DefaultColorTextView2 favoritesText;

    public final DefaultColorTextView2 orderText;

    public final DefaultColorTextView2 sortText;

    public final AppView rootView;

    public final LinearLayoutCompat firstSection;

    public final LinearLayoutCompat secondSection;

    public final LinearLayoutCompat thirdSection;

    public final LinearLayoutCompat fourthSection;

    public final DefaultColorTextView2 starImage;

    public final DefaultColorTextView2 underline;

    public final DefaultColorTextView2 underline2;

    public final DefaultColorTextView2 underline3;

    public final DefaultColorTextView2 underline4;

    /**
     * Stays null until a subclass stores a presenter through setSettings.
     */
    protected SettingsPresenter settings;

    /**
     * There are twenty-two views in this positional order, which differs from the field
     * declarations. A subclass must pass them exactly in this order, because several share the
     * DefaultColorTextView2 type and a swap would still compile.
     */
    protected FilterOptionsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
          AppView rootView,  DefaultColorTextView2 headerText,  LinearLayoutCompat firstSection,  LinearLayoutCompat secondSection,  LinearLayoutCompat thirdSection,  LinearLayoutCompat fourthSection,  AppCheckbox rightCheckbox,  AppCheckbox autoUpdateCheckbox,  AppCheckbox frontCameraCheckbox,  DefaultColorTextView2 autoDateText,  DefaultColorTextView2 backgroundImage,  DefaultColorTextView2 colorHeader,  DefaultColorTextView2 countText,  DefaultColorTextView2 dateOptionsText,  DefaultColorTextView2 favoritesText,  DefaultColorTextView2 orderText,  DefaultColorTextView2 sortText,  DefaultColorTextView2 starImage,  DefaultColorTextView2 underline,  DefaultColorTextView2 underline2,  DefaultColorTextView2 underline3,  DefaultColorTextView2 underline4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
        this.headerText = headerText;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
        this.fourthSection = fourthSection;
        this.rightCheckbox = rightCheckbox;
        this.autoUpdateCheckbox = autoUpdateCheckbox;
        this.frontCameraCheckbox = frontCameraCheckbox;
        this.autoDateText = autoDateText;
        this.backgroundImage = backgroundImage;
        this.colorHeader = colorHeader;
        this.countText = countText;
        this.dateOptionsText = dateOptionsText;
        this.favoritesText = favoritesText;
        this.orderText = orderText;
        this.sortText = sortText;
        this.starImage = starImage;
        this.underline = underline;
        this.underline2 = underline2;
        this.underline3 = underline3;
        this.underline4 = underline4;
    }

    /**
     * Each subclass decides how the presenter is stored and when its views are refreshed.
     */
    public abstract void setSettings(SettingsPresenter settings);

}
