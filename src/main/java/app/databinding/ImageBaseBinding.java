/*
 * Abstract base holding one themed icon view, which subclasses pass in after the binding
 * component, root view and local field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.theme.DefaultColorImageView;

public abstract class ImageBaseBinding extends ViewDataBinding {
  public final DefaultColorImageView ivIcon;

  protected ImageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DefaultColorImageView ivIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
  }
}
