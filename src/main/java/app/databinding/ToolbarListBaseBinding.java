/*
 * Abstract base that exposes a toolbar, an ad banner, a media recycler list, a progress bar and an
 * empty-state text as public final fields. They are filled once from the constructor arguments
 * after the superclass records the binding component, root and local field count. It binds nothing
 * itself; subclasses locate the views and pass them in.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.theme.AppProgressBar;
import com.ixnetro.memorize.views.theme.AppRecyclerViewNormal;
import com.ixnetro.memorize.views.theme.AppToolbar;
import com.ixnetro.memorize.views.theme.DefaultColorTextView1;
import com.google.android.gms.ads.AdView;

public abstract class ToolbarListBaseBinding extends ViewDataBinding {
  public final DefaultColorTextView1 tvEmpty;

  public final AdView adView;

  public final AppRecyclerViewNormal rvMedia;

  public final AppToolbar toolbar;

  public final AppProgressBar progress;

  protected ToolbarListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, AppProgressBar progress, AppRecyclerViewNormal rvMedia, AppToolbar toolbar,
      DefaultColorTextView1 tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.progress = progress;
    this.rvMedia = rvMedia;
    this.toolbar = toolbar;
    this.tvEmpty = tvEmpty;
  }
}
