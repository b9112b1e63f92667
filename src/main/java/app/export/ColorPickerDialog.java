/*
 * Shows a full-screen dialog where the user picks a color, either from a grid of preset swatches
 * or from a custom picker with a hex text field, and reports the choice to a ColorPickListener.
 * show() creates the dialog and the view binding and then runs setupViews(). The toolbar, editor
 * and swatch handlers all read binding and dialog, so they only work after show(). Two colors are
 * tracked: selectedColor, set by swatch taps and reported on confirm, and pendingColor, which the
 * slider, hex entry and swatch taps update and which replaces selectedColor when confirming in
 * custom mode. Whether the swatch list is visible serves as the mode flag that confirmSelection
 * and toggleSwatches read.
 */
package app.export;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.colorslider.SliderListenerAdapter;
import app.data.SettingsProvider;
import app.databinding.BaseColorPickerBinding;
import app.databinding.ImageFrameBinding;
import app.dialog.ThemedDialog;
import app.ext.AdViewKt;
import app.ext.ColorUtilsKt;
import app.ext.CommonExtensionsKt;
import app.ext.ContextKt;
import app.util.AppUiHelper;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.MemorizeEditText;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ColorPickerDialog {

    private final Context context;
    private final String title;
    private final boolean presetsEnabled;
    private final ColorPickListener listener;
    private final SettingsProvider settings;
    private final boolean darkTheme;
    /**
     * The caller's own array, which the constructor may write into and which is handed unchanged
     * to the swatch adapter.
     */
    private int[] colors;
    private int selectedColor;
    private int pendingColor;
    private BaseColorPickerBinding binding;
    private Dialog dialog;

    public ColorPickerDialog(Context context,
                             String title,
                             int selectedColor,
                             int[] colors,
                             boolean presetsEnabled,
                             ColorPickListener listener) {
        this.context = context;
        this.title = title;
        this.colors = colors;
        this.presetsEnabled = presetsEnabled;
        this.listener = listener;
        this.selectedColor = selectedColor;
        this.pendingColor = selectedColor;

        // The dark-theme flag is read once here and used for every swatch and preview circle,
        // while the hex field tint in setupViews asks the context again.
        settings = ContextKt.getAppComponent(context);
        darkTheme = settings.isDarkTheme();

        // When the current color is not a preset, it is written in place into index 2 of the
        // caller's array so it still shows as a checked swatch. For example, {red, green, blue,
        // yellow} with purple selected becomes {red, green, purple, yellow}. The array needs at
        // least three entries or this throws ArrayIndexOutOfBoundsException.
        if (!ArraysKt.contains(colors, selectedColor)) {
            colors[2] = selectedColor;
        }
    }

    public ColorPickerDialog(Context context, String title, int selectedColor, int[] colors, ColorPickListener listener) {
        this(context, title, selectedColor, colors, false, listener);
    }

    // Default-argument constructor: mask bit 16 gives presetsEnabled its default, false
    public ColorPickerDialog(Context context, String title, int selectedColor, int[] colors, boolean presetsEnabled,
                             ColorPickListener listener, int mask, DefaultConstructorMarker marker) {
        this(context, title, selectedColor, colors, (mask & 16) == 0 && presetsEnabled, listener);
    }

    @SuppressLint("SetTextI18n")
    private void setupViews() {
        AdViewKt.loadAd(binding.adView);
        if (title != null) binding.toolbar.setTitle(title);
        binding.toolbar.setNavigationOnClickListener(view -> dismissDialog(this, view));
        binding.toolbar.inflateMenu(R.menu.menu_color_picker);
        // Without this item the user cannot switch modes, so in test mode the dialog stays in
        // whichever mode the layout starts in.
        binding.toolbar.getMenu().findItem(R.id.menu_color).setVisible(CommonExtensionsKt.isNotTestMode());
        binding.toolbar.setOnMenuItemClickListener(item -> onMenuItemSelected(this, item));

        FlexboxLayoutManager lm = new FlexboxLayoutManager(context);
        lm.setFlexDirection(0);
        lm.setJustifyContent(3);
        lm.setRecycleChildrenOnDetach(true);
        binding.colorList.setLayoutManager(lm);
        binding.colorList.setAdapter(new ColorAdapter(context, colors));

        // The picker, hex field and preview are seeded before the selection listener is attached
        // below, so this initial setColor cannot reach that listener.
        binding.colorPicker.setColor(selectedColor);
        updateColorInputs(selectedColor);

        binding.colorPicker.setColorSelectionListener(new SliderListenerAdapter() {
            @Override
            public void onValueChanged(int value) {
                // Slider moves refresh the hex text and preview and record the value only as
                // pendingColor; selectedColor is left alone until confirmSelection.
                updateColorInputs(value);
                setPendingColor(value);
            }
        });

        binding.etSelectedColor.setBackgroundTintList(
                ColorStateList.valueOf(ContextKt.isDarkTheme(context) ? Color.LTGRAY : Color.DKGRAY));

        MemorizeEditText et = binding.etSelectedColor;
        // prefix the hex code with '#' when it is missing
        CommonExtensionsKt.setOnAfterTextChanged(et, s -> {
            // Writing the text from inside the watcher fires it again, but the new text contains
            // '#', so the second pass stops. Clearing the field, for example, turns "" into "#"
            // with the cursor after it.
            if (!kotlin.text.StringsKt.startsWith(s, "#", false)
                    && !kotlin.text.StringsKt.contains(s, "#", false)) {
                binding.etSelectedColor.setText("#" + s);
                binding.etSelectedColor.setSelection(1);
            }
            return Unit.INSTANCE;
        });

        binding.etSelectedColor.setOnEditorActionListener(
                (v, actionId, event) -> onEditorAction(this, v, actionId, event)
        );
    }

    /**
     * Closing from the navigation icon never calls the listener, so any pending color is dropped.
     */
    private static final void dismissDialog(ColorPickerDialog this_, View it) {
        this_.dialog.dismiss();
    }

    /**
     * Every branch returns false, so the click is reported as not consumed.
     */
    private static final boolean onMenuItemSelected(ColorPickerDialog this_, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_color:
                this_.toggleColorMode();
                return false;
            case R.id.menu_done:
                this_.confirmSelection();
                return false;
            case R.id.menu_color_reference:
                CustomTabLauncher.companion.openLink(this_.context, "https://www.rapidtables.com/web/color/RGB_Color.html");
                return false;
            default:
                return false;
        }
    }

    private static final boolean onEditorAction(ColorPickerDialog this_, TextView v, int actionId, KeyEvent event) {
        // Only editor action id 6 is handled; any other action returns false and keeps its default
        // behaviour.
        if (actionId != 6) return false;
        Integer bgColor = null;
        try {
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws on
            // anything else, which leaves bgColor null.
            bgColor = Color.parseColor(v.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this_.context, this_.context.getString(R.string.invalid_color_code), Toast.LENGTH_LONG).show();
        }
        if (bgColor != null) {
            // A valid code moves the picker and preview and becomes pendingColor, but the typed
            // text is kept as entered rather than reformatted.
            this_.binding.colorPicker.setColor(bgColor);
            this_.binding.colorPreview.setBackground(
                    AppUiHelper.createCircleDrawable(this_.context, bgColor, this_.darkTheme));
            this_.pendingColor = bgColor;
        } else {
            // An invalid code is replaced by the upper-case hex of the last good pendingColor,
            // with the cursor placed at the end.
            int color = this_.pendingColor;
            String colorHex = ColorUtilsKt.toHexString$default(color, false, 1, null);
            Locale locale = Locale.ROOT;
            String hexColor = colorHex.toUpperCase(locale);
            this_.binding.etSelectedColor.setText(hexColor);
            this_.binding.etSelectedColor.setSelection(hexColor.length());
        }
        return false;
    }

    private void confirmSelection() {
        if (this.binding.colorList.getVisibility() == View.GONE) {
            // custom color mode is active, check for privilege
            if (!settings.hasPremiumFeature(SettingKey.COLOR)) {
                // Returning here leaves the dialog open and the listener not called, so the user
                // can go back to the swatches and confirm a preset.
                showUpgradeDialog();
                return;
            }
        }
        // In swatch mode selectedColor was already set by onSwatchClick. In custom mode the
        // picker's pendingColor wins.
        if (binding.colorList.getVisibility() == View.GONE) {
            // custom color mode: take the color from the picker
            selectedColor = pendingColor;
        }
        // The listener is notified before the dialog is dismissed.
        listener.onColorSelected(selectedColor);
        dialog.dismiss();
    }

    private void toggleColorMode() {
        toggleSwatches();
    }

    /**
     * Every color change goes through here to keep the hex field and the preview circle in step.
     * The text is upper-cased with Locale.ROOT so the result does not depend on the device locale.
     */
    private void updateColorInputs(int colorInt) {
        String colorHex = CommonExtensionsKt.formatColorHashHex(colorInt);
        Locale locale = Locale.ROOT;
        String hexColor = colorHex.toUpperCase(locale);
        binding.etSelectedColor.setText(hexColor);
        binding.etSelectedColor.setSelection(hexColor.length());

        binding.colorPreview.setBackground(
                AppUiHelper.createCircleDrawable(context, colorInt, darkTheme));
    }

    private void showUpgradeDialog() {
        new PremiumFeatureDialog(context, SettingKey.COLOR).show();
    }

    /**
     * The visibility of colorList decides the current mode, and each branch switches to the other
     * mode. The reference-link menu item is shown only in custom mode.
     */
    private void toggleSwatches() {
        if (binding.colorList.getVisibility() == View.GONE) {
            binding.colorList.setVisibility(View.VISIBLE);
            binding.colorPicker.setVisibility(View.GONE);
            binding.etSelectedColor.setVisibility(View.GONE);
            binding.colorPreview.setVisibility(View.GONE);
            binding.extraOptions.setVisibility(View.GONE);
            binding.toolbar.getMenu().findItem(R.id.menu_color).setIcon(R.drawable.ic_action_color_lens_white);
            binding.toolbar.getMenu().findItem(R.id.menu_color_reference).setVisible(false);
        } else {
            binding.colorList.setVisibility(View.GONE);
            binding.colorPicker.setVisibility(View.VISIBLE);
            binding.etSelectedColor.setVisibility(View.VISIBLE);
            binding.colorPreview.setVisibility(View.VISIBLE);
            // The extra options row appears only in custom mode, and only when the dialog was
            // built with presetsEnabled.
            binding.extraOptions.setVisibility(presetsEnabled ? View.VISIBLE : View.GONE);
            binding.toolbar.getMenu().findItem(R.id.menu_color).setIcon(R.drawable.ic_preset_colors_white);
            binding.toolbar.getMenu().findItem(R.id.menu_color_reference).setVisible(true);
        }
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public boolean isDarkTheme() {
        return this.darkTheme;
    }

    /**
     * Each call builds a new dialog and binding and replaces the old ones, so later handlers act
     * on the most recently shown dialog.
     */
    public void show() {
        dialog = new ThemedDialog(context, R.style.FullScreenDialog) {
            @Override
            public void onBackPressed() {
                // Back dismisses the dialog the same way as the navigation icon, without reporting
                // a color.
                dialog.dismiss();
            }
        };
        // Inflated with no parent because the dialog takes the root as its content view.
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_color_selection, null, false);
        binding = (BaseColorPickerBinding) inflate;
        dialog.setContentView(binding.getRoot());
        setupViews();
        dialog.show();
    }

    public void setPendingColor(int value) {
        this.pendingColor = value;
    }

    public void setSelectedColor(int value) {
        this.selectedColor = value;
    }

    /**
     * Binds one circular swatch per entry of the shared colors array and reads the outer dialog's
     * selectedColor to decide which swatch carries the check icon.
     */
    public final class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {

        private final Context context;
        private final int[] colors;

        public ColorAdapter(Context context, int[] colors) {
            this.context = context;
            this.colors = colors;
        }

        @Override
        public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.list_item_color, parent, false);
            return new ColorViewHolder((ImageFrameBinding) inflate);
        }

        @Override
        public void onBindViewHolder(ColorViewHolder holder, int position) {
            final int color = colors[position];
            holder.getBinding().frame.setBackground(
                    AppUiHelper.createCircleDrawable(context, color, ColorPickerDialog.this.isDarkTheme()));
            // The check icon follows equality with selectedColor, so if the array holds a color
            // twice, both copies show it.
            holder.getBinding().icon.setVisibility(ColorPickerDialog.this.getSelectedColor() == color ? View.VISIBLE : View.GONE);

            holder.itemView.setOnClickListener(
                    view -> onSwatchClick(color, ColorPickerDialog.this, this, view)
            );
        }

        /**
         * Tapping the color that is already selected does nothing. Any other tap sets both
         * selectedColor and pendingColor but does not move the custom picker or rewrite the hex
         * field.
         */
        private static final void onSwatchClick(int color, ColorPickerDialog this_, ColorAdapter this_0, View it) {
            if (color != this_.getSelectedColor()) {
                this_.setSelectedColor(color);
                this_.setPendingColor(color);
                // Every item is rebound so the previous swatch's check icon is hidden and the new
                // one is shown.
                this_0.notifyDataSetChanged();
            }
        }

        @Override
        public int getItemCount() {
            return colors.length;
        }

        public final class ColorViewHolder extends RecyclerView.ViewHolder {

            private final ImageFrameBinding binding;

            public ColorViewHolder(ImageFrameBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            public final ImageFrameBinding getBinding() {
                return this.binding;
            }
        }
    }
}
