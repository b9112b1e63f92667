/*
 * Lets the user type one note and save it as a Memory. A new Memory is made when the activity is
 * constructed. setupViews fills the date line, applies font and text size from settings, focuses
 * the editor and sets the note's category to the default. saveNote copies the editor text and a
 * preview into that Memory and inserts it through the settings provider, then closes with a toast.
 * Empty text closes the screen without inserting anything. Insert subscriptions live in
 * saveDisposables until onDestroy disposes them.
 */
package com.ixnetro.memorize.ui.quicknote;

import io.reactivex.disposables.CompositeDisposable;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.base.StorageAuthActivity;
import app.data.SettingsProvider;
import app.ext.CommonExtensionsKt;
import app.ext.ContextKt;
import app.ext.DateUtilsKt;
import app.util.AppUiHelper;
import app.util.DateHelper;
import app.util.FontUtils;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.database.entity.Memory;
import com.ixnetro.memorize.data.model.memory.MemoryItem;
import com.ixnetro.memorize.views.theme.AppFloatingActionButton;
import com.ixnetro.memorize.views.theme.MemorizeEditText;
import com.ixnetro.memorize.views.theme.ThemeColorTextView;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Activity to quickly add a Note.
 */
public final class QuickNoteActivity extends StorageAuthActivity {

    /**
     * Keyed by view id. A view is stored only once findViewById has found it.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * One Memory per screen. setupViews sets its category and saveNote sets its text and preview,
     * so the insert carries both.
     */
    private final Memory memory;

    /**
     * Resolved on the first getViewModel call during setupViews, not in the constructor, because
     * the factory reads the app component from this activity.
     */
    private final Lazy viewModelLazy;

    /**
     * Collects the insert subscription so onDestroy can stop a pending save.
     */
    private final CompositeDisposable saveDisposables = new CompositeDisposable();

    public QuickNoteActivity() {
        this.memory = Memory.Companion.newMemory();
        this.viewModelLazy =
                LazyKt.lazy(new SettingsProviderFactory());
    }

    /**
     * Takes a string resource id, shows it as a long toast, then closes the activity.
     */
    private void finishWithToast(int message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        finish();
    }

    private SettingsProvider getViewModel() {
        return (SettingsProvider) viewModelLazy.getValue();
    }

    @SuppressLint("SetTextI18n")
    private void setupViews() {
        ColorDrawable bgDrawable = AppUiHelper.getBackgroundDrawable(this);
        ((LinearLayout) getCachedView(R.id.rootLayout)).setBackground(
                bgDrawable);

        ((ThemeColorTextView) getCachedView(R.id.dateText)).setText(
                (memory.getCreatedDate() != null ? DateUtilsKt.weekdayName(
                        memory.getCreatedDate()) : null) + "  " + DateHelper.instance.formatDate(
                        memory.getCreatedDate()));
        // Applies the font chosen in settings to the note editor.
        FontUtils.applyTypeface(this, getViewModel(),
                (MemorizeEditText) getCachedView(R.id.noteText));
        MemorizeEditText noteText = (MemorizeEditText) getCachedView(R.id.noteText);
        // A stored size of 0 keeps the layout's default text size. Any other value overrides it.
        if (noteText != null && getViewModel().getTextSize() != 0) {
            noteText.setTextSize(getViewModel().getTextSize());
        }
        // Posting delays requestFocus until the view's queued work runs, after the layout has been
        // set.
        getCachedView(R.id.noteText).post(
                () -> ((MemorizeEditText) getCachedView(R.id.noteText)).requestFocus());
        ((AppFloatingActionButton) getCachedView(R.id.saveButton)).setOnClickListener(
                view -> {
                    saveNote();
                });

        // The category is set at setup, so the saved note carries the current default category.
        memory.setCategory(getViewModel().getDefaultCategoryId());
    }

    /**
     * Saves the typed note through the view model, or finishes without saving when it is empty.
     */
    private void saveNote() {
        memory.setText(String.valueOf(((MemorizeEditText) getCachedView(
                R.id.noteText)).getText()));
        CharSequence noteText = memory.getText();
        // An empty note is never inserted: the screen closes with a toast instead.
        if (noteText == null || noteText.length() == 0) {
            finishWithToast(R.string.empty_note_not_saved);
            return;
        }
        Memory memory = this.memory;
        String text2 = memory.getText();
        // The preview is the first PREVIEW_TEXT_SIZE characters of the text. Shorter text is kept
        // whole.
        memory.setPreviewText(text2 != null ? StringsKt.take(text2, MemoryItem.PREVIEW_TEXT_SIZE) : null);
        CompositeDisposable disposable = saveDisposables;
        // A successful insert closes the screen with a toast. On error the exception is recorded
        // and printed, and the screen stays open with the text still in the editor.
        disposable.add(CommonExtensionsKt.applySchedulers(getViewModel().insertMemory(memory)).subscribe(
                (aLong) -> {
                    finishWithToast(R.string.note_saved);
                }, (throwable) -> {
                    FirebaseCrashlytics.getInstance().recordException(throwable);
                    throwable.printStackTrace();
                }));

    }

    public View getCachedView(int id) {
        Map<Integer, View> viewCache = this.viewCache;
        View containedView = viewCache.get(id);
        if (containedView == null) {
            View view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
                containedView = view;
            } else {
                containedView = null;
            }
        }
        return containedView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window w = getWindow();
        if (w != null) {
            // Color 0 is fully transparent, so the status bar shows the content behind it.
            w.setStatusBarColor(0);
        }
        // The content view must be set before setupViews, because getCachedView depends on
        // findViewById.
        setContentView(R.layout.activity_quick_note);
        setupViews();
    }

    @Override
    protected void onDestroy() {
        // Disposing stops an unfinished insert from calling finishWithToast after the activity is
        // gone.
        saveDisposables.dispose();
        super.onDestroy();
    }

    /**
     * Lazy initializer for viewModelLazy. It returns the app component obtained from this activity
     * as the SettingsProvider.
     */
    private final class SettingsProviderFactory extends Lambda<SettingsProvider> implements Function0<SettingsProvider> {
        public SettingsProviderFactory() {
            super(0);
        }

        @Override
        public final SettingsProvider invoke() {
            return ContextKt.getAppComponent(QuickNoteActivity.this);
        }
    }
}
