/*
 * Drives the memory editor screen for the view it is bound to (getPayload()). It opens the
 * editor's dialogs for fonts, sizes, spacing, colors, styles, settings, metadata and permissions,
 * and writes the chosen values to the settings repository. Picked images, camera shots and
 * signatures end in importImages, which reads EXIF from the first non-GIF file; buildPhotoText
 * then compresses and caches each file on a worker thread, queues Photo rows and returns image
 * spans that onImportDone hands to the view. Audio goes through onAudiosChosen and saveAudioFile,
 * a location through reverseGeocode, saveLocation and onLocationIdFetched, and weather through
 * fetchWeather, onWeatherFetched and onWeatherSaved. Most RxJava work is added to the base class's
 * composite disposable, and the progressDialog field carries the HUD from showLoadingDialog to the
 * code that updates and dismisses it.
 */
package editor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.exifinterface.media.ExifInterface;

import audio.player.AudioRecordDialog;
import audio.player.RecordingListener;

import app.base.BaseViewModel;

import app.export.ColorPickListener;
import app.export.ColorPickerDialog;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.database.entity.Audio;
import com.ixnetro.memorize.data.database.entity.Location;
import com.ixnetro.memorize.data.database.entity.Memory;
import com.ixnetro.memorize.data.database.entity.Photo;
import com.ixnetro.memorize.data.database.entity.Weather;
import com.ixnetro.memorize.data.model.memory.MemoryItem;
import com.ixnetro.memorize.data.model.memory.WeatherModel;
import com.ixnetro.memorize.ui.edit.EditActivity;
import com.ixnetro.memorize.views.theme.AppLinearLayout;
import com.ixnetro.memorize.views.theme.MemorizeEditText;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.kbeanie.multipicker.api.AudioPicker;
import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.ImagePicker;
import com.kbeanie.multipicker.api.callbacks.AudioPickerCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenAudio;
import com.kbeanie.multipicker.api.entity.ChosenFile;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.core.PickerManager;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import org.parceler.Parcels;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.data.SettingsProvider;

import app.memory.dao.MemoryDao;

import app.databinding.EditorFontSizeBinding;

import app.dialog.ThemedAlertBuilder;

import app.ext.CommonExtensionsKt;
import app.ext.ContextKt;
import app.ext.DateUtilsKt;
import app.ext.FileUtilsKt;

import app.util.AppFiles;
import app.util.AppUiHelper;
import app.util.DateHelper;
import app.util.FilePathResolver;
import app.util.FontUtils;
import app.util.IntentKeys;
import helpers.Languages;
import app.util.NetworkUtils;
import app.util.ProgressHuds;
import app.util.MemoryHtml;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;

import places.LocationActionDialog;
import app.location2.MemoryUpdateListener;

import app.rx.Optional;
import app.rx.SchedulerProvider;

import app.weather.WeatherService;

public final class EditPresenter extends BaseViewModel<EditView> implements ImagePickerCallback, AudioPickerCallback {

    /**
     * Simple class name, used as the log tag for signature write errors and the auto-save message.
     */
    private final String logTag;
    /**
     * The same object also serves as the MemoryDao and the WeatherService in this class, so
     * memory, photo, audio, location and weather reads and writes all go through it.
     */
    private final SettingsProvider repository;
    /**
     * Supplies the new-thread, I/O and main-thread schedulers for the explicit
     * subscribeOn/observeOn chains; the calls that use applySchedulers do not read it.
     */
    private final SchedulerProvider schedulers;
    /**
     * HUD from the latest showLoadingDialog call. buildPhotoText writes progress into it from the
     * worker thread, and onImportDone, onImagesChosen and onAudiosChosen dismiss it. It is null
     * until the first call.
     */
    private KProgressHUD progressDialog;
    /**
     * Stored by handleIntentResult. When it is a CameraImagePicker (the kind newAudioPicker returns),
     * showMetadataDialog does nothing.
     */
    private PickerManager picker;

    /**
     * Passes the same repository and scheduler provider to BaseViewModel and keeps its own
     * references, which the static helpers below read through the presenter.
     */
    public EditPresenter(SettingsProvider repository, SchedulerProvider schedulerProvider) {
        super(repository, schedulerProvider);
        this.repository = repository;
        this.schedulers = schedulerProvider;
        logTag = getClass().getSimpleName();
    }

