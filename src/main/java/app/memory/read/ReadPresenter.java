/*
 * Drives the memory reading screen by reading and writing settings through the SettingsProvider,
 * loading and saving memories with RxJava, and pushing results to the ReadView returned by
 * getPayload. Subscriptions are added to the base class's CompositeDisposable, and their callbacks
 * reach whatever view getPayload returns when they run. The language and settings dialogs write
 * choices back to the provider, then tell the view to reload or apply them. stripMarkdown and
 * hasImages are text helpers that touch no state.
 */
package app.memory.read;

import kotlin.Unit;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;
import androidx.viewpager.widget.ViewPager;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.model.memory.MemoryItem;

import app.dialog.ThemedAlertBuilder;

import app.base.BaseViewModel;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import app.util.AppUiHelper;
import app.util.IntentKeys;

import app.ext.CommonExtensionsKt;

import app.rx.SchedulerProvider;

import app.data.SettingsProvider;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.parceler.Parcels;

import app.memory.dao.MemoryDao;

public final class ReadPresenter extends BaseViewModel<ReadView> {

    private final SettingsProvider dataManager;
    private final SchedulerProvider schedulerProvider;

    public ReadPresenter(SettingsProvider d, SchedulerProvider schedulerProvider) {
        super(d, schedulerProvider);
        Intrinsics.checkNotNullParameter(d, "d");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        dataManager = d;
        this.schedulerProvider = schedulerProvider;
    }

    public final boolean isKeepScreenOnEnabled() {
        return dataManager.isKeepScreenOn();
    }

    public final ViewPager.PageTransformer createPageTransformer(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return AppUiHelper.getPageTransformer(context,
                dataManager.getAnimation());
    }

    public final boolean isNightModeEnabled() {
        return dataManager.isNightModeEnabled();
    }

    public final String stripMarkdown(String title, String text) {
        if ((title == null || title.isEmpty()) && (text == null || text.isEmpty())) {
            return "";
        }
        // Returns empty only when both inputs are null or empty; otherwise the text comes first
        // with the title appended after a space, or the title alone is used when the text is
        // empty.
        String combined = text == null || text.isEmpty() ? (title == null ? "" : title) : text + " " + title;
        // Heading markers are removed longest first, because stripping "# " first would turn
        // "###### Title" into "#####Title" and leave the rest of the marker behind.
        String withoutHeadings = new Regex("###### ").replace(combined, "");
        withoutHeadings = new Regex("##### ").replace(withoutHeadings, "");
        withoutHeadings = new Regex("#### ").replace(withoutHeadings, "");
        withoutHeadings = new Regex("### ").replace(withoutHeadings, "");
        withoutHeadings = new Regex("## ").replace(withoutHeadings, "");
        withoutHeadings = new Regex("# ").replace(withoutHeadings, "");
        // Bold, strikethrough and code-fence markers are removed as literal text,
        // case-sensitively, wherever they occur.
        String plain = StringsKt.replace(
                StringsKt.replace(
                        StringsKt.replace(withoutHeadings, "**", "", false),
                        "~~",
                        "",
                        false),
                "```",
                "",
                false);
        // Drops markdown image links before converting the remaining HTML to plain text
        return HtmlCompat.fromHtml(new Regex("!\\[]\\(([A-Za-z0-9<u><b><font color='red'></font></b></u>]+\\.[A-Za-z<u><b><font color='red'></font></b></u>]+)\\)")
                .replace(plain, ""), 0).toString();
    }

