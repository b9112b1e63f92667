/*
 * Abstract holder for a weather and location sheet: a container, a weather icon, a location text,
 * a weather title and description, a base text view and four location action texts. A subclass
 * supplies all ten views through the constructor, which stores them in final fields. No variables
 * or setters are declared, so the class only gives typed access to the views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.theme.DefaultColorTextView1;
import com.ixnetro.memorize.views.theme.DefaultColorTextView2;
import com.ixnetro.memorize.views.theme.ThemeColorTextView;
import com.ixnetro.memorize.views.theme.ThemeImageView;

public abstract class WeatherSheetBinding extends ViewDataBinding {
  public final FrameLayout weatherContainer;

  public final ThemeImageView weatherIcon;

  public final DefaultColorTextView2 locationText;

  public final DefaultColorTextView1 weatherTitle;

  public final DefaultColorTextView1 weatherDescription;

  public final ThemeColorTextView sheetLayoutBase;

  public final DefaultColorTextView2 textViewOnMap;

  public final DefaultColorTextView2 textSelectLocation;

  public final DefaultColorTextView2 textPreviousLocations;

  public final DefaultColorTextView2 textRemoveLocation;

  /**
   * Views must arrive in this parameter order. The two DefaultColorTextView1 arguments share a
   * type, and so do the four action texts and locationText, so a swap among them would still
   * compile.
   */
  protected WeatherSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout weatherContainer, ThemeImageView weatherIcon, DefaultColorTextView2 locationText,
      DefaultColorTextView1 weatherTitle, DefaultColorTextView1 weatherDescription,
      ThemeColorTextView sheetLayoutBase, DefaultColorTextView2 textViewOnMap,
      DefaultColorTextView2 textSelectLocation, DefaultColorTextView2 textPreviousLocations,
      DefaultColorTextView2 textRemoveLocation) {
    // The base constructor must run first; it receives the binding component, root and local field
    // count before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.weatherContainer = weatherContainer;
    this.weatherIcon = weatherIcon;
    this.locationText = locationText;
    this.weatherTitle = weatherTitle;
    this.weatherDescription = weatherDescription;
    this.sheetLayoutBase = sheetLayoutBase;
    this.textViewOnMap = textViewOnMap;
    this.textSelectLocation = textSelectLocation;
    this.textPreviousLocations = textPreviousLocations;
    this.textRemoveLocation = textRemoveLocation;
  }
}