    /**
     * Treats value as dp and converts it to pixels of extra spacing, with the multiplier left at
     * 1: at density 2.0, a value of 10 adds 20 px between lines. Failures go to Crashlytics and
     * are not passed to the caller.
     */
    public void setLineSpacing(MemorizeEditText etMemory, final int value) {
        float dp = value;
        try {
            etMemory.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    dp, etMemory.getResources().getDisplayMetrics()), 1f);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Moving each tagged child to the end in stored order leaves the children in that order. For
     * children A,B,C and order C,A,B the layout goes to A,B,C, then B,C,A, then C,A,B. Nothing
     * happens unless the child count equals the size of the order list.
     */
    public void reorderMainBottomMenu(LinearLayout layoutBottomMenu) {
        try {
            List<String> items = repository.getPrimaryMenuOrder();
            if (layoutBottomMenu.getChildCount() == items.size()) {
                for (String item : items) {
                    View v = layoutBottomMenu.findViewWithTag(item);
                    layoutBottomMenu.removeView(v);
                    // A tag with no matching view makes addView throw, and the catch leaves the
                    // order as far as the loop got.
                    layoutBottomMenu.addView(v);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same move-to-end scheme as reorderMainBottomMenu, driven by the stored secondary order.
     */
    public void reorderSecondaryBottomMenu(AppLinearLayout layoutBottomMenu) {
        try {
            List<String> items = repository.getSecondaryMenuOrder();
            if (layoutBottomMenu.getChildCount() == items.size()) {
                for (String item : items) {
                    View v = layoutBottomMenu.findViewWithTag(item);
                    layoutBottomMenu.removeView(v);
                    layoutBottomMenu.addView(v);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the stored line spacing, not a font size. showLineSpacingDialog uses it as the seek
     * bar's start value and as the value Cancel restores.
     */
    public int getFontSize2() {
        return repository.getLineSpacing();
    }

    /**
     * Show the HUD first so buildPhotoText can report progress into it. The file is written on the
     * new-thread scheduler and handled on the UI scheduler.
     */
    public void saveSignature(Bitmap signatureBitmap) {
        // onSignatureSaved imports the file through importImages only if it exists, and
        // onImportDone later dismisses this HUD.
        showLoadingDialog();
        getCompositeDisposable().add(Observable.fromCallable(() -> saveSignatureFile(EditPresenter.this, signatureBitmap)).subscribeOn(schedulers.getNewThreadScheduler()).observeOn(schedulers.getMainThreadScheduler()).subscribe(s -> onSignatureSaved(EditPresenter.this, s), e1 -> logError(e1)));
    }

    public void onEditMenuClicked2(View view) {
        getPayload().onEditMenuClicked(view);
    }

    public void onEditorOptionClicked2(View view) {
        getPayload().onEditorOptionClicked(view);
    }

    /**
     * The returned picker reports back to onAudiosChosen; the caller starts it.
     */
    public AudioPicker getAudioPicker(final Activity context) {
        AudioPicker p = new AudioPicker(context);
        p.setAudioPickerCallback(this);
        return p;
    }

    /**
     * Returns a CameraImagePicker whose results arrive in onImagesChosen.
     */
    public CameraImagePicker newAudioPicker(final Activity context) {
        CameraImagePicker p = new CameraImagePicker(context);
        p.setImagePickerCallback(this);
        return p;
    }

    /**
     * Same as newAudioPicker, but allowMultiple() is also called before the picker is returned.
     */
    public ImagePicker newImagePicker(final Activity context) {
        ImagePicker p = new ImagePicker(context);
        p.setImagePickerCallback(this);
        // With multiple selection on, onImagesChosen may get more files than getMaxTitleLength(),
        // and it trims the list.
        p.allowMultiple();
        return p;
    }

    public void showLineSpacingDialog(Context context, final MemorizeEditText etMemory) {
        final EditorFontSizeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_select_editor_font_size, null, false);
        final AlertDialog.Builder dialog = new ThemedAlertBuilder(context);

        int color = isDarkTheme() ? Color.LTGRAY : getPrimaryColor();
        binding.seekBar.getProgressDrawable().setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        binding.seekBar.getThumb().setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));

        final int fontSize = getFontSize2();

        binding.valueText.setText(String.valueOf(fontSize));
        // setProgress runs before the listener is attached, so the start value triggers no
        // preview. setMax(30) runs after it and clamps a stored value above 30 down to 30.
        binding.seekBar.setProgress(fontSize);
        binding.seekBar.setMax(30);
        // Each move previews through setLineSpacing; nothing is stored until OK.
        binding.seekBar.setOnSeekBarChangeListener(new LineSpacingSeekListener(binding, this, etMemory));

        dialog.setView(binding.getRoot());

        // Not cancelable, so the dialog ends only through OK, which stores the value, or Cancel,
        // which reapplies the starting spacing. A back press cannot close it with only the preview
        // applied.
        dialog.setCancelable(false);
        dialog.setTitle(R.string.line_spacing);
        dialog.setPositiveButton(R.string.ok, (dialog1, which) -> {
            int value = binding.seekBar.getProgress();
            // Only the stored value changes here, because the field already shows this spacing
            // from the live preview.
            getRepository().setLineSpacing(value);
            dialog1.dismiss();
        });
        dialog.setNegativeButton(R.string.cancel, (dialog1, which) -> {
            setLineSpacing(etMemory, fontSize);
            dialog1.dismiss();
        });
        dialog.show();

        dialog.create();
    }

    /**
     * Called once RECORD_AUDIO is granted; it opens the recording dialog through
     * showWeatherPicker.
     */
    public static void startRecording(EditPresenter presenter, Context context) {
        presenter.showWeatherPicker(context);
    }

    public SettingsProvider getRepository() {
        return repository;
    }

    public void showFontPicker(MemorizeEditText etMemory, MemorizeEditText etTitle) {
        String[] list = etMemory.getContext().getResources().getStringArray(R.array.fonts_names_list);

        String font = repository.getEditorFontName();
        // The start selection is the stored font's position in the names list, or 0 when no font
        // is stored or the name is not in the list.
        int index = 0;
        int[] selected = new int[1];
        if (font != null) {
            index = ArraysKt.indexOf(list, font);
            if (index == -1) {
                index = 0;
            }
            selected[0] = index;
        }
        // selected keeps the starting index and selected1 follows the clicks, so OK can tell
        // whether anything changed. The one-element arrays let the lambdas write to them.
        int[] selected1 = new int[1];
        selected1[0] = selected[0];

        final AlertDialog.Builder dialog = new ThemedAlertBuilder(etMemory.getContext());

        dialog.setTitle(R.string.writing_font);
        dialog.setSingleChoiceItems((CharSequence[]) list, selected[0], (dialog1, which) -> {
            selected1[0] = which;
        });

        dialog.setPositiveButton(R.string.ok, (dialog1, which) -> {
            int o = selected[0];
            String listFont;
            if (o != selected1[0]) {
                // Position 0 is stored as null, so the first list entry clears the custom font:
                // with the stored font at 2 and a click on 0, null is written.
                listFont = selected1[0] != 0 ? list[selected1[0]] : null;

                repository.setEditorFontName(listFont);
            }
            dialog1.dismiss();
            // Fonts and style are reapplied on every OK, even when nothing changed.
            applyEditorFonts(etMemory.getContext(), etMemory, etTitle);
        });
        dialog.setNegativeButton(R.string.cancel, (dialog1, which) -> {
            dialog1.dismiss();
        });
        dialog.show();
    }

    public void showMemoryColorPicker(Context context, MemorizeEditText etMemory, MemorizeEditText etTitle, AppCompatImageView ivTitleColor, MemoryItem memory) {
        int selectedColor = etMemory.getCurrentTextColor();

        int[] colorArray = context.getResources().getIntArray(R.array.theme_colors);
        ColorPickListener listener = new ColorPickListener() {
            @Override
            public void onColorSelected(int color) {
                // The pick is stored first because applyTextColors reads the color back from the
                // repository.
                getRepository().setMemoryTextColor(color);
                applyTextColors(etMemory, etTitle, ivTitleColor, memory);
            }
        };
        final ColorPickerDialog dialog = new ColorPickerDialog(context, null, selectedColor,
                colorArray, false, listener);
        dialog.show();
    }

    /**
     * Opens the audio recording dialog for the current memory; a saved recording is reported to
     * the view through onAudioAdded.
     */
    private void showWeatherPicker(Context context) {
        new AudioRecordDialog(context, getPayload().getMemory(), new RecordingListener() {
            @Override
            public void onRecordingSaved(File file) {
                getPayload().onAudioAdded();
            }
        }).show();
    }

    /**
     * The dialog starts from the memory's location id, and LocationSelectionCallback writes a
     * changed location straight onto the memory.
     */
    public void showLocationPicker(Context context, MemoryItem memory) {
        final LocationActionDialog dialog = new LocationActionDialog(context, memory.getLocationId(),
                new LocationSelectionCallback(memory));
        dialog.show();
    }

    /**
     * Lint is silenced here, so the caller must already hold a location permission. A failed task
     * or an empty last location shows nothing.
     */
    @SuppressLint("MissingPermission")
    public void requestLastLocation(final Context context) {
        LocationServices.getFusedLocationProviderClient(context).getLastLocation()
                .addOnCompleteListener(location -> onLastLocation(EditPresenter.this, location));
    }

    /**
     * Stores status 0 when granted, 1 when denied and 2 when permanently denied, with 1 written
     * first and then overwritten. Only a permanent denial with mOpenSettingsOnPermanentlyDenied
     * set shows rationale 1.
     */
    public void requestLocationPermission(final EditActivity c, boolean mOpenSettingsOnPermanentlyDenied) {
        Dexter.withActivity(c)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener() {

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        getRepository().setLocationPermissionStatus(1);
                        if (response.isPermanentlyDenied()) {
                            getRepository().setLocationPermissionStatus(2);
                            if (mOpenSettingsOnPermanentlyDenied) {
                                AppUiHelper.showPermissionRationale(c, 1);
                            }
                        }
                    }

                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        getPayload().onLocationPermissionGranted();
                        getRepository().setLocationPermissionStatus(0);
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // The rationale step is skipped and the request goes straight on to the
                        // system prompt; the other two permission requests do the same.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * A grant goes straight to the recording dialog. A plain denial does nothing, and a permanent
     * one shows rationale 3.
     */
    public void requestRecordPermission(final EditActivity b) {
        Dexter.withActivity(b)
                .withPermission(Manifest.permission.RECORD_AUDIO)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        if (response.isPermanentlyDenied()) {
                            AppUiHelper.showPermissionRationale(b, 3);
                        }
                    }

                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        startRecording(EditPresenter.this, b);
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                })
                .check();
    }

    public void requestMediaPermission(Activity b) {
        // Android 13 (TIRAMISU) and later ask for READ_MEDIA_IMAGES, and older versions ask for
        // READ_EXTERNAL_STORAGE. If the permission is already granted, the picker opens without
        // Dexter.
        String mediaPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(b, mediaPermission) != PackageManager.PERMISSION_GRANTED) {
            Dexter.withActivity(b)
                    .withPermission(mediaPermission)
                    .withListener(new PermissionListener() {
                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {
                            if (response.isPermanentlyDenied()) {
                                AppUiHelper.showPermissionRationale(b, 2);
                            }
                        }

                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {
                            getPayload().openImagePicker();
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                            token.continuePermissionRequest();
                        }
                    })
                    .check();

        } else {
            getPayload().openImagePicker();
        }
    }

    /**
     * Shows the secondary menu order dialog; saving it re-sorts layoutBottomMenu through
     * reorderSecondaryBottomMenu.
     */
    public void setupAppMenuItems(EditActivity editActivity, AppLinearLayout layoutBottomMenu) {
        new AppBottomMenuReorderTask(editActivity, this, layoutBottomMenu).show();
    }

    /**
     * Unlike the memory color picker, this one puts the title color on the memory and the views
     * only, not into the repository.
     */
    public void showTitleColorPicker(Context context, AppCompatImageView ivTitleColor, MemorizeEditText etTitle, MemoryItem memory) {
        int selectedColor = etTitle.getCurrentTextColor();
        int[] colorArray = context.getResources().getIntArray(R.array.theme_colors);

        ColorPickListener listener = new TitleColorCallback(etTitle, ivTitleColor, memory);
        ColorPickerDialog dialog = new ColorPickerDialog(context, null, selectedColor, colorArray, false, listener);
        dialog.show();
    }

    public void showFontSizeDialog(Context context, MemorizeEditText etMemory) {
        final EditorFontSizeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_select_editor_font_size, null, false);
        final AlertDialog.Builder dialog = new ThemedAlertBuilder(context);

        int color = isDarkTheme() ? Color.LTGRAY : getPrimaryColor();
        binding.seekBar.getProgressDrawable().setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        binding.seekBar.getThumb().setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));

