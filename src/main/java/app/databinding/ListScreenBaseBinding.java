/*
 * Abstract base that exposes the views of a list screen as public final fields: an ad banner, a
 * toolbar with a back icon, an action button, a progress bar, a recycler list and several text
 * views. Subclasses look the views up and pass them through the constructor. The parameter order
 * differs from the field order, so match arguments by type and name. Two parameters share the
 * BlackGrayColorTextView type, so swapping tvDate and tvMemoryCount would still compile.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.theme.AppFloatingActionButton;
import com.ixnetro.memorize.views.theme.AppProgressBar;
import com.ixnetro.memorize.views.theme.AppRecyclerViewNormal;
import com.ixnetro.memorize.views.theme.AppToolbar;
import com.ixnetro.memorize.views.theme.BlackGrayColorTextView;
import com.ixnetro.memorize.views.theme.DefaultColorTextView1;
import com.google.android.gms.ads.AdView;

public abstract class ListScreenBaseBinding extends ViewDataBinding {
  public final AdView adView;

  public final BlackGrayColorTextView tvDate;

  public final AppCompatImageView ivBack;

  public final AppToolbar toolbar;

  public final AppFloatingActionButton fabAction;

  public final AppProgressBar progress;

  public final BlackGrayColorTextView tvMemoryCount;

  public final AppCompatTextView tvEmpty;

  public final DefaultColorTextView1 tvNoMemories;

  public final AppRecyclerViewNormal rvList;

  protected ListScreenBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, AppToolbar toolbar, AppFloatingActionButton fabAction,
      AppCompatImageView ivBack, AppProgressBar progress, AppRecyclerViewNormal rvList,
      AppCompatTextView tvEmpty, BlackGrayColorTextView tvDate, BlackGrayColorTextView tvMemoryCount,
      DefaultColorTextView1 tvNoMemories) {
    // The superclass receives the local field count, which is the number of observable fields a
    // subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.toolbar = toolbar;
    this.fabAction = fabAction;
    this.ivBack = ivBack;
    this.progress = progress;
    this.rvList = rvList;
    this.tvEmpty = tvEmpty;
    this.tvDate = tvDate;
    this.tvMemoryCount = tvMemoryCount;
    this.tvNoMemories = tvNoMemories;
  }
}