    public final Locale getPreferredLocale() {
        try {
            // The stored code has the shape that showLanguagePicker writes, such as "English - US
            // - en". Splitting on "-" gives three parts, the trimmed second part becomes the
            // country and the trimmed third part the language, which yields Locale("en", "US").
            List itemDate = StringsKt.split(dataManager.getPreferredLocaleCode(), new String[]{"-"},
                    false, 0);
            return new Locale((String) StringsKt.trim((CharSequence) itemDate.get(2)).toString(),
                    (String) StringsKt.trim((CharSequence) itemDate.get(1)).toString());
        } catch (Exception e) {
            // A code with fewer than three parts, or any other failure, falls back to the device's
            // default locale.
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "{\n            Locale.getDefault()\n        }");
            return locale;
        }
    }

    public final void loadMemory(MemoryItem selectedItem) {
        Intrinsics.checkNotNullParameter(selectedItem, "selectedItem");
        CompositeDisposable compositeDisposable = this.getCompositeDisposable();
        long memoryId = selectedItem.getMemoryId();
        // The lookup runs on a new-thread scheduler and its result is delivered on the main
        // thread, where the view is updated; errors are only printed.
        compositeDisposable.add(dataManager.getMemoryById(memoryId)
                .subscribeOn(schedulerProvider.getNewThreadScheduler())
                .observeOn(schedulerProvider.getMainThreadScheduler())
                .subscribe(item -> handleMemoryLoaded(this, item), e -> logError(e)));
    }

    private static final void handleMemoryLoaded(ReadPresenter presenter, MemoryItem it) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        final ReadView view = presenter.getPayload();
        Intrinsics.checkNotNullExpressionValue(it, "it");
        view.onMemoryLoaded(it);
    }

    private static final void logError(Throwable it) {
        it.printStackTrace();
    }

    public final boolean hasImages(MemoryItem memory) {
        Intrinsics.checkNotNullParameter(memory, "memory");
        String text = memory.getText();
        // Any match of the image pattern shortens the text, so a changed result means at least one
        // image reference; null text counts as having none.
        String result = text != null ? text.replaceAll(
                "!\\[]\\(([A-Za-z0-9<u><b><font color='red'></font></b></u>]+\\.[A-Za-z<u><b><font color='red'></font></b></u>]+)\\)",
                "") : null;

        if (result == null) {
            return false;
        } else {
            return !result.equals(text);
        }
    }

    public final void onFabClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        this.getPayload().onFabClicked(v);
    }

    public final void readArguments(Intent intent) {
        // Without an intent both values are null. The action type defaults to 2, and only the
        // value 1 opens the memory in edit mode.
        final Integer actionType = intent != null ? Integer.valueOf(intent.getIntExtra
                (IntentKeys.Companion.getActionTypeKey(), 2)) : null;
        Integer boxedSelectedPosition = intent != null ? Integer.valueOf(intent.getIntExtra
                (IntentKeys.Companion.getSelectedPositionKey(), 0)) : null;
        MemoryItem memoryItem = Parcels.unwrap(intent != null ? intent.getParcelableExtra(IntentKeys.Companion
                .getMemoryKey()) : null);
        // Throws if no memory was passed, so the intent must carry the memory extra.
        Intrinsics.checkNotNullExpressionValue(memoryItem, "unwrap(intent?.getParcelableExtra(EXTRA_MEMORY))");
        var memoryItems = this.getMemoryList();
        ReadView view = this.getPayload();
        // Throws when the intent is null, because the position is then null; an intent without the
        // extra gives position 0.
        Intrinsics.checkNotNull(boxedSelectedPosition);
        view.openMemoryAt(boxedSelectedPosition, memoryItem, memoryItems,
                actionType != null && actionType == 1);
    }

    public final void showLanguagePicker(Context context, Set<Locale> set) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (set == null) {
            return;
        }
        // Only locales with a country are offered, because the label needs the country part that
        // getPreferredLocale later reads back.
        Collection<Locale> withCountry = new ArrayList<>();
        Iterator<Locale> iterator = set.iterator();
        while (iterator.hasNext()) {
            Locale element = iterator.next();
            boolean exists = ((CharSequence) element.getCountry())
                    .length() > 0;
            if (exists) {
                withCountry.add(element);
            }
        }
        Collection<String> labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(withCountry, 10));
        for (Locale locale : withCountry) {
            labels.add(locale.getDisplayLanguage() + " - " + locale.getCountry() + " - "
                    + locale.getLanguage());
        }
        // Labels are sorted so the list order is stable. The stored code is looked up among them,
        // and indexOf gives -1 when it is absent, which leaves no row preselected.
        final String[] array = ((Collection<String>) CollectionsKt.sorted(labels)).toArray(new String[0]);
        final String def = dataManager.getPreferredLocaleCode();
        AlertDialog.Builder builder = new ThemedAlertBuilder(context);
        builder.setTitle(context.getString(R.string.supported_languages));
        builder.setSingleChoiceItems(array, ArraysKt.indexOf(array, def),
                (dialog, which) -> {
                    Intrinsics.checkNotNullParameter(array, "$array");
                    Intrinsics.checkNotNullParameter(def, "$def");
                    Intrinsics.checkNotNullParameter(ReadPresenter.this, "this$0");
                    dialog.dismiss();
                    String selected = array[which];
                    // Picking the entry that is already stored just closes the dialog; a different
                    // entry is saved and the view reloads its content.
                    if (!Intrinsics.areEqual(selected, def)) {
                        dataManager.setPreferredLocaleCode(selected);
                        getPayload().reloadContent();
                    }
                });
        builder.setNegativeButton(R.string.cancel, (di, i) -> dismissLanguageDialog(di, i));
        builder.show();
    }

    public final void showSettingsDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        final String[] array = context.getResources().getStringArray(R.array.read_view_settings);
        Intrinsics.checkNotNullExpressionValue(array, "context.resources.getStr…array.read_view_settings)");
        // The three states line up by index with the read_view_settings entries: 0 is night mode,
        // 1 is the value from isRegistered, and 2 is keep screen on.
        boolean[] initialStates = new boolean[]{this.isNightModeEnabled(), this.isRegistered(),
        this.isKeepScreenOnEnabled()};
        final boolean[] enabled = initialStates;
        AlertDialog.Builder builder = new ThemedAlertBuilder(context);
        builder.setTitle(R.string.action_settings);
        builder.setMultiChoiceItems(array, enabled, (dialog, which, state) -> {
            Intrinsics.checkNotNullParameter(enabled, "$enabled");
            // Toggles only update this local array; nothing is saved until OK is pressed.
            enabled[which] = state;
        });
        builder.setPositiveButton(R.string.ok, (dialog, which) -> {
            Intrinsics.checkNotNullParameter(ReadPresenter.this, "this$0");
            Intrinsics.checkNotNullParameter(enabled, "$enabled");
            // Index 1 is saved through setReaderMoreButtons and passed to the view as the second
            // argument of applySettings.
            this.dataManager.setNightModeEnabled(enabled[0]);
            this.dataManager.setReaderMoreButtons(enabled[1]);
            this.dataManager.setKeepScreenOn(enabled[2]);
            this.getPayload()
                    .applySettings(enabled[0], enabled[1], enabled[2]);
            dialog.dismiss();
        });
        // Cancel only closes the dialog, so the local toggles are discarded.
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> dismissSettingsDialog(dialog, which));
        builder.show();
    }

    public final void updateMemory(MemoryItem memory, Function0<Unit> function) {
        Intrinsics.checkNotNullParameter(memory, "it");
        Intrinsics.checkNotNullParameter(function, "function");
        CompositeDisposable compositeDisposable = this.getCompositeDisposable();
        // The SettingsProvider also serves as the MemoryDao that performs the date update.
        MemoryDao memoryDao = dataManager;
        long memoryId = memory.getMemoryId();
        Long createdDate = memory.getCreatedDate();
        // Both the created date and the date string must be set; a null in either throws before
        // anything is saved.
        Intrinsics.checkNotNull(createdDate);
        long createdDateValue = createdDate;
        String date = memory.getDate();
        Intrinsics.checkNotNull(date);
        compositeDisposable.add(
                CommonExtensionsKt.applySchedulersSingle(memoryDao.updateMemoryDate(memoryId, createdDateValue, date)).subscribe(
                        (integer) -> ReadPresenter.invokeOnSuccess(function, integer),
                        e -> logSaveError(e)));
    }

    private static final void dismissLanguageDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static final void dismissSettingsDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static final void invokeOnSuccess(Function0<Unit> function, Integer result) {
        Intrinsics.checkNotNullParameter(function, "$function");
        function.invoke();
    }

    private static final void logSaveError(Throwable it) {
        it.printStackTrace();
    }

}
