/*
 * Shows a full-screen dialog where the user sets the date, main and meta text sizes and the main
 * line count with four seek bars, previews them live on sample text, and saves or resets them
 * through the settings provider. show() builds the dialog and binding, then initViews() loads
 * stored values into the bars and preview views and wires the listeners. The seek bar listeners
 * write into shared IntRef holders that the toolbar menu handler reads later. Done saves those
 * values only when the premium feature is available, and Reset writes defaults. Either path runs
 * the abstract onSettingsChanged() callback and then closes the dialog.
 */
package fontpicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.SeekBar;

import app.databinding.TextSizeDialogBinding;

import com.ixnetro.memorize.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;

import app.util.MemoryHtml;
import app.util.AppUiHelper;
import app.util.FontUtils;

import app.ext.AdViewKt;
import app.ext.ContextKt;
import app.ext.DateUtilsKt;

import app.export.PremiumFeatureDialog;
import app.export.SettingKey;

import app.data.SettingsProvider;
import app.dialog.ThemedDialog;

/**
 * Subclasses supply onSettingsChanged(), the only hook telling them that saved values changed.
 */
public abstract class TextSizeDialog {

    public static final Companion Companion = new Companion(null);

    private final Context context;

    private final SettingsProvider prefs;

    /**
     * Stays null until show() runs, so calling dismissDialog() before show() throws.
     */
    private Dialog dialog;

    /**
     * Assigned in show() just before initViews(), which reads it throughout, so that order must
     * hold.
     */
    private TextSizeDialogBinding binding;


    public TextSizeDialog(Context context, SettingsProvider d) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(d, "d");

        this.context = context;

