/*
 * Abstract binding for the tags print-select dialog layout, holding eight views that a subclass
 * resolves. The static inflate methods are the entry point: they inflate that layout without a
 * parent and return the binding the library builds for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.AppRecyclerViewNormal;
import com.ixnetro.memorize.views.theme.AppToolbar;
import com.ixnetro.memorize.views.theme.AppView;
import com.ixnetro.memorize.views.theme.DefaultColorTextView1;
import com.ixnetro.memorize.views.theme.MemorizeEditText;

public abstract class DialogTagsPrintSelectBinding extends ViewDataBinding {
  public final MemorizeEditText editText;

  public final AppCompatImageView imageView;

  public final LinearLayout container;

  public final AppRecyclerViewNormal recyclerView;

  public final AppToolbar toolbar;

  public final DefaultColorTextView1 titleText;

  public final AppCompatTextView subtitleText;

  public final AppView contentView;

  /**
   * Arguments are stored in the given order, so a subclass must pass the views in exactly this
   * sequence; swapping two views of the same type would compile but bind the wrong view.
   */
  protected DialogTagsPrintSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MemorizeEditText editText, AppCompatImageView imageView, LinearLayout container,
      AppRecyclerViewNormal recyclerView, AppToolbar toolbar, DefaultColorTextView1 titleText,
      AppCompatTextView subtitleText, AppView contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.imageView = imageView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentView = contentView;
  }

  public static DialogTagsPrintSelectBinding inflate(LayoutInflater inflater) {
    // Uses the application-wide default DataBindingComponent, which is null unless one was set
    // through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTagsPrintSelectBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passing a null parent with attach set to false leaves the root detached, so the caller must
    // add getRoot() to its own container or dialog.
    return ViewDataBinding.<DialogTagsPrintSelectBinding>inflateInternal(inflater, R.layout.dialog_tags_print_select, null, false, component);
  }
}
