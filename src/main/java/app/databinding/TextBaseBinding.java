/*
 * Abstract base holding a title text view and a LinearLayout container, plus a protected
 * TextViewModel for subclasses to set and bind. The constructor stores only the two views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import launch.TextViewModel;

public abstract class TextBaseBinding extends ViewDataBinding {
  protected TextViewModel viewModel;

  public final AppCompatTextView tvTitle;

  public final LinearLayout container;

  protected TextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tvTitle = tvTitle;
  }
}