        this.prefs = d;

    }



    private final void dismissDialog() {

        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            dialog = null;
        }

        dialog.dismiss();

    }

    private final void initViews() {

        // Mask 3: both optional arguments take their default values
        AdViewKt.loadAd(binding.adView);


        // Non-premium users can still move the bars and see the preview; this toast warns them,
        // and saving is blocked later when Done is pressed.
        if (!(prefs.hasPremiumFeature(SettingKey.LIST_TEXT_SIZE))) {
            ContextKt.showLongToast(context , R.string.premium_feature_only);
        }

        // The handler tells these items apart only by comparing their titles with the same string
        // resources, so the titles and that check must change together.
        binding.toolbar.getMenu().add(R.string.reset).setIcon(R.drawable.ic_reset_settings_white).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        binding.toolbar.getMenu().add(R.string.done).setIcon(R.drawable.ic_done_white).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);


        // Mutable holders let the anonymous listeners and the menu lambda update values captured
        // from this method, since captured Java locals must be effectively final.
        final IntRef dateSize = new IntRef();
        dateSize.element = prefs.getDateTextSize();

        final IntRef mainSize = new IntRef();
        mainSize.element = prefs.getMainTextSize();

        final IntRef metaSize = new IntRef();
        metaSize.element = prefs.getMetaTextSize();

        final IntRef mainLineCount = new IntRef();
        mainLineCount.element = prefs.getMainLineCount();

        // A stored zero means no size is set, and Reset writes exactly that. The bar then shows 14
        // but the preview keeps its layout size. The listeners are attached later, so setProgress
        // here does not run them and dateSize stays 0; pressing Done without moving the bar saves
        // 0 again.
        if (dateSize.element != 0) {
            binding.tvLabel.setTextSize(dateSize.element);
            binding.optionFirst.valueText.setText(String.valueOf(dateSize.element));
            binding.optionFirst.seekBar.setProgress(dateSize.element);
        } else {
            binding.optionFirst.seekBar.setProgress(14);
            binding.optionFirst.valueText.setText("14");
        }

        if (mainSize.element != 0) {
            binding.tvValue.setTextSize(mainSize.element);
            binding.optionThird.valueText.setText(String.valueOf(mainSize.element));
            binding.optionThird.seekBar.setProgress(mainSize.element);
        } else {
            binding.optionThird.seekBar.setProgress(14);
            binding.optionThird.valueText.setText("14");
        }

        if (metaSize.element != 0) {
            binding.tvHint.setTextSize(metaSize.element);
            binding.optionFourth.valueText.setText(String.valueOf(metaSize.element));
            binding.optionFourth.seekBar.setProgress(metaSize.element);
        } else {
            // The meta size falls back to 12 rather than 14.
            binding.optionFourth.seekBar.setProgress(12);
            binding.optionFourth.valueText.setText("12");
        }
        // SeekBar.setMin exists only from API 26. On older versions the minimum stays 0, and the
        // line count listener pushes 0 back up to 1.
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.optionSecond.seekBar.setMin(1);
        }
        binding.optionSecond.seekBar.setMax(15);

        // The line count has no zero fallback; it is shown and applied as stored, and Reset writes
        // 2.
        binding.optionSecond.seekBar.setProgress(mainLineCount.element);
        binding.optionSecond.valueText.setText(String.valueOf(mainLineCount.element));
        binding.tvValue.setMaxLines(mainLineCount.element);

        binding.tvLabel.setBackground(new ColorDrawable(AppUiHelper.getWindowBackgroundColor(context)));

        binding.tvLabel.setText(DateUtilsKt.formatFullWeekdayDate(DateUtilsKt.getNowMillis()));
        binding.tvValue.setText(MemoryHtml.companion.toPreviewText(context, context.getResources().getString(R.string.welcome_memory_text), null, null));

        // The preview font comes from the settings and may be null, in which case the default
        // typeface stays.
        Typeface font = FontUtils.getTypeface(context , prefs);
        if(font != null){
            binding.tvValue.setTypeface(font);
        }

        boolean darkEnabled = prefs.isDarkTheme();

        if(darkEnabled){
            binding.tvHint.setTextColor(ContextKt.getColorCompat(context, R.color.default_theme_color));

        }

        // In dark theme the bars are tinted light gray, otherwise with the theme color; SRC_IN
        // repaints the progress drawable in that color and keeps its alpha.
        int tintColor = darkEnabled ? Color.LTGRAY : prefs.getThemeColor();

        final PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN);

        binding.optionFirst.seekBar.getProgressDrawable().setColorFilter(colorFilter);
        binding.optionThird.seekBar.getProgressDrawable().setColorFilter(colorFilter);
        binding.optionFourth.seekBar.getProgressDrawable().setColorFilter(colorFilter);
        binding.optionSecond.seekBar.getProgressDrawable().setColorFilter(colorFilter);


        // Sizes below 8 are pushed back to 8. The setProgress call calls onProgressChanged again
        // with 8, and that second call updates the text and the holder. For example, a drag to 5
        // ends with the bar, label and dateSize all at 8.
        binding.optionFirst.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seek) {
            }

            public void onStartTrackingTouch(SeekBar seek) {
            }

            public void onProgressChanged (SeekBar seek, int progress, boolean fromfuser) {

                if( progress < 8 ) {

                    if (seek != null) {
                        seek.setProgress(8);
                    }
                } else {
                    binding.optionFirst.valueText.setText(String.valueOf(progress));
                    binding.tvLabel.setTextSize(progress);
                    dateSize.element = progress;
                }
            }
        });
        // Same floor of 8 for the main text size, which drives the preview's tvValue.
        binding.optionThird.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seek) {
            }

            public void onStartTrackingTouch(SeekBar seek) {
            }

            public void onProgressChanged (SeekBar seek, int progress, boolean fromfuser) {
                if( progress < 8 ) {
                    if (seek != null) {
                        seek.setProgress(8);
                    }
                } else {
                    binding.optionThird.valueText.setText(String.valueOf(progress));
                    binding.tvValue.setTextSize(progress);
                    mainSize.element = progress;
                }
            }
        });
        // Same floor of 8 for the meta size, previewed on tvHint.
        binding.optionFourth.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seek) {
            }

            public void onStartTrackingTouch(SeekBar seek) {
            }

            public void onProgressChanged (SeekBar seek, int progress, boolean fromfuser) {
                if( progress < 8 ) {
                    if (seek != null) {
                        seek.setProgress(8);
                    }
                } else {
                    binding.optionFourth.valueText.setText(String.valueOf(progress));
                    binding.tvHint.setTextSize(progress);
                    metaSize.element = progress;
                }
            }
        });
        // The line count floor is 1, and together with setMax(15) the range is 1 to 15 lines.
        binding.optionSecond.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seek) {}

            public void onStartTrackingTouch(SeekBar seek) {}

            public void onProgressChanged (SeekBar seek, int progress, boolean fromfuser) {
                if (progress < 1) {
                    if (seek != null) {
                        seek.setProgress(1);
                    }
                } else {
                    binding.optionSecond.valueText.setText(String.valueOf(progress));
                    binding.tvValue.setMaxLines(progress);
                    mainLineCount.element = progress;
                }
            }
        });
        // The close icon dismisses without saving and without calling onSettingsChanged().
        binding.ivSelected.setOnClickListener(view -> onCloseClick(this, view));

        // The handler gets the four holders so it can persist whatever the bars last set.
        binding.toolbar.setOnMenuItemClickListener(item -> onMenuItemClick(this, dateSize, mainSize, metaSize, mainLineCount, item));
    }

    private static final void onCloseClick(TextSizeDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismissDialog();
    }

    /**
     * Returns false on every path.
     */
    private static final boolean onMenuItemClick(TextSizeDialog this$0, IntRef dateSize, IntRef mainSize, IntRef metaSize, IntRef mainLineCount, MenuItem item) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(dateSize, "$dateSize");
        Intrinsics.checkNotNullParameter(mainSize, "$mainSize");
        Intrinsics.checkNotNullParameter(metaSize, "$metaSize");
        Intrinsics.checkNotNullParameter(mainLineCount, "$mainLineCount");

        if (Intrinsics.areEqual(item.getTitle(), this$0.context.getString(R.string.done))) {
            // Without the premium feature, the upsell dialog opens and the method returns before
            // saving, the callback and dismissal, so this dialog stays open with its edits intact.
            if (!(this$0.prefs.hasPremiumFeature(SettingKey.LIST_TEXT_SIZE))) {
                // Mask 1: the optional argument takes its default value
                new PremiumFeatureDialog(this$0.context, SettingKey.LIST_TEXT_SIZE).show();
                return false;
            } else {
                this$0.prefs.setDateTextSize(dateSize.element);
                this$0.prefs.setMainTextSize(mainSize.element);
                this$0.prefs.setMetaTextSize(metaSize.element);
                this$0.prefs.setMainLineCount(mainLineCount.element);
            }
        } else {
            // Any item other than Done or Reset is ignored and the dialog stays open.
            if (!Intrinsics.areEqual(item.getTitle(), this$0.context.getString(R.string.reset))) {
                return false;
            }
            // Zero sizes make initViews fall back to 14, 14 and 12 the next time the dialog opens.
            this$0.prefs.setDateTextSize(0);
            this$0.prefs.setMainTextSize(0);
            this$0.prefs.setMetaTextSize(0);
            this$0.prefs.setMainLineCount(2);
        }
        // The callback runs before dismissal and after the settings are written, so subclasses
        // read the new values.
        this$0.onSettingsChanged();
        this$0.dismissDialog();

        return false;
    }


    /**
     * Called only after Done with premium or after Reset, once the settings are written.
     */
    public abstract void onSettingsChanged();

    /**
     * Each call builds a new dialog and binding, replacing the fields, and shows it after
     * initViews() has filled the views.
     */
    public final void show() {
        // Back presses go through dismissDialog(), the same path as the close icon, so nothing is
        // saved.
        dialog = new ThemedDialog(context , R.style.FullScreenDialog) {
            @Override
            public void onBackPressed() {
                dismissDialog();
            }
        };

        TextSizeDialogBinding binding = TextSizeDialogBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context))");
        this.binding = binding;


        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            dialog = null;
        }
        
        dialog.setContentView(this.binding.getRoot());

        initViews();

        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            dialog = null;
        }
        
        dialog.show();
    }

    /**
     * Holds no members; it can only be constructed.
     */
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

}
