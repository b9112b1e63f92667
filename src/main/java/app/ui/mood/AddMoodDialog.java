/*
 * Shows a full-screen dialog for creating a new mood, or for editing the given MoodItem when one
 * is passed, with a name, a color and an icon. show() first applies a premium gate, then builds
 * the dialog, inflates the binding and calls populate() to fill the fields and wire the buttons.
 * The color and icon pickers write into the shared color and icon fields and update the previews.
 * save() reads those fields, inserts or updates the mood through purchaseChecker, and dismisses
 * with a listener callback on success; the pending subscription lives in disposable until the
 * dialog closes.
 */
package app.ui.mood;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import app.export.ColorPickListener;
import app.export.ColorPickerDialog;
import app.export.FeatureType;
import app.export.PremiumFeatureDialog;
import app.export.SettingKey;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.database.entity.Mood;
import com.ixnetro.memorize.data.model.memory.MoodItem;

import app.data.SettingsProvider;
import app.databinding.MoodDialogBaseBinding;
import app.ext.AdViewKt;
import app.ext.CommonExtensionsKt;
import app.ext.ContextKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.dialog.ThemedDialog;

public final class AddMoodDialog {

    private final Context context;
    private final MoodItem item;
    private final SaveListener listener;

    /**
     * Defaults for a new mood; populate() replaces them with the item's values when editing, the
     * pickers replace them later, and save() reads whatever is current.
     */
    private int color;
    private String icon;

    /**
     * Both stay null until show() passes the premium gate, so populate, the pickers, save and
     * dismiss must only run after that.
     */
    private Dialog dialog;
    private MoodDialogBaseBinding binding;

    /**
     * Holds the save subscription. It is cleared when the dialog is dismissed.
     */
    private final io.reactivex.disposables.CompositeDisposable disposable = new io.reactivex.disposables.CompositeDisposable();

    private final SettingsProvider purchaseChecker;

    /**
     * Number of moods the caller already has; show() compares it with FeatureType.MOOD.getScore()
     * to decide whether a new mood needs the premium feature.
     */
    private final int count;

    public AddMoodDialog(Context context, MoodItem item, SaveListener listener, int count) {
        this.context = context;
        this.item = item;
        this.listener = listener;
        this.count = count;
        color = ContextKt.getColorCompat(context, R.color.color_emotion_very_happy);
        icon = "ic_emotion_happy_white";
        // The same app component answers the premium check in show() and performs insertMood and
        // updateMood in save().
        purchaseChecker = ContextKt.getAppComponent(context);
    }

    // Default-argument constructor: mask bit 2 drops the item, bit 4 the listener
    public AddMoodDialog(Context context, MoodItem item, SaveListener listener, int count, int mask,
            DefaultConstructorMarker marker) {
        // Any other mask bits are ignored; for example mask 6 clears both, giving a new-mood
        // dialog with no save callback.
        this(context, (mask & 2) != 0 ? null : item, (mask & 4) != 0 ? null : listener, count);
    }

    private final void pickColor() {
        int[] colors = context.getResources().getIntArray(R.array.mood_colors);
        new ColorPickerDialog(
                context,
                context.getString(R.string.color),
                color,
                colors,
                false,
                new ColorPickListener() {
                    @Override
                    public void onColorSelected(int color) {
                        // A picked value of 0 is skipped, so the previous color and its preview
                        // stay in place.
                        if (color == 0)
                            return;
                        AddMoodDialog.this.color = color;
                        binding.colorImage.setBackgroundColor(color);
                    }
                },
                16,
                null)
                .show();
    }


    private final void pickIcon() {
        SelectMoodIconDialog dialog = new SelectMoodIconDialog(context, new ImageSelectListener() {
            @Override
            public void onImageSelected(View v, String name, int imageId) {
                // The preview takes the resource id while the icon field keeps only the name;
                // populate() maps a name back to an id through MoodIcons.
                binding.colorCircle.setImageResource(imageId);
                icon = name;
            }
        });
        dialog.show();
    }


    /**
     * Only a successful save notifies the listener; cancel closes silently. Either way the dismiss
     * listener set in show() clears the pending subscription.
     */
    private final void dismiss(boolean result) {
        if (result) {
            if (listener != null)
                listener.onSaved();
        }
        dialog.dismiss();
    }

