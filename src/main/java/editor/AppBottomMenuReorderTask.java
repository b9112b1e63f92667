/*
 * Shows the secondary bottom-menu order dialog for the editor. When the user saves the new order,
 * it asks the presenter to re-sort the given layout's children into the stored secondary order.
 */
package editor;

import com.ixnetro.memorize.ui.edit.EditActivity;
import com.ixnetro.memorize.views.theme.AppLinearLayout;

import menu.editor.SecondaryMenuOrderDialog;

final class AppBottomMenuReorderTask extends SecondaryMenuOrderDialog {
  public final  EditPresenter presenter;
  
  public final  AppLinearLayout layout;
  
  AppBottomMenuReorderTask(EditActivity paramEditActivity, EditPresenter paramEditPresenter, AppLinearLayout paramAppLinearLayout) {
    super(paramEditActivity);
    this.presenter = paramEditPresenter;
    this.layout = paramAppLinearLayout;
  }
  
  @Override
  public void onMenuSaved() {
    this.presenter.reorderSecondaryBottomMenu(this.layout);
  }
}
