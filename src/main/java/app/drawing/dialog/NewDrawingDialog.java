/*
 * Hosts a full-screen drawing dialog that returns the finished drawing as a bitmap through a
 * callback. show() builds the dialog and binding, and every handler here reads them, so it must
 * run before any other method. A tools panel slides between an offset of 0 and 56dp, and
 * toolsShown records the last requested state. Width and opacity share that panel, switching which
 * slider and preview circle are visible. Done rejects an empty canvas; otherwise it passes a
 * gray-bordered copy of the drawing to the callback and dismisses.
 */
package app.drawing.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.databinding.DrawingBinding;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.DrawView;

import app.dialog.ThemedDialog;

import app.ext.AdViewKt;
import app.ext.ContextKt;

import app.data.SettingsProvider;

import app.export.ColorPickerDialog;
import app.export.ColorPickListener;

public final class NewDrawingDialog {

    private final Context context;
    private final SettingsProvider dataManager;
    /**
     * Invoked at most once per Done tap, and only when the canvas has content.
     */
    private final Function1<? super Bitmap, Unit> onDoneListener;

    /**
     * Null until show() runs; every handler below dereferences dialog and binding without
     * checking.
     */
    private Dialog dialog;
    private DrawingBinding binding;

    /**
     * Set by setToolsVisible as soon as a slide starts, not when it finishes; updateSelection uses
     * it to decide whether any tool icon stays highlighted.
     */
    private boolean toolsShown;

    // constructor

    public NewDrawingDialog(
            @NonNull final Context context,
            @NonNull final SettingsProvider dataManager,
            @NonNull final Function1<? super Bitmap, Unit> onDoneListener) {
        this.context = context;
        this.dataManager = dataManager;
        this.onDoneListener = onDoneListener;
    }

    // public methods

    public void show() {
        dialog = new ThemedDialog(context, R.style.FullScreenDialog) {
            @Override
            public void onBackPressed() {
                // Back only dismisses, so the callback is not invoked and the drawing is lost.
                dialog.dismiss();
            }
        };

        // Inflated with no parent and attached by setContentView, so setupViews can use the
        // binding before the dialog appears.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_new_drawing, null, false);
        dialog.setContentView(binding.getRoot());
        setupViews();
        dialog.show();
    }

    private void setupViews() {
        // mask 3: both optional arguments take their defaults
        AdViewKt.loadAd(binding.adView);

        // menu items
        binding.toolbar.getMenu().add(0, 0, 0, R.string.color)
                .setIcon(R.drawable.ic_action_color_lens_white)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // Group ids 0 and 1 are what the click listener switches on; the item ids are not read.
        binding.toolbar.getMenu().add(1, 1, 1, R.string.done)
                .setIcon(R.drawable.ic_done_white)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        binding.toolbar.setOnMenuItemClickListener(item -> {
            switch (item.getGroupId()) {
                case 0:
                    showColorPicker();
                    break;
                case 1:
                    saveAndClose();
                    break;
            }
            // Returning false leaves the click unconsumed; any other group id falls through with
            // no action.
            return false;
        });

        // listeners
        binding.icon1.setOnClickListener(this::onCancelClick);
        setupClickListeners();
        setupOpacitySlider();
        setupWidthSlider();
    }

    private void setupClickListeners() {
        // colorCircle1 starts at a fixed radius of 100, while colorCircle2 only gets a radius once
        // seekBar2 reports progress.
        binding.colorCircle1.setCircleRadius(100f);
        binding.icon2.setOnClickListener(this::onResetClick);
        binding.icon2.setOnLongClickListener(this::onResetLongClick);
        binding.icon6.setOnClickListener(this::onWidthClick);
        binding.icon3.setOnClickListener(this::showOpacityPanel);
        binding.icon5.setOnClickListener(this::undoStroke);
        binding.icon4.setOnClickListener(this::onRedoClick);
    }