    private final void populate() {
        AdViewKt.loadAd(binding.adView);
        if (item != null) {
            binding.moodNameEdit.setText(item.getName());
            binding.titleText.setText(R.string.edit_mood);
            color = item.getColor();
            icon = item.getIcon();
        }
        // Runs for both new and edited moods, so the preview shows either the default icon or the
        // item's own.
        binding.colorCircle.setImageResource(MoodIcons.Companion.getIconResId(icon));
        if (item != null) {
            // Deferred with post so it runs on a later UI-loop pass, after setText above, placing
            // the cursor after the existing name.
            binding.moodNameEdit.post(() -> moveCursorToEnd(AddMoodDialog.this));
        }
        binding.moodNameEdit.requestFocus();

        binding.colorImage.setBackgroundColor(color);
        binding.colorImage.setOnClickListener(it -> onColorClick(AddMoodDialog.this, it));
        binding.closeImage.setOnClickListener(it -> onCancelClick(AddMoodDialog.this, it));
        binding.colorCircle.setOnClickListener(it -> onIconClick(AddMoodDialog.this, it));
        binding.doneImage.setOnClickListener(it -> onSaveClick(AddMoodDialog.this, it));
    }

    private static final void moveCursorToEnd(AddMoodDialog this$0) {
        String name = this$0.item.getName();
        // A null name puts the cursor at position 0.
        this$0.binding.moodNameEdit.setSelection(name != null ? name.length() : 0);
    }

    private static final void onColorClick(AddMoodDialog this$0, View v) {
        this$0.pickColor();
    }

    private static final void onCancelClick(AddMoodDialog this$0, View v) {
        this$0.dismiss(false);
    }

    private static final void onIconClick(AddMoodDialog this$0, View v) {
        this$0.pickIcon();
    }

    private static final void onSaveClick(AddMoodDialog this$0, View v) {
        this$0.save();
    }

    private final void save() {
        String moodName = String.valueOf(binding.moodNameEdit.getText());

        // An empty name shows a toast and keeps the dialog open; a name of only spaces is not
        // empty and passes.
        if (moodName.isEmpty()) {
            Toast.makeText(context, context.getString(R.string.text_cannot_be_empty),
                    Toast.LENGTH_LONG).show();
            return;
        }

        Mood mood = new Mood(moodName, icon, color);

        // When editing, the item's id is copied so updateMood receives the existing id instead of
        // a new mood.
        if (item != null)
            mood.setId(item.getId());

        io.reactivex.disposables.CompositeDisposable disposable = this.disposable;

        // A null item chooses insert, otherwise update; both successes call dismiss(true), while
        // errors only print the stack trace and leave the dialog open for another try.
        disposable.add(
                (item == null)
                        ? CommonExtensionsKt.applySchedulers(purchaseChecker.insertMood(mood))
                        .subscribe(
                                l -> onInsertSuccess(AddMoodDialog.this, l),
                                t -> onInsertError(t)

                        )
                        : CommonExtensionsKt.applySchedulers(purchaseChecker.updateMood(mood))
                        .subscribe(
                                i -> onUpdateSuccess(AddMoodDialog.this, i),
                                t -> onUpdateError(t)
                        )
        );
    }

    private static final void onInsertSuccess(AddMoodDialog this$0, Long o) {
        this$0.dismiss(true);
    }

    private static final void onInsertError(Throwable t) {
        t.printStackTrace();
    }

    private static final void onUpdateSuccess(AddMoodDialog this$0, Integer i) {
        this$0.dismiss(true);
    }

    private static final void onUpdateError(Throwable t) {
        t.printStackTrace();
    }


    /**
     * Show dialog
     */
    public final void show() {
        // Only new moods are gated: with no MOOD premium feature and count at or above the score,
        // the premium dialog replaces this one and nothing else is built.
        if (item == null
                && purchaseChecker.hasPremiumFeature(SettingKey.MOOD) == false
                && count >= FeatureType.MOOD.getScore()) {
            new PremiumFeatureDialog(context, SettingKey.MOOD).show();
            return;
        }

        dialog = new ThemedDialog(context, R.style.FullScreenDialog);
        // Clearing disposes any save still in flight, so its success callback cannot dismiss or
        // notify after the dialog is gone.
        dialog.setOnDismissListener(d -> disposable.clear());
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.dialog_add_mood, null, false);
        dialog.setContentView(binding.getRoot());
        // Must follow inflation and setContentView, since populate() writes into binding's views.
        populate(); // Populate views
        dialog.show();
    }


}
