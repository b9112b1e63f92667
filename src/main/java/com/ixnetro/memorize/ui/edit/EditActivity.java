/*
 * Runs the memory editor on top of EditPresenter. setUp either has the presenter load the memory
 * from the intent or calls saveCurrentMemory. A memory then arrives through showMemory, which
 * stores it and, on its first call only, starts the attachment that edit_type asks for. Later
 * changes (audio, photos, location, weather, date) mostly end in presenter.autoSave, given
 * getMemory so the on-screen title and text go with it. Pickers started here are kept in the
 * picker field so that onActivityResult can pass their results back to the presenter. Leaving
 * always runs through finishEditing.
 */
package com.ixnetro.memorize.ui.edit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import app.base.BaseBindingActivity;
import app.databinding.MemoryEditorBinding;
import app.ext.CommonExtensionsKt;
import app.location2.LocationDialog;
import app.ui.mood.SelectMoodDialog;
import app.util.IntentKeys;
import app.util.ProgressHuds;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.model.memory.MemoryItem;
import com.ixnetro.memorize.ui.locationpicker.LocationPickerActivity;
import com.ixnetro.memorize.views.theme.MemorizeEditText;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.kbeanie.multipicker.api.AudioPicker;
import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.ImagePicker;
import com.kbeanie.multipicker.core.PickerManager;

import editor.EditPresenter;
import editor.EditView;
import editor.EditorActions;
import memorize.categoryselect.MemoryCategoryEditor;
import ui.tags.TagsDialog;

/**
 * The editor. It opens the memory in the "memory" extra, or a new one; the "edit_type" extra then
 * starts an attachment: 1 camera, 2 photo, 3 voice note, 4 audio file, 5 nothing more.
 */
public final class EditActivity extends BaseBindingActivity<MemoryEditorBinding, EditPresenter> implements EditView {

    /** Request code of the map location picker that the location sheet's "Select location" opens. */
    private static final int PICK_LOCATION = 7001;

    /**
     * Must be assigned before createViewModel runs, because that method hands this activity to it
     * with setPayload and returns it as the view model.
     */
    public EditPresenter presenter;

    /**
     * Null until showMemory runs, and onPause and finishEditing check for that. The location and
     * weather callbacks replace it with the copy the presenter passes in.
     */
    private MemoryItem memory;
    /**
     * The last picker started, kept so onActivityResult can hand its result to
     * presenter.handleIntentResult. Results other than the location picker's are dropped while it
     * is null.
     */
    private PickerManager picker;
    private KProgressHUD progress;
    /**
     * Makes the edit_type attachment start only on the first showMemory, not each time a memory is
     * shown again.
     */
    private boolean editTypeHandled;
    /**
     * Set by onAudioAdded so that isLeftEmpty treats the memory as kept once audio is added here,
     * in addition to the getAudioCount check.
     */
    private boolean audioAdded;

    @Override
    public int getBindingVariable() {
        // Id of the binding variable that the base activity binds the view model to.
        return 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit;
    }

    @Override
    public EditPresenter createViewModel() {
        presenter.setPayload(this);
        return presenter;
    }

