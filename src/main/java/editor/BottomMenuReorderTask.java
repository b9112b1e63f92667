package editor;

import android.widget.LinearLayout;

import com.ixnetro.memorize.ui.edit.EditActivity;

import menu.BottomMenuDialog;

/**
 * Menu dialog for the main bottom menu. After a reorder, the layout's children are rearranged to
 * the stored order.
 */
final class BottomMenuReorderTask extends BottomMenuDialog {
  public final  EditPresenter presenter;
  
  public final  LinearLayout layout;
  
  BottomMenuReorderTask(EditActivity paramEditActivity, EditPresenter paramEditPresenter, LinearLayout paramLinearLayout) {
    super(paramEditActivity);
    this.presenter = paramEditPresenter;
    this.layout = paramLinearLayout;
  }
  
  @Override
  public void onMenuReordered() {
    this.presenter.reorderMainBottomMenu(this.layout);
  }
}
