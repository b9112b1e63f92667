/*
 * Assigns the presenter straight into EditActivity's field, which must therefore stay public.
 */
package editor;

import com.ixnetro.memorize.ui.edit.EditActivity;

public final class EditActivityMembersInjector {
  public static void injectPresenter(EditActivity instance, EditPresenter presenter) {
    instance.presenter = presenter;
  }
}
