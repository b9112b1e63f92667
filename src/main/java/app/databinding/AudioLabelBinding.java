/*
 * Abstract binding that exposes one edit field for an audio label, supplied by a subclass
 * constructor; it declares no bindable variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.theme.MemorizeEditText;

public abstract class AudioLabelBinding extends ViewDataBinding {
  public final MemorizeEditText audioLabelEdit;

  protected AudioLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MemorizeEditText audioLabelEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioLabelEdit = audioLabelEdit;
  }
}