        // getFontSize is not declared in this class. Its value is both the seek bar's start and
        // the size restored on Cancel.
        final int fontSize = getFontSize();

        binding.valueText.setText(String.valueOf(fontSize));
        binding.seekBar.setProgress(fontSize);
        // The listener previews sizes live and pushes any value below 5 back up to 5.
        binding.seekBar.setOnSeekBarChangeListener(new FontSizeSeekListener(binding, etMemory));

        dialog.setView(binding.getRoot());
        dialog.setCancelable(false);
        dialog.setTitle(R.string.editor_font_size);
        dialog.setPositiveButton(R.string.ok, (dialog1, which) -> {
            // The chosen size goes to setFontSizeLevel; the field already shows it from the
            // preview.
            setFontSizeLevel(binding.seekBar.getProgress());
            dialog1.dismiss();
        });
        dialog.setNegativeButton(R.string.cancel, (dialog1, which) -> {
            // setTextSize takes sp, the same unit the listener used, so the starting size comes
            // back exactly.
            etMemory.setTextSize(fontSize);
            dialog1.dismiss();
        });
        dialog.show();

        dialog.create();
    }

    /**
     * Picking a color inserts opening and closing FONT tags at the caret through
     * TextColorSpanCallback; the field's overall text color is not changed.
     */
    public void showTextColorPicker(Context context, final MemorizeEditText etMemory) {
        int selectedColor = etMemory.getCurrentTextColor();
        int[] colorArray = context.getResources().getIntArray(R.array.theme_colors);
        ColorPickListener listener = new TextColorSpanCallback(etMemory);

        final ColorPickerDialog dialog = new ColorPickerDialog(context, null, selectedColor,
                colorArray, false, listener);
        dialog.show();
    }

    public void showTextStyleDialog(Context context, final MemorizeEditText etMemory, final MemorizeEditText etTitle) {
        // styles needs at least four entries, and items and styleSet share the indexes 0 to 3.
        String[] styles = context.getResources().getStringArray(R.array.text_styles_list);

        SpannableString[] items = {
                CommonExtensionsKt.getSpanned(styles[0]),
                CommonExtensionsKt.boldText(styles[1]),
                CommonExtensionsKt.italicText(styles[2]),
                CommonExtensionsKt.boldItalicText(styles[3])
        };

        // Typeface.NORMAL, BOLD, ITALIC and BOLD_ITALIC are 0, 1, 2 and 3, so a stored index
        // doubles as the style constant. That is why the OK and Cancel handlers pass
        // getTextStyleIndex() straight to applyTypefaceStyle.
        final List<Integer> styleSet = CollectionsKt.listOf(new Integer[]{
                Typeface.NORMAL,
                Typeface.BOLD,
                Typeface.ITALIC,
                Typeface.BOLD_ITALIC
        });

        final int currentStyle = repository.getTextStyleIndex();
        int[] selected = new int[1];
        selected[0] = currentStyle;

        final AlertDialog.Builder builder = new ThemedAlertBuilder(context);
        builder.setTitle(R.string.editor_text_style);
        // preview the style while choosing
        builder.setSingleChoiceItems((CharSequence[]) items, currentStyle, (dialog, which) -> {
            selected[0] = which;
            // Typeface.create builds on each field's current typeface, so only the style changes
            // and the font family stays.
            applyTypefaceStyle(etMemory, etTitle, styleSet.get(which));
        });

        builder.setPositiveButton(R.string.ok, (dialog, which) -> {
            // Writes only on change, so confirming the starting style stores nothing.
            if (currentStyle != selected[0]) {
                repository.setTextStyleIndex(selected[0]);
            }
            applyTypefaceStyle(etMemory, etTitle, repository.getTextStyleIndex());
            dialog.dismiss();
        });
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
            // Reapplying the stored style undoes whatever the preview showed.
            applyTypefaceStyle(etMemory, etTitle, repository.getTextStyleIndex());
            dialog.dismiss();
        });
        builder.show();
    }

    public void showMetadataDialog(long createdDate, boolean isLocationFound, double[] locationCoordinates) {
        if (repository.isApplyMetadataEnabled() && !(picker instanceof CameraImagePicker)) {
            Context context = getPayload().getContext();
            // Color for the title and the location label: white in the dark theme, the primary
            // color otherwise.
            int color = isDarkTheme() ? Color.WHITE : getPrimaryColor();

            // Entry 0 holds the date and time from createdDate. Entry 1, when present, holds the
            // location.
            List<SpannableStringBuilder> entries = CollectionsKt.mutableListOf(new SpannableStringBuilder[]{
                    CommonExtensionsKt.getSpannableBuilder("\n" + DateHelper.instance.formatDateFull(createdDate)
                            + "    " + DateHelper.instance.formatTime(createdDate))
            });

            if (isLocationFound && locationCoordinates != null) {
                // Each coordinate is cut to its first 11 characters, so -122.4194155 shows as
                // -122.419415.
                SpannableStringBuilder loc = new SpannableStringBuilder("\n").append(CommonExtensionsKt.coloredText(context.getString(R.string.location),
                        color))
                        .append(" - " + StringsKt.take(String.valueOf(locationCoordinates[0]), 11)
                                + ", " + StringsKt.take(String.valueOf(locationCoordinates[1]), 11));

                entries.add(loc);
            }

            // Both boxes start checked. With a single entry, checked[0] stays true, so OK applies
            // the date.
            boolean[] checked = {true, true};

            AlertDialog.Builder builder = new ThemedAlertBuilder(context);
            builder.setTitle(CommonExtensionsKt.coloredText(context.getString(R.string.apply_metadata), color));

            // Two entries get check boxes. One entry is shown as a plain message, where only
            // Cancel avoids applying the date.
            if (entries.size() == 2) {
                SpannableStringBuilder[] i = new SpannableStringBuilder[0];
                builder.setMultiChoiceItems(entries.toArray(i), checked,
                        (dialog, which, isChecked) -> {
                            checked[which] = isChecked;
                        });
            } else {
                builder.setMessage(entries.get(0));
            }

            builder.setPositiveButton(R.string.ok, (dialog, which) -> {
                dialog.dismiss();
                MemoryItem memory = getPayload().getMemory();
                if (checked[0]) {
                    memory.setCreatedDate(createdDate);
                    memory.setDate(DateHelper.instance.formatDate(createdDate));
                    getPayload().onDateChanged();
                }
                // The location is applied only if it was offered and is still checked. The id is
                // set to 0 before resolveLocation geocodes and stores the new place.
                if (checked[1] && isLocationFound && locationCoordinates != null) {
                    try {
                        LatLng latLng = new LatLng(locationCoordinates[0], locationCoordinates[1]);
                        memory.setLocationId(0L);
                        resolveLocation(context, latLng, memory);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());

            builder.show();
        }
    }

    /**
     * Wraps reverseGeocode in an Observable run through applySchedulers, then stores the result
     * through saveLocation. A geocoder failure still gives a Location with coordinates only.
     */
    private void resolveLocation(Context context, LatLng latLng, MemoryItem memory) {
        getCompositeDisposable().add(CommonExtensionsKt.applySchedulers(Observable.fromCallable(() -> reverseGeocode(context, latLng))).subscribe(loc -> saveLocation(loc, memory), e1 -> logError(e1)));
    }

    /**
     * Entry 0 of the settings array maps to the title-color flag and entry 1 to the sound flag.
     * Changes stay in checked until OK.
     */
    public void showSettingsDialog(Context context) {
        final String[] settings = context.getResources().getStringArray(R.array.edit_view_settings);
        boolean[] checked = {repository.isTitleColorOn(), repository.isSoundOn()};

        AlertDialog.Builder builder = new ThemedAlertBuilder(context);

        builder.setTitle(R.string.action_settings);
        builder.setMultiChoiceItems((CharSequence[]) settings, checked,
                (dialog, which, isChecked) -> checked[which] = isChecked);

        builder.setPositiveButton(R.string.ok, (dialog, which) -> {
            repository.setTitleColorOn(checked[0]);
            repository.setSoundOn(checked[1]);
            // The view is told after both flags are stored, so it reads the new values.
            getPayload().onSettingsChanged();
            dialog.dismiss();
        });
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    /**
     * Resets the memory's location fields, setting the location id to -1, and its weather fields,
     * setting the weather id to 0, then lets the view update.
     */
    public void clearLocation(MemoryItem memory) {
        memory.setLocationId(-1L);
        memory.setLatitude(0.0);
        memory.setLongitude(0.0);
        memory.setAddress("");
        memory.setUserLabel("");
        memory.setWeatherId(0L);
        memory.setWeatherCode("");
        memory.setWeatherDescription("");

        getPayload().onLocationCleared(memory);
    }

    /**
     * A memory that already has a location only gets its weather checked. Otherwise the given
     * point is geocoded and saved, which can lead on to a weather fetch.
     */
    @SuppressLint("MissingPermission")
    public void attachLocation(Context context, LatLng location, MemoryItem memory) {
        if (memory.isLocationAvailable()) {
            fetchWeatherIfNeeded(memory);
        } else {
            resolveLocation(context, location, memory);
        }
    }

    /**
     * Runs through applySchedulers. A URI with a file path is used as it is; any other URI is
     * copied to Sample<i>.jpg in the pictures folder, where i counts every URI. For three URIs
     * where only the second lacks a path, that one becomes Sample1.jpg.
     */
    private void importUris(Context context, List<Uri> uris) {
        Observable<List<String>> obsv = Observable.fromCallable(() -> {
            List<String> paths = new ArrayList<>();
            String output = AppFiles.helper.picturesPath();

            int i = 0;
            for (Uri uri : uris) {
                String path = FilePathResolver.getPath(context, uri);
                if (path == null) {
                    // no direct path: copy the content into a temporary file
                    new File(output).mkdirs();
                    File file = new File(output, "Sample" + i + ".jpg");
                    file.createNewFile();
                    path = file.getPath();
                    AppFiles.helper.copyUriToFile(context, uri, path);
                }
                paths.add(path);
                i++;
            }

            return paths;
        });

        // Imported with deleteOriginals false, so the source files stay; buildPhotoText still
        // calls clearPictures afterwards.
        getCompositeDisposable().add(CommonExtensionsKt.applySchedulers(obsv).subscribe(paths -> importImages(paths, false), e1 -> e1.printStackTrace()));
    }

    @Override
    public void onImagesChosen(List<ChosenImage> importedFiles) {
        // Callback for picked images. Entries failing the getSize() > 0 test are dropped.
        if (importedFiles == null)
            return;

        List<String> files = new ArrayList<>();
        List<ChosenFile> objFiles = new ArrayList<>();

        for (ChosenImage p : importedFiles) {
            if (p.getSize() > 0) {
                files.add(p.getOriginalPath());
                objFiles.add(p);
            }
        }

        // Keeps only the first getMaxTitleLength() files, taken as the first chunk. With a limit
        // of 10 and 13 files, 10 are kept and the toast names the limit.
        if (files.size() > getMaxTitleLength()) {
            files = CollectionsKt.toMutableList(CollectionsKt.chunked(files, getMaxTitleLength()).get(0));
            Context ctx = getPayload().getContext();
            String msg = String.format(getPayload().getContext().getString(R.string.only_images_can_be_shared),
                    getMaxTitleLength());
            Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show();
        }

        if (!files.isEmpty()) {
            importImages(files, false);
        } else {
            // Nothing usable was picked, so the HUD from handleIntentResult is closed here.
            if (progressDialog != null)
                progressDialog.dismiss();
        }
    }

    private void importImages(List<String> paths, boolean unhandled) {
        List<String> files = new ArrayList<>();

        // GIF files are still imported, but their metadata is not read
        Iterator<String> it = paths.iterator();
        while (it.hasNext()) {
            String path = it.next();
            if (!StringsKt.endsWith(path, "GIF", false) && !StringsKt.endsWith(path, "gif", false)) {
                files.add(path);
            }
        }

        // One-element holders for the EXIF date, the coordinates and whether coordinates were
        // found; they are handed to onImportDone.
        String[] originalDate = new String[1];
        double[][] coordinates = new double[1][];
        boolean[] success = new boolean[1];

        if (!files.isEmpty()) {
            try {
                // EXIF comes only from files.get(0), the first non-GIF path: for a.gif, b.jpg and
                // c.jpg it is b.jpg. A read failure leaves all three holders empty, so no metadata
                // dialog follows.
                ExifInterface e = new ExifInterface(files.get(0));

                originalDate[0] = e.getAttribute(ExifInterface.TAG_DATETIME);
                coordinates[0] = e.getLatLong();

                if (coordinates[0] != null)
                    success[0] = true;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Context context = getPayload().getContext();

        List<Photo> list = new ArrayList<>();

        // buildPhotoText gets the unfiltered paths, GIFs included, and fills list with the new
        // Photo rows. It runs on the new-thread scheduler, and onImportDone runs on the main
        // thread.
        getCompositeDisposable().add(Observable.fromCallable(() -> buildPhotoText(paths,
                EditPresenter.this, context,
                list,
                unhandled))
                .subscribeOn(schedulers.getNewThreadScheduler())
                .observeOn(schedulers.getMainThreadScheduler())
                .subscribe(builder -> onImportDone(EditPresenter.this, originalDate,
                        success, coordinates, builder),
                        e1 -> logError(e1)));
    }

    /**
     * On success the text is stored on the memory and rendered with image spans; on error an empty
     * text is rendered.
     */
    public void loadText(MemoryItem memory) {
        CommonExtensionsKt.applySchedulers(repository.getMemoryTextById(memory.getMemoryId())).subscribe(content -> {
            memory.setText(content);
            renderMemoryText(content);
        }, e1 -> {
            renderMemoryText("");
            e1.printStackTrace();
        });
    }

    public void saveCurrentMemory() {
        // Inserts a fresh default memory, then shows it with the id that the insert returned.
        saveNewMemory(createDefaultMemory());
    }

    private void saveNewMemory(Memory memory) {
        getCompositeDisposable().add(CommonExtensionsKt.applySchedulers(repository.insertMemory(memory)).subscribe(id -> {
            memory.setId(id);
            getPayload().showMemory(MemoryItem.Companion.getFromMemory(memory));
        }, e1 -> e1.printStackTrace()));
    }

    /**
     * Overwrites progressDialog, so later dismiss calls reach only the newest HUD.
     */
    private void showLoadingDialog() {
        progressDialog = ProgressHuds.Companion.createSpinnerWithMessage(getPayload().getContext(),
                getPayload().getContext().getString(R.string.please_wait), true);
    }

    /**
     * The modified time is stamped before saving, so the stored row carries it. present2 also
     * moves the memory's photo and audio dates to its created date. present decides between
     * cleaning up and closing the editor or reporting an auto-save.
     */
    public void autoSave(MemoryItem memory, boolean present, boolean present2) {
        memory.setModifiedDate(System.currentTimeMillis());
        Observable<Disposable> observable = Observable.fromCallable(() -> saveMemoryRecord(present2,
                EditPresenter.this, memory));
        getCompositeDisposable().add(CommonExtensionsKt.applySchedulers(observable).subscribe(b -> onAutoSaveResult(present, EditPresenter.this, memory, b), e1 -> logError(e1)));
    }

    public void loadTags(final MemoryItem memory) {
        // Tags are read on the I/O scheduler and set on the memory on the main thread; the view is
        // not told.
        getCompositeDisposable().add(repository.getTagsByMemoryId(memory.getMemoryId()).subscribeOn(schedulers.getIoScheduler()).observeOn(schedulers.getMainThreadScheduler()).subscribe(tags -> memory.setTags(tags), e1 -> logError(e1)));
    }

    /**
     * Unwraps the memory parcel stored under the intent's memory key and shows it; a null intent
     * passes null to Parcels.unwrap.
     */
    public void loadMemoryFromIntent(Intent intent) {
        MemoryItem memory = (MemoryItem) Parcels.unwrap(intent != null ?
                intent.getParcelableExtra(IntentKeys.Companion.getMemoryKey()) : null);
        getPayload().showMemory(memory);
    }

    @Override
    public void onAudiosChosen(List<ChosenAudio> importedFiles) {
        // null or empty check
        if (importedFiles == null || importedFiles.isEmpty()) return;

        // Only the first chosen audio is used; any further entries are ignored.
        ChosenAudio audioFile = importedFiles.get(0);
        File file = new File(audioFile.getOriginalPath());
        if (!file.exists()) return;

        // A null MIME type counts as an invalid format.
        if (audioFile.getMimeType() != null && StringsKt.startsWith(audioFile.getMimeType(), "audio", false)) {
            // Both the reported size getSize() and the length on disk must be within 15728640 bytes (15
            // × 1024 × 1024). Files that fail the type or size check are deleted and the user is
            // told why.
            long size = audioFile.getSize();
            // at most 15 MB
            if (size <= 15728640L && file.length() <= 15728640L) {
                // The HUD opened here is dismissed on success and on error.
                showLoadingDialog();
                // saveAudioFile copies the file into app storage, inserts the Audio row and
                // deletes the picked file.
                Observable<Boolean> observable = Observable.fromCallable(() -> saveAudioFile(file,
                        EditPresenter.this, audioFile));
                getCompositeDisposable().add(CommonExtensionsKt.applySchedulers(observable).subscribe(saved -> {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    getPayload().onAudioAdded();
                }, e1 -> {
                    e1.printStackTrace();
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }));
            } else {
                // A file that fails a check is deleted, not kept.
                file.delete();
                EditView view = getPayload();
                String s = getPayload().getContext().getString(R.string.file_size_not_supported);
                view.showMessage(s);
            }
        } else {
            file.delete();
            EditView view = getPayload();
            String s = getPayload().getContext().getString(R.string.invalid_file_format);
            view.showMessage(s);
        }
    }

    /**
     * Three paths. With the audio picker, the HUD is shown and the data goes to picker.submit. On
     * Android Q and later, each URI is copied into app files and imported. On older versions,
     * image URIs are imported directly, and when there are none the data goes to the picker.
     */
    public void handleIntentResult(Context context, Intent data, PickerManager picker) throws IOException {
        // Stored before anything else so that showMetadataDialog can later test which kind of
        // picker it is.
        this.picker = picker;
        // Camera results only need the HUD here. They reach picker.submit at the end and come back
        // through onImagesChosen.
        if (picker instanceof CameraImagePicker) {
            showLoadingDialog();
        } else {
            if (CommonExtensionsKt.isAndroidQOrLater() && data != null) {
                List<Uri> uris = new ArrayList<>();
                ClipData clipData = data.getClipData();

                // Several picks arrive as ClipData, a single pick as getData().
                if (clipData != null) {
                    int count = clipData.getItemCount();

                    for (int i = 0; i < count; i++) {
                        Uri item = clipData.getItemAt(i).getUri();
                        uris.add(item);
                    }
                } else if (data.getData() != null) {
                    Uri item = data.getData();
                    uris.add(item);
                }

                final List<String> paths = new ArrayList<>();

                // copy each picked file into app storage before importing it
                int i = 0;
                for (Uri uri : uris) {
                    // With media location permission, setRequireOriginal asks for the unredacted
                    // file so that the EXIF location survives the copy. If that call throws, the
                    // plain URI is used.
                    Uri nm = null;
                    try {
                        nm = CommonExtensionsKt.isAndroidQOrLater() && ContextKt.getHasMediaLocationPermission(context) ?
                                MediaStore.setRequireOriginal(uri) : uri;
                    } catch (Exception e) {
                        e.printStackTrace();
                        nm = uri;
                    }

                    // The resolved path only supplies the extension. The copy goes to
                    // filesDir/Sample<i>.<ext>, so a second URI that resolves to IMG.png becomes
                    // Sample1.png, and an unresolved URI gets .jpg.
                    String file = FilePathResolver.getPath(context, uri);
                    File o = new File(file != null ? file : "Sample" + i + ".jpg");
                    String output = context.getFilesDir().getAbsolutePath() + "/Sample"
                            + i + "." + FilesKt.getExtension(o);

                    try {
                        InputStream in = context.getContentResolver().openInputStream(nm);
                        if (in != null) {
                            CommonExtensionsKt.copyToFile(in, output);
                            paths.add(output);
                        }
                    } catch (Exception e) {
                        // If reading through nm fails, the copy is retried with the plain URI. A
                        // null stream skips the file without adding a path.
                        InputStream in = context.getContentResolver().openInputStream(uri);
                        if (in != null) {
                            CommonExtensionsKt.copyToFile(in, output);
                            paths.add(output);
                        }
                    }

                    i++;
                }
                showLoadingDialog();
                // unhandled is true, so buildPhotoText deletes these copies once they are cached.
                importImages(paths, true);
                return;
            }

            // Before Android Q, only the URIs that FilePathResolver accepts as images are kept.
            if (data == null) return;
            List<Uri> uris = new ArrayList<>();
            ClipData clipData = data.getClipData();

            Uri main = data.getData();

            if (clipData != null) {
                int count = clipData.getItemCount();

                for (int i = 0; i < count; i++) {
                    Uri item = clipData.getItemAt(i).getUri();
                    if (item != null && FilePathResolver.isImage(item)) uris.add(item);
                }
            } else if (main != null && FilePathResolver.isImage(main)) {
                uris.add(main);
            }

            showLoadingDialog();
            // Image URIs, if any, are imported directly. Otherwise the data goes to the picker,
            // unless no picker was passed.
            if (!uris.isEmpty()) {
                importUris(context, uris);
                return;
            }
            if (picker == null) return;
        }
        picker.submit(data);
    }

    /**
     * The insert result goes to onLocationIdFetched, which decides whether to attach this row or
     * look up an existing one.
     */
    private void saveLocation(Location l, MemoryItem memory) {
        getCompositeDisposable().add(CommonExtensionsKt.applySchedulers(repository.insertLocation(l)).subscribe(id -> onLocationIdFetched(memory, EditPresenter.this, l, id), e1 -> logError(e1)));
    }

    /**
     * Uses the device language when Languages.supportedLanguages() contains it, else en; any
     * unsupported code gives en.
     */
    private String currentLanguage() {
        String language = Locale.getDefault().getLanguage();
        if (!ArraysKt.contains(Languages.Companion.supportedLanguages(), language)) {
            language = "en";
        }
        return language;
    }

    /**
     * Typeface first, then style. applyTypefaceStyle builds on the field's current typeface, so
     * setting the typeface afterwards would drop the stored style.
     */
    public void applyEditorFonts(Context context, MemorizeEditText etMemory, MemorizeEditText etTitle) {
        FontUtils.applyTypeface(context, getDataManager(), etMemory);
        FontUtils.applyTypeface(context, getDataManager(), etTitle);
        applyTypefaceStyle(etMemory, etTitle, repository.getTextStyleIndex());
    }

    /**
     * style must be a Typeface style constant (0 to 3); a null field is skipped.
     */
    private void applyTypefaceStyle(MemorizeEditText etMemory, MemorizeEditText etTitle, final int style) {
        if (etTitle != null) {
            etTitle.setTypeface(Typeface.create(etTitle.getTypeface(), style));
        }

        if (etMemory != null) {
            etMemory.setTypeface(Typeface.create(etMemory.getTypeface(), style));
        }
    }

    /**
     * Marks the location id as 0 and stores the location; saveLocation hands the insert result to
     * onLocationIdFetched.
     */
    public void setLocation(Location location, MemoryItem memory) {
        memory.setLocationId(0L);
        saveLocation(location, memory);
    }

    /**
     * A quiet background fetch. It needs no weather on the memory yet, a weather id other than -1
     * and a network. fetch is false, so being offline shows no message.
     */
    public void fetchWeatherIfNeeded(MemoryItem memory) {
        if (!memory.isWeatherAvailable()) {
            if (memory.getWeatherId() != -1L && NetworkUtils.INSTANCE.isNetworkAvailable(getPayload().getContext())) {
                fetchWeather(memory, false, null);
            }
        }
    }

    /**
     * Needs both coordinates. The request uses the memory's created date and currentLanguage(),
     * runs on the I/O scheduler and goes to onWeatherFetched on the main thread. With fetch true,
     * a missing network is reported to the user; with a null coordinate nothing happens.
     */
    public void fetchWeather(MemoryItem memory, boolean fetch, final MemoryUpdateListener listener) {
        if (memory.getLatitude() != null && memory.getLongitude() != null) {
            if (NetworkUtils.INSTANCE.isNetworkAvailable(getPayload().getContext())) {
                WeatherService service = repository;
                Double d = memory.getLatitude();
                Objects.requireNonNull(d);

                Double d2 = memory.getLongitude();
                Objects.requireNonNull(d2);

                getCompositeDisposable().add(service.fetchWeather(d, d2, memory.getCreatedDate(),
                        currentLanguage()).subscribeOn(schedulers.getIoScheduler()).observeOn(schedulers.getMainThreadScheduler()).subscribe(model -> onWeatherFetched(EditPresenter.this, memory, listener, model),
                        e1 -> logError(e1)));
            } else {
                if (fetch) {
                    EditView view = getPayload();
                    String string = getPayload().getContext().getString(R.string.msg_requires_internet);
                    view.showMessage(string);
                }
            }
        }
    }

    /**
     * Bulk-inserts the queued Photo rows; the returned ids are not used. It is called from
     * buildPhotoText on that method's worker thread.
     */
    private void savePhotos(List<Photo> photos) {
        getCompositeDisposable().add(repository.insertAllPhotos(photos).subscribeOn(schedulers.getNewThreadScheduler()).observeOn(schedulers.getMainThreadScheduler())
                .subscribe(ids -> {
                }, e1 -> logError(e1)));
    }

    /**
     * Deletes the photos the text no longer references, then closes the editor. An error leaves
     * the editor open and is only logged.
     */
    private void cleanupAttachments(MemoryItem memory) {
        getCompositeDisposable().add(Observable.fromCallable(() -> deleteUnusedAttachments(memory, EditPresenter.this))
                .subscribeOn(schedulers.getNewThreadScheduler()).observeOn(schedulers.getMainThreadScheduler())
                .subscribe(result -> getPayload().closeEditor(), e1 -> logError(e1)));
    }

    /**
     * Spans are built on the new-thread scheduler and set on the UI scheduler.
     */
    private void renderMemoryText(String text) {
        Context context = getPayload().getContext();
        getCompositeDisposable().add(Observable.fromCallable(() -> buildMemoryText(text, context)).subscribeOn(schedulers.getNewThreadScheduler()).observeOn(schedulers.getMainThreadScheduler())
                .subscribe(builder -> getPayload().setDescription(builder), e1 -> logError(e1)));
    }

    /**
     * Prints the throwable and also reports it through FirebaseCrashlytics; null is ignored.
     */
    private void logError(Throwable e) {
        if (e != null) {
            e.printStackTrace();
        }
        if (e != null) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The stored text color goes to both fields, then the memory's own title color overrides the
     * title, and the icon takes whatever color the title ends with. With a stored red and a title
     * color of blue, the body is red and the title and icon are blue. A null stored color leaves
     * the fields as they were.
     */
    public void applyTextColors(MemorizeEditText etMemory, MemorizeEditText etTitle, AppCompatImageView ivTitleColor, MemoryItem memory) {
        Integer color = repository.getMemoryTextColor();
        if (color != null) {
            if (etMemory != null) {
                etMemory.setTextColor(color);
            }
            if (etTitle != null) {
                etTitle.setTextColor(color);
            }
        }
        Integer titleColor = memory.getTitleColor();
        if (titleColor != null && etTitle != null) {
            etTitle.setTextColor(titleColor);
        }
        if (etTitle != null && ivTitleColor != null) {
            ivTitleColor.setImageTintList(ColorStateList.valueOf(etTitle.getCurrentTextColor()));
        }
    }

    /**
     * Reapplies both stored bottom-menu orders, primary first.
     */
    public void reorderBottomMenus(LinearLayout layoutBottomMenu1, AppLinearLayout layoutBottomMenu2) {
        reorderMainBottomMenu(layoutBottomMenu1);
        reorderSecondaryBottomMenu(layoutBottomMenu2);
    }

    /**
     * The count runs through applySchedulers; a null view at delivery time is skipped.
     */
    public void updateWordCount(AppCompatTextView view, String s) {
        Observable<String> single = Observable.fromCallable(() -> countWords(s));
        getCompositeDisposable().add(CommonExtensionsKt.applySchedulers(single).subscribe(text -> {
            if (view != null) {
                view.setText(text);
            }
        }, e1 -> e1.printStackTrace()));
    }

    public void setupParagraphMark(MemorizeEditText etMemory) {
        // The click listener is set only when isSoundOn() is true; otherwise any earlier listener
        // is removed.
        etMemory.setOnClickListener(repository.isSoundOn() ? new ParagraphMarkInserter(etMemory) : null);
    }

    public int getTextSize() {
        return repository.getTextSize();
    }

    public void setupMainMenuItems(EditActivity editActivity, LinearLayout layoutBottomMenu) {
        // Shows the primary menu order dialog; saving it re-sorts layoutBottomMenu through
        // reorderMainBottomMenu.
        new BottomMenuReorderTask(editActivity, this, layoutBottomMenu).show();
    }

    @Override
    public void onError(String s) {
        // String.valueOf lets a null message still be logged, as the text null.
        Log.e("Error", String.valueOf(s));
    }

    /**
     * Writes signature.jpg in the app files folder at JPEG quality 100, replacing any earlier one.
     * The File is returned even when writing failed.
     */
    private static File saveSignatureFile(EditPresenter presenter, Bitmap signature) {
        File file = new File(presenter.getPayload().getContext().getFilesDir(), "signature.jpg");
        try {
            FileOutputStream stream = new FileOutputStream(file);
            signature.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.flush();
            stream.close();
        } catch (Exception e) {
            Log.e(presenter.logTag, "Error writing bitmap", e);
        }
        return file;
    }

    /**
     * Runs on the main thread. A missing file means nothing was written, and nothing is imported.
     */
    private static void onSignatureSaved(EditPresenter presenter, File file) {
        if (file.exists()) {
            presenter.importImages(CollectionsKt.mutableListOf(new String[]{file.getPath()}), false);
        }
    }

    private static Location reverseGeocode(Context context, LatLng result) {
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        List<Address> addresses = CollectionsKt.emptyList();
        try {
            addresses = geocoder.getFromLocation(result.latitude, result.longitude, 1);
        } catch (Throwable e) {
            // without an address only the coordinates are kept
        }
        Location location = new Location();
        location.setLatitude(result.latitude);
        location.setLongitude(result.longitude);
        if (addresses != null && !addresses.isEmpty()) {
            location.setAddress(addresses.get(0).getAddressLine(0));
            location.setPlaceName(addresses.get(0).getThoroughfare());
        }
        return location;
    }

    /**
     * A memory that already has a location only gets weather. Otherwise a positive id is a new row
     * and is attached with that id; any other id leads to a lookup by address.
     */
    private static void onLocationIdFetched(MemoryItem memory, EditPresenter presenter, Location location, Long id) {
        if (memory.isLocationAvailable()) {
            presenter.fetchWeatherIfNeeded(memory);
            return;
        }
        if (id > 0L) {
            location.setId(id);
            memory.setLocation(location);
            presenter.getPayload().onLocationSaved(memory);
        } else {
            // the location is already stored, look it up by its address
            MemoryDao dataSource = presenter.repository;
            String address = location.getAddress();
            // The lookup needs an address, so a Location with coordinates only makes
            // requireNonNull throw here.
            Objects.requireNonNull(address);
            presenter.getCompositeDisposable().add(dataSource.getLocationByAddress(address).subscribeOn(presenter.schedulers.getIoScheduler()).observeOn(presenter.schedulers.getMainThreadScheduler())
                    .subscribe(value -> onExistingLocationLoaded(memory, presenter, value), error -> {
                        // Lookup errors are rethrown as IllegalStateException inside the error
                        // handler, not logged.
                        throw new IllegalStateException(error.toString());
                    }));
        }
    }

    /**
     * The Optional's value is attached as it is before the view hears of the saved location.
     */
    private static void onExistingLocationLoaded(MemoryItem memory, EditPresenter presenter, Optional<Location> value) {
        memory.setLocation(value.getValue());
        presenter.getPayload().onLocationSaved(memory);
    }

    /**
     * Each image match in the text becomes a 200 by 200 ImageSpan over the whole match, loaded
     * from photosPath plus the captured file name. GIFs are decoded as a plain bitmap, other files
     * through Drawable.createFromPath, and a missing or unreadable file shows a gray box.
     */
    private static SpannableStringBuilder buildMemoryText(String text, Context context) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        Matcher matcher = MemoryHtml.companion.matchImages(text);
        while (matcher.find()) {
            String path = AppFiles.helper.photosPath() + "/" + matcher.group(1);
            Drawable drawable;
            if (FileUtilsKt.isGifFile(new File(path))) {
                drawable = new BitmapDrawable(context.getResources(), BitmapFactory.decodeFile(path));
            } else {
                drawable = Drawable.createFromPath(path);
            }
            if (drawable == null) {
                drawable = new ColorDrawable(Color.GRAY);
            }
            drawable.setBounds(0, 0, 200, 200);
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, and 1 is ImageSpan's baseline
            // alignment.
            builder.setSpan(new ImageSpan(drawable, 1), matcher.start(), matcher.end(), 33);
        }
        return builder;
    }

    /**
     * Runs on the worker thread. For each path it reports progress, compresses, caches, queues a
     * Photo row and appends an image tag with its span; onImportDone puts the result into the
     * text.
     */
    private static SpannableStringBuilder buildPhotoText(List<String> paths, EditPresenter presenter, Context context,
            List<Photo> photos, boolean deleteOriginals) throws FileNotFoundException {
        SpannableStringBuilder builder = new SpannableStringBuilder("");
        Iterator<String> iterator = paths.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            index++;
            String path = iterator.next();
            // The HUD is read from the shared field on this worker thread, and its text is set
            // through showMessageOnUi.
            KProgressHUD hud = presenter.progressDialog;
            if (hud != null) {
                String title = context.getString(R.string.processing);
                // Progress is 1-based: the second of five paths shows index 2 of count 5.
                String detail = String.format(context.getString(R.string.index_count), index, paths.size());
                ProgressHuds.Companion.showMessageOnUi(context, hud, title, detail);
            }
            File compressedFile = new File(path);
            try {
                // GIFs skip compression; if compressing throws, the uncompressed file is cached
                // instead.
                if (!FileUtilsKt.isGifFile(compressedFile)) {
                    compressedFile = new Compressor(context).compressToFile(new File(path));
                }
            } catch (Exception e) {
                compressedFile = new File(path);
            }
            File file = AppFiles.helper.cachePhoto(compressedFile);
            MemoryItem item = presenter.getPayload().getMemory();
            Photo photo = new Photo();
            // md5 is the cached file's name without its extension and type is the extension, so
            // abc.jpg gives abc and jpg. deleteUnusedAttachments later matches on that name.
            photo.setMd5(FilesKt.getNameWithoutExtension(file));
            photo.setType(FilesKt.getExtension(file));
            Long createdDate = item.getCreatedDate();
            // A memory without a created date gets the current time.
            if (createdDate == null) {
                createdDate = DateUtilsKt.getNowMillis();
            }
            photo.setDate(createdDate);
            photo.setPath(file.getAbsolutePath());
            photo.setMemoryId(item.getMemoryId());
            String memoryText = presenter.getPayload().getMemoryText();
            // A row is added only when the memory text fails the StringsKt.contains check against the file
            // name.
            if (!StringsKt.contains(memoryText, file.getName(), true)) {
                photos.add(photo);
            }
            Drawable image;
            if (FileUtilsKt.isGifFile(file)) {
                Resources resources = context.getResources();
                Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                image = new BitmapDrawable(resources, bitmap);
            } else {
                image = Drawable.createFromPath(file.getPath());
            }
            if (image == null) {
                image = new ColorDrawable(Color.GRAY);
            }
            image.setBounds(0, 0, 200, 200);
            SpannableString tag = new SpannableString(CommonExtensionsKt.toMarkdownImage(file.getName()));
            // The span runs from the tag's second character to its last-but-one, leaving the first
            // and last characters outside it.
            tag.setSpan(new ImageSpan(image, 1), 1, tag.length() - 1, 33);
            builder.append(tag);
        }
        // clearPictures runs after every batch. With deleteOriginals set, the source paths are
        // deleted too, and failures are ignored.
        AppFiles.helper.clearPictures();
        if (deleteOriginals) {
            for (String path : paths) {
                try {
                    new File(path).delete();
                } catch (Exception e) {
                    // the copy stays behind, nothing else to do
                }
            }
        }
        // Rows are saved only when at least one photo was not already named in the text.
        if (!photos.isEmpty()) {
            presenter.savePhotos(photos);
        }
        return builder;
    }

    /**
     * The spans are inserted before the HUD closes, and the metadata dialog follows only when an
     * EXIF date was read.
     */
    private static void onImportDone(EditPresenter presenter, String[] exifDate, boolean[] hasLocation,
            double[][] coordinates, SpannableStringBuilder builder) {
        presenter.getPayload().insertPhotos(builder);
        KProgressHUD hud = presenter.progressDialog;
        if (hud != null) {
            hud.dismiss();
        }
        String date = exifDate[0];
        if (date != null) {
            try {
                // An unparsable date skips the dialog, and the photos stay inserted.
                presenter.showMetadataDialog(DateHelper.instance.parseDateTime(date), hasLocation[0], coordinates[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the keep-list from the part before the first dot of each image name in the text, so
     * abc.jpg gives abc, matching the md5 set in buildPhotoText. The returned 0 only gives
     * fromCallable a value.
     */
    private static Integer deleteUnusedAttachments(MemoryItem memory, EditPresenter presenter) {
        List<String> names = new ArrayList<>();
        String text = memory.getText();
        Objects.requireNonNull(text);
        Matcher matcher = MemoryHtml.companion.matchImages(text);
        while (matcher.find()) {
            String s = matcher.group(1);
            names.add(StringsKt.split(s, new String[]{"."}, false, 0).get(0));
        }
        // Photos whose names the text no longer references go. Text must be non-null.
        presenter.repository.deletePhotosExcept(memory.getMemoryId(), names);
        return 0;
    }

    /**
     * Copies the picked file into the audio cache and inserts an Audio row typed music, labeled
     * with the display name, then deletes the picked file. The Boolean is that delete's result,
     * and errors from the insert are only printed.
     */
    private static Boolean saveAudioFile(File original, EditPresenter presenter, ChosenAudio audioFile) throws FileNotFoundException {
        File file = AppFiles.helper.cacheAudio(original);
        MemoryItem item = presenter.getPayload().getMemory();
        Audio audio = new Audio();
        audio.setMd5(FilesKt.getNameWithoutExtension(file));
        audio.setPath(file.getAbsolutePath());
        Long createdDate = item.getCreatedDate();
        audio.setDate(createdDate != null ? createdDate : DateUtilsKt.getNowMillis());
        audio.setLabel(audioFile.getDisplayName());
        audio.setExtension(FilesKt.getExtension(file));
        audio.setAudioType("music");
        audio.setMemoryId(item.getMemoryId());
        presenter.repository.insertAudio(audio).subscribe(id -> {
        }, e1 -> e1.printStackTrace());
        return original.delete();
    }

    /**
     * With datesChanged, the memory's photo and audio rows get its created date, or the current
     * time when it has none, before the memory row itself is updated.
     */
    private static Disposable saveMemoryRecord(boolean datesChanged, EditPresenter presenter, MemoryItem memory) {
        if (datesChanged) {
            MemoryDao dataSource = presenter.repository;
            long memoryId = memory.getMemoryId();
            Long createdDate = memory.getCreatedDate();
            dataSource.updatePhotoDates(memoryId, createdDate != null ? createdDate : DateUtilsKt.getNowMillis());
            dataSource.updateAudioDates(memoryId, createdDate != null ? createdDate : DateUtilsKt.getNowMillis());
        }
        return presenter.repository.updateMemory(memory.getMemory()).subscribe();
    }

    /**
     * With present, cleanupAttachments runs and then closes the editor. Otherwise the save is
     * logged and the view is told.
     */
    private static void onAutoSaveResult(boolean present, EditPresenter presenter, MemoryItem memory, Disposable b) {
        if (present) {
            presenter.cleanupAttachments(memory);
        } else {
            Log.e(presenter.logTag, "Auto Saved");
            presenter.getPayload().onAutoSaved();
        }
    }

    /**
     * A null model ends here. Otherwise Currently must be present and supplies the temperature,
     * its icon as the code and its summary as the description.
     */
    private static void onWeatherFetched(EditPresenter presenter, MemoryItem memory, MemoryUpdateListener listener, WeatherModel model) {
        if (model == null) {
            return;
        }
        Weather weather = new Weather();
        WeatherModel.Currently currently = model.getCurrently();
        Objects.requireNonNull(currently);
        weather.setTemperature(currently.getTemperature());
        weather.setCode(model.getCurrently().getIcon());
        weather.setDescription(model.getCurrently().getSummary());
        presenter.getCompositeDisposable().add(CommonExtensionsKt.applySchedulers(presenter.repository.insertWeather(weather))
                .subscribe(id -> onWeatherSaved(weather, memory, presenter, listener, id), e1 -> e1.printStackTrace()));
    }

    /**
     * The view is told before the optional listener.
     */
    private static void onWeatherSaved(Weather weather, MemoryItem memory, EditPresenter presenter, MemoryUpdateListener listener, Long id) {
        weather.setId(id);
        memory.setWeather(weather);
        presenter.getPayload().onWeatherUpdated(memory);
        if (listener != null) {
            listener.onMemoryUpdated(memory);
        }
    }

    /**
     * Only a successful task with a non-null result reaches the view, cast to
     * android.location.Location.
     */
    private static void onLastLocation(EditPresenter presenter, Task task) {
        if (task.isSuccessful() && task.getResult() != null) {
            presenter.getPayload().showLocation((android.location.Location) task.getResult());
        }
    }

    /**
     * Removes every match of the pattern. Words are the pieces of the trimmed text between
     * whitespace runs, and characters are the length after removal. Hello, two spaces, world, a
     * newline and again gives W: 3   C: 18; blank text gives W: 0.
     */
    private static String countWords(String s) {
        String text = new Regex("!\\[]\\(([A-Za-z0-9<u><b><font color='red'></font></b></u>]+\\.[A-Za-z<u><b><font color='red'></font></b></u>]+)\\)")
                .replace(s, "");
        int count = 0;
        if (StringsKt.trim((CharSequence) text).length() != 0) {
            String trimmed = StringsKt.trim((CharSequence) text).toString();
            count = new Regex("(\\s|\\n)+").split(trimmed, 0).size();
        }
        return "W: " + count + "   C: " + text.length();
    }
}
