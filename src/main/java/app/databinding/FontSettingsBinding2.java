/*
 * Abstract holder for the font settings screen: an ad view, a toolbar with close and done buttons,
 * and, for both the reader and the editor font, a title, a radio group and a preview text. A
 * subclass passes all ten views to the constructor, which stores them in final fields; no
 * variables are declared.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.theme.AppToolbar;
import com.ixnetro.memorize.views.theme.DefaultColorTextView2;
import com.ixnetro.memorize.views.theme.ThemeGrayTextView;
import com.google.android.gms.ads.AdView;

public abstract class FontSettingsBinding2 extends ViewDataBinding {
  public final AdView adView;

  public final AppCompatImageView closeButton;

  public final AppCompatImageView doneButton;

  public final RadioGroup editorFontGroup;

  public final RadioGroup readerFontGroup;

  public final AppToolbar toolbar;

  public final ThemeGrayTextView readerFontTitle;

  public final DefaultColorTextView2 editorFontPreview;

  public final ThemeGrayTextView editorFontTitle;

  public final DefaultColorTextView2 readerFontPreview;

  /**
   * Parameter order matters beyond types: the two buttons, the two radio groups, the two titles
   * and the two previews each share a type, so swapping a pair still compiles but binds the wrong
   * view.
   */
  protected FontSettingsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, AppCompatImageView closeButton, AppCompatImageView doneButton,
      RadioGroup editorFontGroup, RadioGroup readerFontGroup, AppToolbar toolbar,
      ThemeGrayTextView readerFontTitle, DefaultColorTextView2 editorFontPreview,
      ThemeGrayTextView editorFontTitle, DefaultColorTextView2 readerFontPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.closeButton = closeButton;
    this.doneButton = doneButton;
    this.editorFontGroup = editorFontGroup;
    this.readerFontGroup = readerFontGroup;
    this.toolbar = toolbar;
    this.readerFontTitle = readerFontTitle;
    this.editorFontPreview = editorFontPreview;
    this.editorFontTitle = editorFontTitle;
    this.readerFontPreview = readerFontPreview;
  }
}
