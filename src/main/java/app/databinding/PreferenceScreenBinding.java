/*
 * Abstract view holder for a preference screen with a toolbar, an ad banner, an icon, a section
 * layout, two gray checkboxes, a two-button radio group and two text views. It declares no bound
 * variables, so code holding the binding sets every value on these views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.theme.AppCheckboxGray;
import com.ixnetro.memorize.views.theme.AppToolbar;
import com.ixnetro.memorize.views.theme.DefaultColorTextView1;
import com.ixnetro.memorize.views.theme.DefaultWhiteRadioButton;
import com.google.android.gms.ads.AdView;

public abstract class PreferenceScreenBinding extends ViewDataBinding {

    public final AdView adView;

    public final AppCheckboxGray leftCheckbox;

    public final AppCheckboxGray rightCheckbox;

    public final AppCompatImageView iconImage;

    public final LinearLayout sectionLayout;

    public final DefaultWhiteRadioButton firstRadio;

    public final DefaultWhiteRadioButton secondRadio;

    public final RadioGroup radioGroup;

    public final AppToolbar toolbar;

    public final DefaultColorTextView1 firstText;

    public final DefaultColorTextView1 secondText;

    /**
     * Three pairs share a type: the checkboxes, the radio buttons and the texts. Swapping the
     * members of a pair compiles but points each field at the other view, so the order must match
     * what the concrete binding passes.
     */
    protected PreferenceScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
          AdView adView,  AppCheckboxGray leftCheckbox,  AppCheckboxGray rightCheckbox,  AppCompatImageView iconImage,  LinearLayout sectionLayout,  DefaultWhiteRadioButton firstRadio,  DefaultWhiteRadioButton secondRadio,  RadioGroup radioGroup,  AppToolbar toolbar,  DefaultColorTextView1 firstText,  DefaultColorTextView1 secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.leftCheckbox = leftCheckbox;
        this.rightCheckbox = rightCheckbox;
        this.iconImage = iconImage;
        this.sectionLayout = sectionLayout;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.radioGroup = radioGroup;
        this.toolbar = toolbar;
        this.firstText = firstText;
        this.secondText = secondText;
    }

}
