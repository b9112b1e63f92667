package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.theme.DefaultColorTextView1;
import com.ixnetro.memorize.views.theme.DefaultColorTextView2;
import com.ixnetro.memorize.views.theme.ThemeColorTextView;
import com.ixnetro.memorize.views.theme.ThemeImageView;

/**
 * Holds the views of the weather sheet. Each field is final and is assigned once by the subclass
 * constructor.
 */
public abstract class WeatherSheetBinding extends ViewDataBinding {
  public final FrameLayout weatherContainer;

  public final ThemeImageView weatherIcon;

  public final DefaultColorTextView2 locationText;

  public final DefaultColorTextView1 weatherTitle;

  public final DefaultColorTextView1 weatherDescription;

  public final ThemeColorTextView sheetLayoutBase;

  public final DefaultColorTextView2 detailText1;

  public final DefaultColorTextView2 detailText2;

  public final DefaultColorTextView2 detailText3;

  public final DefaultColorTextView2 detailText4;

  /**
   * Views must arrive in this parameter order. The two DefaultColorTextView1 arguments share a
   * type, and so do the four detail texts and locationText, so a swap among them would still
   * compile.
   */
  protected WeatherSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout weatherContainer, ThemeImageView weatherIcon, DefaultColorTextView2 locationText,
      DefaultColorTextView1 weatherTitle, DefaultColorTextView1 weatherDescription,
      ThemeColorTextView sheetLayoutBase, DefaultColorTextView2 detailText1,
      DefaultColorTextView2 detailText2, DefaultColorTextView2 detailText3,
      DefaultColorTextView2 detailText4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.weatherContainer = weatherContainer;
    this.weatherIcon = weatherIcon;
    this.locationText = locationText;
    this.weatherTitle = weatherTitle;
    this.weatherDescription = weatherDescription;
    this.sheetLayoutBase = sheetLayoutBase;
    this.detailText1 = detailText1;
    this.detailText2 = detailText2;
    this.detailText3 = detailText3;
    this.detailText4 = detailText4;
  }
}
