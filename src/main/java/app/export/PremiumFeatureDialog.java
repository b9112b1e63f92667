/*
 * Shows a dialog telling the user a feature needs premium access, with an upgrade button that
 * opens the purchases screen and a cancel button. The message is derived from the feature key.
 * getFeatureTitle maps each SettingKey to a resource string, which buildMessage renders as colored
 * bold text followed by either a generic premium note or a limit text formatted with that
 * feature's score. Each call to show(callback) builds and displays a fresh dialog. The no-argument
 * show and the default bridge both pass a null callback.
 */
package app.export;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import app.dialog.ThemedAlertBuilder;
import app.ext.CommonExtensionsKt;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.ui.purchases.PurchasesActivity;

import java.util.Arrays;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * An instance holds what one dialog needs and can be shown any number of times, since no dialog
 * state is kept between calls.
 */
public final class PremiumFeatureDialog {

    // Default-argument bridge: bit 0 of the mask means the callback was left out.
    public static void showDefault$default(PremiumFeatureDialog premiumFeatureDialog, Function0 callback, int mask, Object marker) {
        // Bit 0 set means the caller left out the callback, so it is nulled even if one was
        // passed. With mask 0 the given callback is kept, and the marker is never read.
        if ((mask & 1) != 0) {
            callback = null;
        }
        // Forwards to show(Function0), the only place the dialog is built.
        premiumFeatureDialog.show(callback);
    }

    /**
     * Used only as the ThemedAlertBuilder's context in show.
     */
    private final Context context;

    /**
     * The feature key selects both the title text and which message form buildMessage uses.
     */
    private final SettingKey feature;

    /**
     * Resources are read once from the context in the constructor, and every string in this class
     * is looked up through them.
     */
    private final Resources resources;

