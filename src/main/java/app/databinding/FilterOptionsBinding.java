/*
 * Abstract binding for a filter and settings options panel, holding its fifty views so screens can
 * read and toggle them without findViewById; AdContainerBinding embeds one as settingsBinding. The
 * views fall into eight row containers, nineteen checkboxes, sixteen labels plus one header, and
 * six dividers. A subclass resolves them and passes them to the constructor in declaration order.
 * setViewModel is the only member that takes a SettingsPresenter.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.di.settings.SettingsPresenter;

import com.ixnetro.memorize.views.theme.AppCheckbox;
import com.ixnetro.memorize.views.theme.AppView;
import com.ixnetro.memorize.views.theme.DefaultColorTextView2;
import com.ixnetro.memorize.views.theme.ThemeColorTextView;

public abstract class FilterOptionsBinding extends ViewDataBinding {
  /**
   * Row containers. Hiding one of them hides every view inside it, which takes a single call
   * instead of toggling its checkboxes one by one.
   */
  public final LinearLayoutCompat layoutCategory;

  public final LinearLayoutCompat layoutSort;

  public final LinearLayoutCompat layoutView;

  public final LinearLayoutCompat layoutDate;

  public final LinearLayoutCompat layoutTags;

  public final LinearLayoutCompat layoutColor;

  public final LinearLayoutCompat layoutSize;

  public final LinearLayoutCompat layoutFont;

  /**
   * The checkboxes are numbered by position only, and the code checks nothing about that number,
   * so a caller must learn from the layout which option each index represents.
   */
  public final AppCheckbox checkboxOption1;

  public final AppCheckbox checkboxOption2;

  public final AppCheckbox checkboxOption3;

  public final AppCheckbox checkboxOption4;

  public final AppCheckbox checkboxOption5;

  public final AppCheckbox checkboxOption6;

  public final AppCheckbox checkboxOption7;

  public final AppCheckbox checkboxOption8;

  public final AppCheckbox checkboxOption9;

  public final AppCheckbox checkboxOption10;

  public final AppCheckbox checkboxOption11;

  public final AppCheckbox checkboxOption12;

  public final AppCheckbox checkboxOption13;

  public final AppCheckbox checkboxOption14;

  public final AppCheckbox checkboxOption15;

  public final AppCheckbox checkboxOption16;

  public final AppCheckbox checkboxOption17;

  public final AppCheckbox checkboxOption18;

  public final AppCheckbox checkboxOption19;

  /**
   * There are sixteen labels but nineteen checkboxes, so a label index cannot be assumed to match
   * a checkbox index.
   */
  public final DefaultColorTextView2 labelText1;

  public final DefaultColorTextView2 labelText2;

  public final DefaultColorTextView2 labelText3;

  public final DefaultColorTextView2 labelText4;

  public final DefaultColorTextView2 labelText5;

  public final DefaultColorTextView2 labelText6;

  public final DefaultColorTextView2 labelText7;

  public final DefaultColorTextView2 labelText8;

  public final DefaultColorTextView2 labelText9;

  public final DefaultColorTextView2 labelText10;

  /**
   * The lone ThemeColorTextView sits between labelText10 and labelText11 in both the field list
   * and the constructor, which breaks the label numbering within the argument sequence.
   */
  public final ThemeColorTextView headerText;

  public final DefaultColorTextView2 labelText11;

  public final DefaultColorTextView2 labelText12;

  public final DefaultColorTextView2 labelText13;

  public final DefaultColorTextView2 labelText14;

  public final DefaultColorTextView2 labelText15;

  public final DefaultColorTextView2 labelText16;

  /**
   * Six divider views; they are the last six constructor arguments.
   */
  public final AppView dividerView1;

  public final AppView dividerView2;

  public final AppView dividerView3;

  public final AppView dividerView4;

  public final AppView dividerView5;

  public final AppView dividerView6;

  /**
   * Nothing in this class assigns it, so it stays null until a subclass does.
   */
  protected SettingsPresenter viewModel;

  /**
   * Fifty view arguments follow the three base ones and are copied field by field in the same
   * order. Because many share a type, a subclass passing them out of order would compile yet wire
   * the wrong view.
   */
  protected FilterOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat layoutCategory, LinearLayoutCompat layoutSort,
      LinearLayoutCompat layoutView, LinearLayoutCompat layoutDate, LinearLayoutCompat layoutTags,
      LinearLayoutCompat layoutColor, LinearLayoutCompat layoutSize, LinearLayoutCompat layoutFont,
      AppCheckbox checkboxOption1, AppCheckbox checkboxOption2, AppCheckbox checkboxOption3,
      AppCheckbox checkboxOption4, AppCheckbox checkboxOption5, AppCheckbox checkboxOption6,
      AppCheckbox checkboxOption7, AppCheckbox checkboxOption8, AppCheckbox checkboxOption9,
      AppCheckbox checkboxOption10, AppCheckbox checkboxOption11, AppCheckbox checkboxOption12,
      AppCheckbox checkboxOption13, AppCheckbox checkboxOption14, AppCheckbox checkboxOption15,
      AppCheckbox checkboxOption16, AppCheckbox checkboxOption17, AppCheckbox checkboxOption18,
      AppCheckbox checkboxOption19, DefaultColorTextView2 labelText1,
      DefaultColorTextView2 labelText2, DefaultColorTextView2 labelText3,
      DefaultColorTextView2 labelText4, DefaultColorTextView2 labelText5,
      DefaultColorTextView2 labelText6, DefaultColorTextView2 labelText7,
      DefaultColorTextView2 labelText8, DefaultColorTextView2 labelText9,
      DefaultColorTextView2 labelText10, ThemeColorTextView headerText,
      DefaultColorTextView2 labelText11, DefaultColorTextView2 labelText12,
      DefaultColorTextView2 labelText13, DefaultColorTextView2 labelText14,
      DefaultColorTextView2 labelText15, DefaultColorTextView2 labelText16, AppView dividerView1,
      AppView dividerView2, AppView dividerView3, AppView dividerView4, AppView dividerView5,
      AppView dividerView6) {
    // The base constructor must run first, as Java requires, storing the root and local field
    // count before the view fields are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCategory = layoutCategory;
    this.layoutSort = layoutSort;
    this.layoutView = layoutView;
    this.layoutDate = layoutDate;
    this.layoutTags = layoutTags;
    this.layoutColor = layoutColor;
    this.layoutSize = layoutSize;
    this.layoutFont = layoutFont;
    this.checkboxOption1 = checkboxOption1;
    this.checkboxOption2 = checkboxOption2;
    this.checkboxOption3 = checkboxOption3;
    this.checkboxOption4 = checkboxOption4;
    this.checkboxOption5 = checkboxOption5;
    this.checkboxOption6 = checkboxOption6;
    this.checkboxOption7 = checkboxOption7;
    this.checkboxOption8 = checkboxOption8;
    this.checkboxOption9 = checkboxOption9;
    this.checkboxOption10 = checkboxOption10;
    this.checkboxOption11 = checkboxOption11;
    this.checkboxOption12 = checkboxOption12;
    this.checkboxOption13 = checkboxOption13;
    this.checkboxOption14 = checkboxOption14;
    this.checkboxOption15 = checkboxOption15;
    this.checkboxOption16 = checkboxOption16;
    this.checkboxOption17 = checkboxOption17;
    this.checkboxOption18 = checkboxOption18;
    this.checkboxOption19 = checkboxOption19;
    this.labelText1 = labelText1;
    this.labelText2 = labelText2;
    this.labelText3 = labelText3;
    this.labelText4 = labelText4;
    this.labelText5 = labelText5;
    this.labelText6 = labelText6;
    this.labelText7 = labelText7;
    this.labelText8 = labelText8;
    this.labelText9 = labelText9;
    this.labelText10 = labelText10;
    this.headerText = headerText;
    this.labelText11 = labelText11;
    this.labelText12 = labelText12;
    this.labelText13 = labelText13;
    this.labelText14 = labelText14;
    this.labelText15 = labelText15;
    this.labelText16 = labelText16;
    this.dividerView1 = dividerView1;
    this.dividerView2 = dividerView2;
    this.dividerView3 = dividerView3;
    this.dividerView4 = dividerView4;
    this.dividerView5 = dividerView5;
    this.dividerView6 = dividerView6;
  }

  /**
   * Its effect on viewModel and on the views is left to the subclass.
   */
  public abstract void setViewModel(SettingsPresenter viewModel);
}
