/*
 * Shows a full-screen dialog for creating a new category from a typed name and a picked color.
 * show() first checks the category limit and opens the premium dialog instead when the limit is
 * hit; otherwise it builds the dialog, inflates the binding and wires the click handlers. save()
 * validates the name, inserts the category through dataManager on the io scheduler, and finishes
 * on the main thread. selectedColor is shared between the color picker and save(). The dialog and
 * b fields are null until show() runs, so every handler depends on show() having been called
 * first.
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
import app.ext.CommonExtensionsKt;

import app.export.FeatureType;
import app.export.ColorPickListener;
import app.export.ColorPickerDialog;
import app.export.SettingKey;
import app.export.PremiumFeatureDialog;

import app.data.SettingsProvider;

import kotlin.text.StringsKt;

public final class AddCategoryDialog {

  private final Context context;
  private final SettingsProvider dataManager;
  private final List<String> existingCategories;
  private final CategoryAddListener listener;
  /**
   * When true, show() counts one fewer existing category against the limit.
   */
  private final boolean skipLast;
  /**
   * Starts as a random theme color and is replaced only by a non-zero pick from the color picker.
   */
  private int selectedColor;
  /**
   * Assigned in show(). Cancel and successful save both close it through its overridden
   * onBackPressed.
   */
  private Dialog dialog;
  private CategoryEditBaseBinding b;

  public AddCategoryDialog(
      @NonNull Context context,
      @NonNull SettingsProvider dataManager,
      @NonNull List<String> existingCategories,
      @Nullable CategoryAddListener listener,
      boolean skipLast) {
    this.context = context;
    this.dataManager = dataManager;
    this.existingCategories = existingCategories;
    this.listener = listener;
    this.skipLast = skipLast;
    selectedColor = CommonExtensionsKt.randomThemeColor(context);
  }

  public AddCategoryDialog(
      @NonNull Context context,
      @NonNull SettingsProvider dataManager,
      @NonNull List<String> existingCategories,
      @Nullable CategoryAddListener listener) {
    // Delegates with skipLast false, so every existing category counts toward the limit.
    this(context, dataManager, existingCategories, listener, false);
  }

  private void onColorClick(View v) {
    showColorPicker();
  }

  private void onCancelClick(View v) {
    // Goes through the overridden onBackPressed, which just dismisses the dialog.
    dialog.onBackPressed();
  }

  private void onSaveClick(View v) {
    save();
  }

  private void initViews() {
    AdViewKt.loadAd(b.adView);
    b.categoryNameInput.requestFocus();
    b.colorIcon.setBackgroundColor(selectedColor);

    b.colorContainer.setOnClickListener(this::onColorClick);
    b.closeIcon.setOnClickListener(this::onCancelClick);
    b.doneIcon.setOnClickListener(this::onSaveClick);
  }

  /**
   * An empty name returns silently and leaves the dialog open. A name already in
   * existingCategories shows a toast instead. The empty and duplicate checks compare the
   * StringsKt.trim result, which is also the stored name.
   */
  private void save() {
    String categoryName = StringsKt.trim((CharSequence) String.valueOf(b.categoryNameInput.getText())).toString();
    if (categoryName.isEmpty()) return;

    if (existingCategories.contains(categoryName)) {
      Toast.makeText(context, context.getString(R.string.category_is_available), Toast.LENGTH_LONG)
          .show();
      return;
    }

    // The category is built with the color selected at save time, so a pick made after opening is
    // kept.
    Category category = new Category(StringsKt.trim((CharSequence) categoryName).toString(), selectedColor);
    // insertCategory runs on the io scheduler and the result is observed on the main thread,
    // because the callback touches the dialog and the listener. On error the stack trace is
    // printed and the dialog stays open.
    new CompositeDisposable()
        .add(
            dataManager
                .insertCategory(category)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    it -> {
                      // The emitted value becomes the category's id before the listener runs, so
                      // the listener receives the stored id.
                      category.setId(it);

                      dialog.onBackPressed();

                      if (listener != null) listener.onCategoryAdded(category);
                    },
                    Throwable::printStackTrace));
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
                // A color value of 0 is ignored, which keeps the previous selectedColor and icon
                // background.
                if (color == 0) return;

                selectedColor = color;
                b.colorIcon.setBackgroundColor(selectedColor);
              }
            })
        .show();
  }

  public void show() {
    int size = existingCategories.size();
    // Example: with 5 existing categories and skipLast true, size is 4. If the CATEGORY score is
    // 5, then 4 >= 5 is false and the dialog opens.
    if (skipLast) size -= 1;

    // Without the unlocked feature, the number of categories is limited.
    if (!dataManager.hasPremiumFeature(SettingKey.CATEGORY)
        && (size >= FeatureType.CATEGORY.getScore())) {
      new PremiumFeatureDialog(context, SettingKey.CATEGORY).show();
      return;
    }

    // onBackPressed is overridden to dismiss directly, giving the back key, the close icon and a
    // successful save one shared way to close.
    dialog =
        new ThemedDialog(context, R.style.FullScreenDialog) {
          @Override
          public void onBackPressed() {
            dialog.dismiss();
          }
        };
    Window window = dialog.getWindow();
    if (window != null) {
      // The window can be null, hence the check. Keeping soft input visible opens the keyboard for
      // the name field that initViews focuses.
      window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    // The view is inflated without a parent and without attaching, because setContentView below
    // takes the root.
    b = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_add_category, null, false);

    dialog.setContentView(b.getRoot());

    // This must run after b is assigned, because initViews reads every view through b.
    initViews();

    dialog.show();
  }
}