    /**
     * Both arguments are checked for null before they are stored, so a null one throws here rather
     * than later in show.
     */
    public PremiumFeatureDialog(Context context, SettingKey settingKey) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(settingKey, "feature");
        this.context = context;
        this.feature = settingKey;
        this.resources = context.getResources();
    }

    /**
     * Combines the feature title with a suffix. For a limited feature such as TEXT_EXPORT, the
     * suffix is " - " plus the limit string formatted with the feature's score. Other features get
     * " - " plus the generic premium string.
     */
    private final SpannableStringBuilder buildMessage() {
        // The title from getFeatureTitle is styled by coloredBoldText with the given color int.
        SpannableString colored = CommonExtensionsKt.coloredBoldText(getFeatureTitle(), -65536);
        // Both suffix strings are loaded before the switch, even though each branch uses only one
        // of them.
        String premiumFeatureText = this.resources.getString(R.string.premium_feature);
        Intrinsics.checkNotNullExpressionValue(premiumFeatureText, "resources.getString(R.string.premium_feature)");
        String premiumFeatureLimit = this.resources.getString(R.string.premium_feature_limit);
        Intrinsics.checkNotNullExpressionValue(premiumFeatureLimit, "resources.getString(R.st\u2026ng.premium_feature_limit)");
        SpannableStringBuilder message;
        // Keys that have no numeric free limit share the generic note. Keys with a limit use their
        // own branch so the right score is inserted.
        switch (this.feature) {
            case CALENDAR_STYLE:
            case COLOR:
            case CSV_EXPORT_PROPERTIES:
            case EDITOR_MENU_ORDER1:
            case EDITOR_MENU_ORDER2:
            case ENABLE_TABS:
            case HOME_PAGE_MENU_STYLE:
            case IMPORT_TEXT_FILE:
            case LAUNCHER_PAGE:
            case LIST_METADATA:
            case LIST_STYLE1:
            case LIST_STYLE2:
            case LIST_TEXT_SIZE:
            case LOCK:
            case PHOTO_GROUPING:
            case READ_VIEW_MAP:
            case SWIPE_ANIMATION:
            case TEXT_EXPORT_PROPERTIES:
            case THEME:
            case THROWBACK:
            case TITLE_COLOR:
            case UPLOAD_FONT:
                // The builder keeps the styling of the colored title and appends the suffix as
                // plain text.
                message = new SpannableStringBuilder(colored).append((CharSequence) (" - " + premiumFeatureText));
                Intrinsics.checkNotNullExpressionValue(message, "SpannableStringBuilder(t\u2026\" - $premiumFeatureText\")");
                break;
            // The features below have a free-tier count. Each branch formats premium_feature_limit
            // with that feature's score as the single argument. For example, if the text were "up
            // to %d" and the score were 3, the suffix would be " - up to 3".
            case CATEGORY:
                // Arrays.copyOf of a one-element array just yields a one-argument array.
                // String.format uses the default locale to format the number.
                message = new SpannableStringBuilder(colored).append((CharSequence) (" - " + String.format(premiumFeatureLimit, Arrays.copyOf(new Object[]{Integer.valueOf(FeatureType.CATEGORY.getScore())}, 1))));
                Intrinsics.checkNotNullExpressionValue(message, "SpannableStringBuilder(t\u2026eLimits.CATEGORY.size)}\")");
                break;
            case MOOD:
                message = new SpannableStringBuilder(colored).append((CharSequence) (" - " + String.format(premiumFeatureLimit, Arrays.copyOf(new Object[]{Integer.valueOf(FeatureType.MOOD.getScore())}, 1))));
                Intrinsics.checkNotNullExpressionValue(message, "SpannableStringBuilder(t\u2026atureLimits.MOOD.size)}\")");
                break;
            case PRINT:
                message = new SpannableStringBuilder(colored).append((CharSequence) (" - " + String.format(premiumFeatureLimit, Arrays.copyOf(new Object[]{Integer.valueOf(FeatureType.PRINT.getScore())}, 1))));
                Intrinsics.checkNotNullExpressionValue(message, "SpannableStringBuilder(t\u2026tureLimits.PRINT.size)}\")");
                break;
            // The score shown here is the same value ExportDialogs.export compares the selection
            // size against, so the number in the message matches the limit that is enforced.
            case TEXT_EXPORT:
                message = new SpannableStringBuilder(colored).append((CharSequence) (" - " + String.format(premiumFeatureLimit, Arrays.copyOf(new Object[]{Integer.valueOf(FeatureType.TEXT_EXPORT.getScore())}, 1))));
                Intrinsics.checkNotNullExpressionValue(message, "SpannableStringBuilder(t\u2026mits.TEXT_EXPORT.size)}\")");
                break;
            case VOICE_NOTE:
                message = new SpannableStringBuilder(colored).append((CharSequence) (" - " + String.format(premiumFeatureLimit, Arrays.copyOf(new Object[]{Integer.valueOf(FeatureType.VOICE_NOTE.getScore())}, 1))));
                Intrinsics.checkNotNullExpressionValue(message, "SpannableStringBuilder(t\u2026imits.VOICE_NOTE.size)}\")");
                break;
            // Any key not listed throws NoWhenBranchMatchedException. A new SettingKey therefore
            // needs a branch both here and in getFeatureTitle, or showing the dialog for it fails.
            default:
                throw new NoWhenBranchMatchedException();
        }
        return message;
    }

    /**
     * Returns the display title for the feature. Most keys map to a single resource string, while
     * a few are composed from several.
     */
    private final String getFeatureTitle() {
        switch (this.feature) {
            case CALENDAR_STYLE:
                String calendarStyle = this.resources.getString(R.string.calendar_style);
                Intrinsics.checkNotNullExpressionValue(calendarStyle, "resources.getString(R.string.calendar_style)");
                return calendarStyle;
            case CATEGORY:
                String categories = this.resources.getString(R.string.categories);
                Intrinsics.checkNotNullExpressionValue(categories, "resources.getString(R.string.categories)");
                return categories;
            case COLOR:
                String customizeColor = this.resources.getString(R.string.customize_the_color);
                Intrinsics.checkNotNullExpressionValue(customizeColor, "resources.getString(R.string.customize_the_color)");
                return customizeColor;
            case CSV_EXPORT_PROPERTIES:
                String csvWithProperties = this.resources.getString(R.string.csv_file_with_selected_properties);
                Intrinsics.checkNotNullExpressionValue(csvWithProperties, "resources.getString(R.st\u2026with_selected_properties)");
                return csvWithProperties;
            // The two menu-order keys share one string and are told apart by the " - 1" or " - 2"
            // suffix.
            case EDITOR_MENU_ORDER1:
                return this.resources.getString(R.string.menu_items_order) + " - 1";
            case EDITOR_MENU_ORDER2:
                return this.resources.getString(R.string.menu_items_order) + " - 2";
            case ENABLE_TABS:
                String enableTabs = this.resources.getString(R.string.enable_disable_tabs);
                Intrinsics.checkNotNullExpressionValue(enableTabs, "resources.getString(R.string.enable_disable_tabs)");
                return enableTabs;
            case HOME_PAGE_MENU_STYLE:
                String homePageMenuStyle = this.resources.getString(R.string.home_page_menu_style);
                Intrinsics.checkNotNullExpressionValue(homePageMenuStyle, "resources.getString(R.string.home_page_menu_style)");
                return homePageMenuStyle;
            case IMPORT_TEXT_FILE:
                String importTextFile = this.resources.getString(R.string.import_txt_file);
                Intrinsics.checkNotNullExpressionValue(importTextFile, "resources.getString(R.string.import_txt_file)");
                return importTextFile;
            case LAUNCHER_PAGE:
                String launchingPage = this.resources.getString(R.string.launching_page);
                Intrinsics.checkNotNullExpressionValue(launchingPage, "resources.getString(R.string.launching_page)");
                return launchingPage;
            case LIST_METADATA:
                String listMetadata = this.resources.getString(R.string.list_metadata);
                Intrinsics.checkNotNullExpressionValue(listMetadata, "resources.getString(R.string.list_metadata)");
                return listMetadata;
            case LIST_STYLE1:
                String singleLine = this.resources.getString(R.string.single_line);
                Intrinsics.checkNotNullExpressionValue(singleLine, "resources.getString(R.string.single_line)");
                return singleLine;
            case LIST_STYLE2:
                String singleLineWithMetadata = this.resources.getString(R.string.single_line_with_metadata);
                Intrinsics.checkNotNullExpressionValue(singleLineWithMetadata, "resources.getString(R.st\u2026ingle_line_with_metadata)");
                return singleLineWithMetadata;
            case LIST_TEXT_SIZE:
                String listTextSize = this.resources.getString(R.string.list_text_size);
                Intrinsics.checkNotNullExpressionValue(listTextSize, "resources.getString(R.string.list_text_size)");
                return listTextSize;
            case LOCK:
                String applicationLock = this.resources.getString(R.string.application_lock);
                Intrinsics.checkNotNullExpressionValue(applicationLock, "resources.getString(R.string.application_lock)");
                return applicationLock;
            case MOOD:
                String moods = this.resources.getString(R.string.moods);
                Intrinsics.checkNotNullExpressionValue(moods, "resources.getString(R.string.moods)");
                return moods;
            case PHOTO_GROUPING:
                String photoGrouping = this.resources.getString(R.string.photo_grouping);
                Intrinsics.checkNotNullExpressionValue(photoGrouping, "resources.getString(R.string.photo_grouping)");
                return photoGrouping;
            case PRINT:
                String print = this.resources.getString(R.string.print);
                Intrinsics.checkNotNullExpressionValue(print, "resources.getString(R.string.print)");
                return print;
            case READ_VIEW_MAP:
                String mapInReadView = this.resources.getString(R.string.map_in_read_view);
                Intrinsics.checkNotNullExpressionValue(mapInReadView, "resources.getString(R.string.map_in_read_view)");
                return mapInReadView;
            case SWIPE_ANIMATION:
                String swipeAnimation = this.resources.getString(R.string.swipe_animation);
                Intrinsics.checkNotNullExpressionValue(swipeAnimation, "resources.getString(R.string.swipe_animation)");
                return swipeAnimation;
            // Text export is titled with the save_as string, the same string the export format
            // picker uses as its title.
            case TEXT_EXPORT:
                String saveAs = this.resources.getString(R.string.save_as);
                Intrinsics.checkNotNullExpressionValue(saveAs, "resources.getString(R.string.save_as)");
                return saveAs;
            case TEXT_EXPORT_PROPERTIES:
                String textWithProperties = this.resources.getString(R.string.text_file_with_selected_properties);
                Intrinsics.checkNotNullExpressionValue(textWithProperties, "resources.getString(R.st\u2026with_selected_properties)");
                return textWithProperties;
            // The theme title joins two strings with ": ", for example "Dark theme: With colors"
            // if those were the resource texts.
            case THEME:
                return this.resources.getString(R.string.dark_theme) + ": " + this.resources.getString(R.string.with_colors);
            case THROWBACK:
                String throwback = this.resources.getString(R.string.throwback);
                Intrinsics.checkNotNullExpressionValue(throwback, "resources.getString(R.string.throwback)");
                return throwback;
            case TITLE_COLOR:
                String titleTextColor = this.resources.getString(R.string.title_text_color);
                Intrinsics.checkNotNullExpressionValue(titleTextColor, "resources.getString(R.string.title_text_color)");
                return titleTextColor;
            case UPLOAD_FONT:
                String uploadFont = this.resources.getString(R.string.upload_font);
                Intrinsics.checkNotNullExpressionValue(uploadFont, "resources.getString(R.string.upload_font)");
                return uploadFont;
            case VOICE_NOTE:
                String audio = this.resources.getString(R.string.audio);
                Intrinsics.checkNotNullExpressionValue(audio, "resources.getString(R.string.audio)");
                return audio;
            // As in buildMessage, an unlisted key throws instead of returning an empty title.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Dismisses the dialog first, then runs the callback if one was given. A null callback makes
     * Cancel only close the dialog.
     */
    private static final void onCancelClicked(Function0<Unit> callback, DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        if (callback != null) {
            callback.invoke();
        }
    }

    /**
     * Upgrade dismisses the dialog and opens PurchasesActivity with the builder's context. The
     * cancel callback is not run on this path.
     */
    private static final void onUpgradeClicked(ThemedAlertBuilder themedAlertBuilder, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(themedAlertBuilder, "$this_apply");
        dialogInterface.dismiss();
        themedAlertBuilder.getContext().startActivity(new Intent(themedAlertBuilder.getContext(), (Class<?>) PurchasesActivity.class));
    }

    /** Shows the dialog; Cancel only dismisses it. */
    public final void show() {
        show(null);
    }

    /**
     * Every call builds a new builder and a new message, so the resource text is read again each
     * time.
     */
    public final void show(Function0<Unit> callback) {
        ThemedAlertBuilder themedAlertBuilder = new ThemedAlertBuilder(this.context);
        themedAlertBuilder.setMessage(buildMessage());
        themedAlertBuilder.setPositiveButton(R.string.premium_upgrade, (dialogInterface, which) -> onUpgradeClicked(themedAlertBuilder, dialogInterface, which));
        themedAlertBuilder.setNegativeButton(R.string.cancel, (dialogInterface, which) -> onCancelClicked(callback, dialogInterface, which));
        // Not cancelable, so only the two buttons close the dialog. A back press therefore cannot
        // bypass the cancel callback.
        themedAlertBuilder.setCancelable(false);
        themedAlertBuilder.show();
    }
}
