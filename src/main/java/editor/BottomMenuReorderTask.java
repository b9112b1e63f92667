/*
 * Shows the primary bottom-menu order dialog for the editor. Saving it makes the presenter move
 * the given layout's children into the stored primary order.
 */
package editor;

import android.widget.LinearLayout;

import com.ixnetro.memorize.ui.edit.EditActivity;

import menu.editor.PrimaryMenuOrderDialog;

final class BottomMenuReorderTask extends PrimaryMenuOrderDialog {
  public final  EditPresenter presenter;
  
  public final  LinearLayout layout;
  
  BottomMenuReorderTask(EditActivity paramEditActivity, EditPresenter paramEditPresenter, LinearLayout paramLinearLayout) {
    super(paramEditActivity);
    this.presenter = paramEditPresenter;
    this.layout = paramLinearLayout;
  }
  
  @Override
  public void onMenuSaved() {
    this.presenter.reorderMainBottomMenu(this.layout);
  }
}
