/*
 * Abstract binding for a list with a progress bar, a title and a description text; it holds the
 * four views a subclass resolves and passes in constructor order.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.presenter.PhotoPresenter;

import com.ixnetro.memorize.views.theme.AppProgressBar;
import com.ixnetro.memorize.views.theme.AppRecyclerViewNormal;
import com.ixnetro.memorize.views.theme.DefaultColorTextView1;
import com.ixnetro.memorize.views.theme.DefaultColorTextView2;

public abstract class ProgressListBinding2 extends ViewDataBinding {
  public final AppProgressBar progressBar;

  public final AppRecyclerViewNormal recyclerView;

  public final DefaultColorTextView2 descriptionText;

  public final DefaultColorTextView1 titleText;

  /**
   * Typed as PhotoPresenter. Nothing here assigns it, so it stays null until a subclass does.
   */
  protected PhotoPresenter viewModel;

  /**
   * The two text views differ in type, so passing them swapped would fail to compile rather than
   * bind the wrong view.
   */
  protected ProgressListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppProgressBar progressBar, AppRecyclerViewNormal recyclerView,
      DefaultColorTextView2 descriptionText, DefaultColorTextView1 titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }
}
