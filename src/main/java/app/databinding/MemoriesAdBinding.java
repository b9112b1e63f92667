/*
 * Abstract binding for a list screen that combines an ad banner, a progress bar, a recycler view
 * and three text views; it holds the views a subclass resolves and passes in constructor order.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ads.FavoritesViewModel;

import com.ixnetro.memorize.views.theme.AppProgressBar;
import com.ixnetro.memorize.views.theme.AppRecyclerViewNormal;
import com.ixnetro.memorize.views.theme.BlackGrayColorTextView;
import com.ixnetro.memorize.views.theme.DefaultColorTextView1;
import com.google.android.gms.ads.AdView;

public abstract class MemoriesAdBinding extends ViewDataBinding {
  public final AdView adView;

  public final AppProgressBar progressBar;

  public final AppRecyclerViewNormal recyclerView;

  public final BlackGrayColorTextView emptyText;

  public final DefaultColorTextView1 titleText;

  public final BlackGrayColorTextView footerText;

  /**
   * Typed as FavoritesViewModel. Nothing here assigns it, so it is null until a subclass sets it.
   */
  protected FavoritesViewModel viewModel;

  /**
   * The two BlackGrayColorTextView arguments, emptyText and footerText, are separated by
   * titleText. Passing them swapped would compile but bind each field to the other's view.
   */
  protected MemoriesAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, AppProgressBar progressBar, AppRecyclerViewNormal recyclerView,
      BlackGrayColorTextView emptyText, DefaultColorTextView1 titleText,
      BlackGrayColorTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.titleText = titleText;
    this.footerText = footerText;
  }
}