    private void setupWidthSlider() {
        binding.seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(
                    final SeekBar seekBar,
                    final int progress,
                    final boolean fromUser) {
                // Progress is used unscaled as both the stroke width and the preview radius;
                // progress 20 gives width 20 and radius 20, so the seek bar's range bounds both.
                binding.drawView.setStrokeWidth(progress);
                binding.colorCircle2.setCircleRadius(progress);
            }

            @Override
            public void onStartTrackingTouch(final SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(final SeekBar seekBar) {
            }
        });
    }

    private void setupOpacitySlider() {
        binding.seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(
                    final SeekBar seekBar,
                    final int progress,
                    final boolean fromUser) {
                // Progress is passed straight through as alpha for the drawing and its preview
                // circle.
                binding.drawView.setAlpha(progress);
                binding.colorCircle1.setAlpha(progress);
            }

            @Override
            public void onStartTrackingTouch(final SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(final SeekBar seekBar) {
            }
        });
    }

    // private methods

    private void onCancelClick(final View view) {
        dialog.dismiss();
    }

    private void saveAndClose() {
        // On an empty canvas the user sees a toast, the dialog stays open and the callback is not
        // called.
        if (binding.drawView.isCanvasEmpty()) {
            ContextKt.showLongToast(context, R.string.signature_empty);
            return;
        }

        final Bitmap bmp = binding.drawView.getBitmap();
        // The callback gets the bordered copy made by addBorder, not the bitmap returned by
        // drawView.
        onDoneListener.invoke(addBorder(bmp));
        dialog.dismiss();
    }

    private void onResetClick(final View view) {
        binding.drawView.toggleDashed();
        binding.icon2.setSelected(binding.drawView.isDashed());
        // A tap toggles dashed mode and hides the tools; icon2's selected state follows isDashed.
        setToolsVisible(binding.rootLayout, false);
        clearSelection();
    }

    private boolean onResetLongClick(final View view) {
        binding.drawView.clearCanvas();
        setToolsVisible(binding.rootLayout, false);
        // Returning true consumes the long press, so a long press only clears the canvas and does
        // not also toggle dashed mode.
        return true;
    }

    private void undoStroke(final View view) {
        binding.drawView.undo();
        setToolsVisible(binding.rootLayout, false);
    }

    private void onRedoClick(final View view) {
        binding.drawView.redo();
        setToolsVisible(binding.rootLayout, false);
    }

    private void onWidthClick(final View view) {
        // slide the tools in when hidden, or out when the width panel is already open
        if (binding.rootLayout.getTranslationY() == dpToPx(56)) {
            setToolsVisible(binding.rootLayout, true);
        } else if (binding.rootLayout.getTranslationY() == dpToPx(0)
                && binding.seekBar2.getVisibility() == View.VISIBLE) {
            setToolsVisible(binding.rootLayout, false);
        }
        // The width controls replace the opacity controls whether or not the panel moved.
        binding.colorCircle2.setVisibility(View.VISIBLE);
        binding.seekBar2.setVisibility(View.VISIBLE);
        binding.colorCircle1.setVisibility(View.GONE);
        binding.seekBar1.setVisibility(View.GONE);
        // Runs after setToolsVisible, so toolsShown already reflects this tap when highlighting is
        // chosen.
        updateSelection(binding.icon6);
    }

    private void showOpacityPanel(final View view) {
        // slide the tools in when hidden, or out when the opacity panel is already open
        if (binding.rootLayout.getTranslationY() == dpToPx(56)) {
            setToolsVisible(binding.rootLayout, true);
        } else if (binding.rootLayout.getTranslationY() == dpToPx(0)
                && binding.seekBar1.getVisibility() == View.VISIBLE) {
            setToolsVisible(binding.rootLayout, false);
        }
        binding.colorCircle1.setVisibility(View.VISIBLE);
        binding.seekBar1.setVisibility(View.VISIBLE);
        binding.colorCircle2.setVisibility(View.GONE);
        binding.seekBar2.setVisibility(View.GONE);
        updateSelection(binding.icon3);
    }

    private void clearSelection() {
        binding.icon6.setSelected(false);
        binding.icon3.setSelected(false);
    }

    private void updateSelection(final View view) {
        // While the panel is hidden, neither width nor opacity stays highlighted.
        if (!toolsShown) {
            clearSelection();
            return;
        }
        // Callers pass icon6 or icon3, so this clears icon2 unless dashed mode is on, which keeps
        // it highlighted.
        if (!binding.drawView.isDashed()) {
            binding.icon2.setSelected(view == binding.icon2);
        }
        binding.icon6.setSelected(view == binding.icon6);
        binding.icon3.setSelected(view == binding.icon3);
    }

    private void setToolsVisible(final View view, final boolean visible) {
        toolsShown = visible;
        // 56dp is the hidden offset and 0 the shown one; the flag changes at once while the view
        // animates.
        view.animate().translationY(dpToPx(visible ? 0 : 56));
    }

    private float dpToPx(final int dp) {
        // Density comes from the system display metrics, not from context; at density 3, 56dp is
        // 168px.
        final float density = Resources.getSystem().getDisplayMetrics().density;
        return dp * density;
    }

    private void showColorPicker() {
        // The theme palette is offered with the current stroke color preselected.
        final int[] colors = context.getResources().getIntArray(R.array.theme_colors);
        final int color = binding.drawView.getColor();
        // mask 16: the boolean argument takes its default
        new ColorPickerDialog(
                context,
                context.getString(R.string.color),
                color,
                colors,
                false,
                new ColorPickListener() {
                    @Override
                    public void onColorSelected(final int c) {
                        // A picked value of 0 is ignored and the current color is kept.
                        if (c == 0) {
                            return;
                        }
                        DrawView drawView = binding.drawView;
                        drawView.setColor(c);
                    }
                },
                16,
                null).show();
    }

    private Bitmap addBorder(final Bitmap bmp) {
        final int borderSize = 3;
        // Adds 3px on every side, so a 400x300 drawing becomes 406x306 in the source's pixel
        // config.
        final Bitmap tmp = Bitmap.createBitmap(bmp.getWidth() + borderSize * 2, bmp.getHeight() + borderSize * 2, bmp.getConfig());
        final Canvas canvas = new Canvas(tmp);
        canvas.drawColor(Color.GRAY);
        // The gray fill shows only in the 3px margin left around the drawing at offset (3,3).
        canvas.drawBitmap(bmp, borderSize, borderSize, null);
        return tmp;
    }
}
