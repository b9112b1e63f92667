/*
 * Abstract view holder for a settings-style layout with four sections, three checkboxes and many
 * tappable text rows, plus a SettingsPresenter slot that a concrete subclass fills through
 * setSettings. The views are fixed at construction, so the presenter is the only part that can
 * change afterwards. How a new presenter updates the views is left to the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.di.settings.SettingsPresenter;

import com.ixnetro.memorize.views.theme.AppCheckbox;
import com.ixnetro.memorize.views.theme.AppView;
import com.ixnetro.memorize.views.theme.DefaultColorTextView2;

public abstract class FilterOptionsBinding2 extends ViewDataBinding {

    public final AppCheckbox secondCheckbox;

    public final AppCheckbox firstCheckbox;

    public final AppCheckbox thirdCheckbox;

    public final DefaultColorTextView2 headerText;

    public final DefaultColorTextView2 editorFontSizeText;

    public final DefaultColorTextView2 supportText;

    public final DefaultColorTextView2 listStyleText;

    public final DefaultColorTextView2 tabsText;

    public final DefaultColorTextView2 logoutText;

    public final DefaultColorTextView2 aboutText;

    public final DefaultColorTextView2 launchPageText;

    public final DefaultColorTextView2 listDateTypeText;

    public final AppView rootView;

    public final LinearLayoutCompat firstSection;

    public final LinearLayoutCompat secondSection;

    public final LinearLayoutCompat thirdSection;

    public final LinearLayoutCompat fourthSection;

    public final DefaultColorTextView2 resetSettingsText;

    public final DefaultColorTextView2 fontSizeText;

    public final DefaultColorTextView2 helpText;

    public final DefaultColorTextView2 metadataText;

    public final DefaultColorTextView2 tabOrderText;

    /**
     * Nothing in this class assigns the presenter, so it stays null until a subclass stores one.
     */
    protected SettingsPresenter settings;

    /**
     * Parameters come in an order unlike the field declarations. Fourteen of them share the
     * DefaultColorTextView2 type and three share AppCheckbox, and the four sections share
     * LinearLayoutCompat. Callers must therefore keep the exact positional order, because a swap
     * compiles and silently binds the wrong view to a field.
     */
    protected FilterOptionsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
          AppView rootView,  DefaultColorTextView2 headerText,  LinearLayoutCompat firstSection,  LinearLayoutCompat secondSection,  LinearLayoutCompat thirdSection,  LinearLayoutCompat fourthSection,  AppCheckbox secondCheckbox,  AppCheckbox firstCheckbox,  AppCheckbox thirdCheckbox,  DefaultColorTextView2 editorFontSizeText,  DefaultColorTextView2 supportText,  DefaultColorTextView2 listStyleText,  DefaultColorTextView2 tabsText,  DefaultColorTextView2 logoutText,  DefaultColorTextView2 aboutText,  DefaultColorTextView2 launchPageText,  DefaultColorTextView2 listDateTypeText,  DefaultColorTextView2 resetSettingsText,  DefaultColorTextView2 fontSizeText,  DefaultColorTextView2 helpText,  DefaultColorTextView2 metadataText,  DefaultColorTextView2 tabOrderText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
        this.headerText = headerText;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
        this.fourthSection = fourthSection;
        this.secondCheckbox = secondCheckbox;
        this.firstCheckbox = firstCheckbox;
        this.thirdCheckbox = thirdCheckbox;
        this.editorFontSizeText = editorFontSizeText;
        this.supportText = supportText;
        this.listStyleText = listStyleText;
        this.tabsText = tabsText;
        this.logoutText = logoutText;
        this.aboutText = aboutText;
        this.launchPageText = launchPageText;
        this.listDateTypeText = listDateTypeText;
        this.resetSettingsText = resetSettingsText;
        this.fontSizeText = fontSizeText;
        this.helpText = helpText;
        this.metadataText = metadataText;
        this.tabOrderText = tabOrderText;
    }

    /**
     * Left to the concrete subclass, which decides how a new presenter reaches the views and
     * whether a rebind is requested.
     */
    public abstract void setSettings(SettingsPresenter settings);

}