    /**
     * Full screen follows the stored editor setting before any memory is shown. Without the memory
     * extra, saveCurrentMemory is asked for a new memory, and the memory field stays null until
     * showMemory receives one.
     */
    @Override
    public void setUp() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbarLayout));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        presenter.applyEditorFonts(this, etMemory(), etTitle());
        if (presenter.getDataManager().isEditorFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (getIntent().hasExtra(IntentKeys.Companion.getMemoryKey())) {
            presenter.loadMemoryFromIntent(getIntent());
        } else {
            presenter.saveCurrentMemory();
        }
    }

    private MemorizeEditText etMemory() {
        return getViewDataBinding().editTextFirst;
    }

    private MemorizeEditText etTitle() {
        return getViewDataBinding().editTextSecond;
    }

    /**
     * The default of 5 means an intent without edit_type, such as the one
     * MemoryActivity.openEditor sends, starts nothing: 5 and any unknown value match no case.
     * Cases 1 and 4 keep their picker for onActivityResult, while 2 and 3 first ask the presenter
     * for permission. For example, MainActivity's tab 1 sends 2, which requests media permission.
     */
    private void startEditType() {
        switch (getIntent().getIntExtra("edit_type", 5)) {
            case 1:
                picker = presenter.newAudioPicker(this);
                ((CameraImagePicker) picker).pickImage();
                break;
            case 2:
                presenter.requestMediaPermission(this);
                break;
            case 3:
                presenter.requestRecordPermission(this);
                break;
            case 4:
                picker = presenter.getAudioPicker(this);
                ((AudioPicker) picker).pickAudio();
                break;
        }
    }

    /**
     * The location picker is recognised by its request code. Any other OK result is taken to
     * belong to the stored picker. An exception while handling it is shown as an error, with the
     * text "null" when the exception has no message.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_LOCATION) {
            // The picker hands back the place under the map's centre as JSON, or nothing if none was found.
            String picked = resultCode == Activity.RESULT_OK && data != null ? data.getStringExtra("location") : null;
            if (picked != null) {
                // The JSON becomes the database Location entity, not android.location.Location,
                // and is attached to the memory together with the current editor text.
                presenter.setLocation(new Gson().fromJson(picked, com.ixnetro.memorize.data.database.entity.Location.class), getMemory());
            }
        } else if (resultCode == Activity.RESULT_OK && picker != null) {
            try {
                presenter.handleIntentResult(this, data, picker);
            } catch (Exception e) {
                showError(String.valueOf(e.getMessage()));
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Skipped while no memory has arrived, since getMemory writes into the memory field and
        // needs it set.
        if (memory != null) {
            presenter.autoSave(getMemory(), false, false);
        }
    }

    @Override
    public void onBackPressed() {
        finishEditing();
    }

    @Override
    public void showMemory(MemoryItem memory) {
        this.memory = memory;
        // The title is set directly, while the presenter fills in the body text and the tags.
        etTitle().setText(memory.getTitle());
        presenter.loadText(memory);
        presenter.loadTags(memory);
        if (!editTypeHandled) {
            editTypeHandled = true;
            startEditType();
        }
    }

    /** The memory with the title and text as they stand in the editor. */
    @Override
    public MemoryItem getMemory() {
        // Copies the field contents into the memory on every call, so every save made through it
        // carries what is on screen. It needs memory to be non-null.
        memory.setTitle(getTitleText());
        memory.setText(getMemoryText());
        return memory;
    }

    @Override
    public String getMemoryText() {
        return etMemory().getText().toString();
    }

    @Override
    public String getTitleText() {
        return etTitle().getText().toString();
    }

    @Override
    public void setDescription(SpannableStringBuilder description) {
        etMemory().setText(description);
    }

    @Override
    public void insertPhotos(SpannableStringBuilder photos) {
        Editable text = etMemory().getText();
        // Inserts at the cursor. getSelectionStart returns -1 when the field has no selection, and
        // max clamps that to 0, the start of the text.
        text.insert(Math.max(etMemory().getSelectionStart(), 0), photos);
        presenter.autoSave(getMemory(), false, false);
    }

    @Override
    public void openImagePicker() {
        // Kept in picker so the chosen images come back through onActivityResult and
        // handleIntentResult.
        picker = presenter.newImagePicker(this);
        ((ImagePicker) picker).pickImage();
    }

    @Override
    public void onAudioAdded() {
        audioAdded = true;
        presenter.autoSave(getMemory(), false, false);
    }

    @Override
    public void onLocationPermissionGranted() {
        presenter.requestLastLocation(this);
    }

    @Override
    public void showLocation(Location location) {
        // Only the coordinates of the device location are passed on, as a LatLng, together with
        // the current memory.
        presenter.attachLocation(this, new LatLng(location.getLatitude(), location.getLongitude()), getMemory());
    }

    @Override
    public void pickLocation() {
        // The answer returns in onActivityResult under PICK_LOCATION, as JSON in the "location"
        // extra.
        startActivityForResult(new Intent(this, LocationPickerActivity.class), PICK_LOCATION);
    }

    @Override
    public void onDateChanged() {
        // The only autoSave call here that passes true as the third flag.
        presenter.autoSave(getMemory(), false, true);
    }

    @Override
    public void onSettingsChanged() {
        presenter.applyTextColors(getViewDataBinding().editTextFirst, getViewDataBinding().editTextSecond,
                getViewDataBinding().imageView, memory);
    }

    @Override
    public void onLocationCleared(MemoryItem memory) {
        // Takes the presenter's updated copy first, so the save that follows writes the cleared
        // location together with the current text.
        this.memory = memory;
        presenter.autoSave(getMemory(), false, false);
    }

    @Override
    public void onLocationSaved(MemoryItem memory) {
        this.memory = memory;
        presenter.autoSave(getMemory(), false, false);
    }

    @Override
    public void onWeatherUpdated(MemoryItem memory) {
        this.memory = memory;
        presenter.autoSave(getMemory(), false, false);
    }

    /** The presenter has logged the save; the editor stays as it is. */
    @Override
    public void onAutoSaved() {
    }

    @Override
    public void showMemoryDetails(MemoryItem memory) {
        // Coordinates go to the dialog only when the memory has a location. A missing created date
        // falls back to the current time.
        double[] coordinates = memory.isLocationAvailable()
                ? new double[]{memory.getLatitude(), memory.getLongitude()} : null;
        presenter.showMetadataDialog(memory.getCreatedDate() != null ? memory.getCreatedDate() : System.currentTimeMillis(),
                memory.isLocationAvailable(), coordinates);
    }

    @Override
    public void showDatePicker() {
        // The date picker is the same details dialog, opened for the memory with its current text.
        showMemoryDetails(getMemory());
    }

    @Override
    public void deleteMemory(MemoryItem memory) {
        // The delete runs through applySchedulers, and the screen finishes once it completes. The
        // returned count is not used, and an error keeps the editor open with a message.
        CommonExtensionsKt.applySchedulers(io.reactivex.Observable.fromCallable(
                () -> presenter.getDataManager().deleteMemory(memory.getMemoryId())))
                .subscribe(count -> finish(), e -> showError(String.valueOf(e.getMessage())));
    }

    @Override
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's token, so the keyboard hides whichever field has focus.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    @Override
    public void showMessage(String msg) {
        showMessageWithTitle(null, msg);
    }

    @Override
    public void showError(CharSequence errorMsg) {
        showMessageWithTitle(null, errorMsg);
    }

    @Override
    public void showLoading() {
        // Kept so that hideLoading can dismiss this spinner later.
        progress = ProgressHuds.Companion.createSpinner(this, false);
    }

    @Override
    public void hideLoading() {
        if (progress != null) {
            progress.dismiss();
        }
    }

    @Override
    public void showEmptyState() {
        // Only the body text is cleared; the title field is left as it is.
        etMemory().setText("");
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Saves, removes attachments the text no longer uses, then closes through closeEditor; a memory
     * left empty is deleted instead.
     */
    @Override
    public void finishEditing() {
        // The keyboard is hidden first. With no memory loaded there is nothing to save or delete,
        // so the screen simply finishes.
        hideKeyboard();
        if (memory == null) {
            finish();
        } else if (isLeftEmpty()) {
            deleteMemory(memory);
        } else {
            // The second flag, true here, is the only place it is set, and marks this as the
            // closing save.
            presenter.autoSave(getMemory(), true, false);
        }
    }

    /** No title, text or voice note, and no mood, category, location or tag picked. */
    private boolean isLeftEmpty() {
        // For example, a memory with a whitespace-only title and body, no audio, mood 3, category
        // and location ids of 0 and no tags counts as empty and is deleted.
        return getTitleText().trim().isEmpty() && getMemoryText().trim().isEmpty() && memory.getAudioCount() == 0
                && !audioAdded && memory.getMood() == 3 && memory.getCategoryId() < 1 && memory.getLocationId() < 1
                && (memory.getTags() == null || memory.getTags().isEmpty());
    }

    @Override
    public void closeEditor() {
        finish();
    }

    /**
     * The image view sets the title colour; bottom icons start the job their tag names (markdown
     * shows or hides the formatting bar, full_screen toggles the window's full screen); either
     * button finishes editing.
     */
    @Override
    public void onEditMenuClicked(View view) {
        // The image view is matched by identity; every other view is dispatched on its tag string.
        if (view == getViewDataBinding().imageView) {
            presenter.showTitleColorPicker(this, getViewDataBinding().imageView, getViewDataBinding().editTextSecond, getMemory());
        } else if ("mood".equals(view.getTag())) {
            // The mood is written into the memory in place and is stored by the next autoSave or
            // by finishEditing.
            new SelectMoodDialog(this, mood -> memory.setMoodDetails(mood)).show();
        } else if ("category".equals(view.getTag())) {
            new MemoryCategoryEditor(this, presenter.getDataManager(), memory).showCategoryPicker();
        } else if ("tag".equals(view.getTag())) {
            new TagsDialog(this, memory, true).show();
        } else if ("location".equals(view.getTag())) {
            new LocationDialog(this, getMemory(), presenter, this, presenter.getDataManager()).show();
        } else if ("mic".equals(view.getTag())) {
            presenter.requestRecordPermission(this);
        } else if ("photo".equals(view.getTag())) {
            presenter.requestMediaPermission(this);
        } else if ("attach_options".equals(view.getTag())) {
            EditorActions.INSTANCE.showAttachOptions(this, (AppCompatImageView) view, etMemory());
        } else if ("text_color".equals(view.getTag())) {
            presenter.showTextColorPicker(this, etMemory());
        } else if ("markdown".equals(view.getTag())) {
            View bar = getViewDataBinding().scrollViewSecond;
            bar.setVisibility(bar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if ("undo".equals(view.getTag())) {
            etMemory().onTextContextMenuItem(android.R.id.undo);
        } else if ("redo".equals(view.getTag())) {
            etMemory().onTextContextMenuItem(android.R.id.redo);
        } else if ("full_screen".equals(view.getTag())) {
            // The XOR flips FLAG_FULLSCREEN within the current flags, and the mask limits the
            // change to that one flag, so full screen turns off when on and on when off.
            getWindow().setFlags(getWindow().getAttributes().flags ^ WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (view.getTag() == null) {
            // Views without a tag finish editing, while an unknown tag does nothing.
            finishEditing();
        }
    }

    @Override
    public void onEditorOptionClicked(View view) {
        // Formatting-bar clicks go to EditorActions together with the body field.
        EditorActions.INSTANCE.onToolbarClick(view, etMemory());
    }

    @Override
    public void shareMemory(MemoryItem memory) {
        // Shares the title as the subject and the raw text as the body; the chooser is given no
        // title.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, memory.getTitle())
                .putExtra(Intent.EXTRA_TEXT, memory.getText());
        startActivity(Intent.createChooser(intent, null));
    }
}
