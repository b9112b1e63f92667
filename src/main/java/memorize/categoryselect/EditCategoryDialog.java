/*
 * Shows the add-category layout prefilled with an existing category's name and color, and saves
 * changes to it. save() writes the new name and color onto the passed-in category object, then
 * persists that object through updateCategory. On failure it restores the previous values and
 * shows a retry toast. When nothing differs, it only closes. Like the add dialog, dialog and b
 * exist only after show(), and selectedColor is shared between the picker and save().
 */
package memorize.categoryselect;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.databinding.CategoryEditBaseBinding;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.database.entity.Category;

import app.dialog.ThemedDialog;

import java.util.List;

import app.ext.AdViewKt;

import app.export.ColorPickListener;
import app.export.ColorPickerDialog;

import app.data.SettingsProvider;

import kotlin.text.StringsKt;

public final class EditCategoryDialog {

  private final Context context;
  private final SettingsProvider dataManager;
  private final List<String> existingCategories;
  private final CategoryEditListener listener;
  private int selectedColor;
  private Dialog dialog;
  /**
   * The same object the caller passed in. It is mutated in place, so the caller's reference sees
   * the new values once save() succeeds.
   */
  private Category category;
  private CategoryEditBaseBinding b;

  public EditCategoryDialog(
      @NonNull Context context,
      @NonNull Category category,
      @NonNull SettingsProvider dataManager,
      @NonNull List<String> existingCategories,
      @Nullable CategoryEditListener listener) {
    this.context = context;
    this.category = category;
    this.dataManager = dataManager;
    this.existingCategories = existingCategories;
    this.listener = listener;

    // The picker starts from the category's current color rather than a random one.
    selectedColor = category.getColor();
  }

  private void onColorClick(View v) {
    showColorPicker();
  }

  private void onCancelClick(View v) {
    dialog.onBackPressed();
  }

  private void onSaveClick(View v) {
    save();
  }

  private void initViews() {
    AdViewKt.loadAd(b.adView);
    // The layout is shared with the add dialog, so its title is replaced here.
    b.titleText.setText(context.getString(R.string.edit_category));
    b.categoryNameInput.setText(category.getName());
    // Places the cursor after the prefilled name, so typing appends to it.
    b.categoryNameInput.setSelection(b.categoryNameInput.getText().length());
    b.categoryNameInput.requestFocus();
    b.colorIcon.setBackgroundColor(selectedColor);

    b.colorContainer.setOnClickListener(this::onColorClick);
    b.closeIcon.setOnClickListener(this::onCancelClick);
    b.doneIcon.setOnClickListener(this::onSaveClick);
  }

  private void save() {
    String categoryName = StringsKt.trim((CharSequence) String.valueOf(b.categoryNameInput.getText())).toString();
    if (categoryName.isEmpty()) return;

    // The duplicate check runs before the isSame comparison, against every name in
    // existingCategories.
    if (existingCategories.contains(categoryName)) {
      Toast.makeText(context, context.getString(R.string.category_is_available), Toast.LENGTH_LONG)
          .show();
      return;
    }

    Category updatedCategory = new Category(StringsKt.trim((CharSequence) categoryName).toString(), selectedColor);
    // Only when isSame reports a difference are the object mutated and the database written.
    if (!category.isSame(updatedCategory)) {
      // Old values are captured so the error handler can roll back the in-place mutation.
      final String oldName = category.getName();
      final int oldColor = category.getColor();
      // The shared object is mutated before updateCategory, because that call receives this same
      // instance.
      category.setName(updatedCategory.getName());
      category.setColor(updatedCategory.getColor());

      new CompositeDisposable()
          .add(
              dataManager
                  .updateCategory(category)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(
                      it -> {
                        // On success the dialog closes first, then the listener receives the
                        // already-mutated category.
                        dialog.onBackPressed();

                        if (listener != null) listener.onCategoryEdited(category);
                      },
                      throwable -> {
                        // Restoring the old name and color keeps the caller's object matching the
                        // stored row. The dialog stays open so the user can retry.
                        category.setName(oldName);
                        category.setColor(oldColor);
                        Toast.makeText(context, R.string.try_again, Toast.LENGTH_LONG).show();
                        throwable.printStackTrace();
                      }));
    } else {
      // With nothing changed, the dialog closes without a database write and without notifying the
      // listener.
      dialog.onBackPressed();
    }
  }

  private void showColorPicker() {
    int[] colors = context.getResources().getIntArray(R.array.theme_colors);
    new ColorPickerDialog(
            context,
            context.getString(R.string.color),
            selectedColor,
            colors,
            new ColorPickListener() {
              @Override
              public void onColorSelected(int color) {
                // A color value of 0 is ignored, so the current selection stays.
                if (color == 0) return;

                selectedColor = color;
                b.colorIcon.setBackgroundColor(selectedColor);
              }
            })
        .show();
  }

  public void show() {
    // Unlike the add dialog, there is no category limit check here before the dialog is built.
    dialog =
        new ThemedDialog(context, R.style.FullScreenDialog) {
          @Override
          public void onBackPressed() {
            dialog.dismiss();
          }
        };
    Window window = dialog.getWindow();
    if (window != null) {
      window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    b = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_add_category, null, false);

    dialog.setContentView(b.getRoot());
    initViews();

    dialog.show();
  }
}
