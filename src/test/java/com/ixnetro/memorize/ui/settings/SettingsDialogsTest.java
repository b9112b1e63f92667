/*
 * Opens each settings dialog the way the screen or its presenter does. Each test changes the
 * dialog's controls, confirms, and checks what the shared `SettingsProvider` stored. Several tests
 * click a paid option first, expect the premium upgrade offer and an unchanged value, then buy the
 * feature and confirm again. Small helpers find the newest dialog, fire toolbar items by id or
 * title, make a RecyclerView row clickable, and detect the premium offer. The export/import test
 * runs a full round trip through a picked folder.
 */
package com.ixnetro.memorize.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.data.SettingsProvider;
import app.di.settings.SettingsPresenter;
import app.export.FolderDocumentsProvider;
import app.export.SettingKey;
import app.theme.settings.ThemeScheduleDialog;
import app.ui.dialog.AnswerSecurityQuestionDialog;
import app.util.PremiumCatalog;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.AppStart;
import com.ixnetro.memorize.R;
import com.ixnetro.memorize.services.AlarmJobIntentServiceTest;

import java.io.File;
import java.util.Arrays;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import syrano.TabsOrderAdapter;
import ui.swipe.SwipeAnimationDialog;

/** The jobs that the settings screen's dialogs do, started as the screen starts them. */
@RunWith(RobolectricTestRunner.class)
public class SettingsDialogsTest {

    private App app;
    private SettingsProvider settings;
    private SettingsActivity activity;
    private SettingsPresenter presenter;

    @Before
    public void start() {
        app = AppStart.start();
        settings = App.Companion.getDataManager(app);
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The presenter is the activity's view model, so calling it opens the same dialogs as
        // tapping the screen's rows.
        presenter = activity.mViewModel;
    }

    private static Dialog latest() {
        return ShadowDialog.getLatestDialog();
    }

    private static void menu(Dialog dialog, int id) {
        ((Toolbar) dialog.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        // Idles the main looper so work posted by the menu action has run before the caller checks
        // results.
        ShadowLooper.idleMainLooper();
    }

    /**
     * A 1000×4000 layout binds enough rows for the positions used here. An unbound position makes
     * `findViewHolderForAdapterPosition` return null, and the click throws.
     */
    private static void clickRow(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private boolean premiumOffered() {
        Dialog dialog = latest();
        // True only when the newest dialog is an AlertDialog whose positive button reads the
        // premium upgrade text. Any other dialog counts as no offer.
        return dialog instanceof AlertDialog && app.getString(R.string.premium_upgrade)
                .equals(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void exportedSettingsFileRestoresChangedSettings() throws Exception {
        // Every value is set away from its later state so the restore below shows up in each one.
        settings.setThemeColor(0xFF3F51B5);
        settings.setTabsOrder(Arrays.asList(2, 0, 1, 3, 4, 5, 6, 7));
        settings.setDarkTheme(true);
        settings.setDarkStartTime(72000000L);
        activity.findViewById(R.id.tvExportSettings).performClick();
        ((AlertDialog) latest()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        File folder = new File(app.getFilesDir(), "picked");
        // The Uri from `FolderDocumentsProvider.pick` is returned as the picked folder, so the
        // export writes into `folder`.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(FolderDocumentsProvider.pick(folder)));
        // Waits until the export has written exactly one file into the folder.
        AlarmJobIntentServiceTest.await(() -> folder.listFiles() != null && folder.listFiles().length == 1);
        File saved = folder.listFiles()[0];

        settings.setThemeColor(0xFFE91E63);
        settings.setTabsOrder(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7));
        settings.setDarkTheme(false);
        settings.setDarkStartTime(3600000L);
        activity.findViewById(R.id.tvImportSettings).performClick();
        Intent open = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(open, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(saved)));
        // The theme colour is used as the sign that the import has been applied, and the other
        // values are checked after it.
        AlarmJobIntentServiceTest.await(() -> settings.getThemeColor() == 0xFF3F51B5);
        assertEquals(0xFF3F51B5, settings.getThemeColor());
        assertEquals(Arrays.asList(2, 0, 1, 3, 4, 5, 6, 7), settings.getTabsOrder());
        assertTrue(settings.isDarkTheme());
        assertEquals(72000000L, settings.getDarkStartTime());
    }

    @Test
    public void pickedThemeColourIsStoredAndThemeColoursFollowIt() {
        int[] colors = app.getResources().getIntArray(R.array.theme_colors);
        // Chooses a palette colour different from the current one: if the current colour is
        // `colors[0]`, `colors[1]` is picked.
        int picked = colors[0] == settings.getThemeColor() ? colors[1] : colors[0];
        presenter.onThemeColorClick(null);
        Dialog dialog = latest();
        clickRow(dialog.findViewById(R.id.rvColors), picked == colors[0] ? 0 : 1);
        menu(dialog, R.id.menu_done);
        assertEquals(picked, settings.getThemeColor());
        assertEquals(picked, App.Companion.getThemeColor(app));

        // A custom colour from the slider needs the colour feature.
        presenter.onThemeColorClick(null);
        dialog = latest();
        // Switching to the custom-colour slider and confirming without the colour feature brings
        // the premium offer and keeps the earlier pick.
        menu(dialog, R.id.menu_color);
        menu(dialog, R.id.menu_done);
        assertTrue(premiumOffered());
        assertEquals(picked, settings.getThemeColor());
    }

    /** Picks a toolbar item that was added by title, without an id. */
    private static void menuTitled(Dialog dialog, int title) {
        MenuBuilder menu = (MenuBuilder) ((Toolbar) dialog.findViewById(R.id.toolbar)).getMenu();
        // Every toolbar item whose title matches the string is performed, since these items have
        // no id to look up.
        for (int i = 0; i < menu.size(); i++)
            if (dialog.getContext().getString(title).contentEquals(menu.getItem(i).getTitle())) menu.performItemAction(menu.getItem(i), 0);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void darkThemeChosenIsStoredOnDoneAndColouredThemesNeedPremium() {
        settings.setDarkTheme(false);
        // The dismiss callback is a Kotlin function, so it returns `Unit.INSTANCE`.
        new ThemeScheduleDialog(activity, settings, () -> Unit.INSTANCE).show();
        Dialog dialog = latest();
        ((CompoundButton) dialog.findViewById(R.id.cbSystem)).setChecked(true);
        ((CompoundButton) dialog.findViewById(R.id.rbWithColors)).setChecked(true);
        // Checking "with colors" without premium offers the upgrade and puts the choice back on
        // "without colors".
        assertTrue(premiumOffered());
        assertTrue(((CompoundButton) dialog.findViewById(R.id.rbWithoutColors)).isChecked());
        // Nothing is stored until Done is picked.
        assertTrue(!settings.isDarkTheme());
        menuTitled(dialog, R.string.done);
        assertTrue(settings.isDarkTheme());
        assertTrue(App.Companion.isDarkTheme(app));
        assertEquals(0, settings.getThemeMode());
    }

    @Test
    public void themeDialogSavedInScheduledDarkHoursKeepsTheDarkSettingOff() {
        settings.setDarkTheme(false);
        // With auto dark on and the current time inside the window, `isDarkTheme` reports true
        // even though the stored flag is false.
        settings.setAutoDarkTheme(true);
        settings.setDarkStartTime(System.currentTimeMillis() - 3600000L);
        settings.setDarkEndTime(System.currentTimeMillis() + 3600000L);
        assertTrue(settings.isDarkTheme());
        new ThemeScheduleDialog(activity, settings, () -> Unit.INSTANCE).show();
        menuTitled(latest(), R.string.done);
        // Once auto dark is turned off, only the stored flag remains. It is still false, so saving
        // during dark hours did not store it as on.
        settings.setAutoDarkTheme(false);
        assertFalse(settings.isDarkTheme());
    }

    @Test
    public void chosenListTextSizeIsStoredOnlyOnceBought() {
        presenter.onFontSizeClick(null);
        Dialog dialog = latest();
        ((SeekBar) dialog.findViewById(R.id.optionThird).findViewById(R.id.sbTextSize)).setProgress(20);
        menuTitled(dialog, R.string.done);
        assertTrue(premiumOffered());
        // Without the purchase the size stays at 0.
        assertEquals(0, settings.getMainTextSize());

        settings.addPurchasedSku(PremiumCatalog.INSTANCE.skuForFeature(SettingKey.LIST_TEXT_SIZE));
        // The same open dialog is confirmed again after buying, and this time the 20 is stored.
        menuTitled(dialog, R.string.done);
        assertEquals(20, settings.getMainTextSize());
    }

    @Test
    public void homePageStyleSwitchesBothWaysAndTheAdvancedOneNeedsPremium() {
        presenter.onListStyleClick(null);
        Dialog dialog = latest();
        ((RadioButton) dialog.findViewById(R.id.rbAdvanced)).setChecked(true);
        // The two buttons share a group, so checking "advanced" clears "standard".
        assertFalse(((RadioButton) dialog.findViewById(R.id.rbStandard)).isChecked());
        dialog.findViewById(R.id.ivHomePageStyleDone).performClick();
        assertTrue(premiumOffered());
        assertFalse(settings.isAdvancedHomeStyle());

        settings.addPurchasedSku(PremiumCatalog.INSTANCE.skuForFeature(SettingKey.HOME_PAGE_MENU_STYLE));
        dialog.findViewById(R.id.ivHomePageStyleDone).performClick();
        assertTrue(settings.isAdvancedHomeStyle());
        // Reopening the dialog shows the stored style as checked, and picking "standard" switches
        // the setting back.
        presenter.onListStyleClick(null);
        dialog = latest();
        assertTrue(((RadioButton) dialog.findViewById(R.id.rbAdvanced)).isChecked());
        ((RadioButton) dialog.findViewById(R.id.rbStandard)).setChecked(true);
        dialog.findViewById(R.id.ivHomePageStyleDone).performClick();
        assertFalse(settings.isAdvancedHomeStyle());
    }

    @Test
    public void readerAndEditorFontsChosenAreStored() {
        presenter.openFontDialog();
        Dialog dialog = latest();
        RadioGroup reader = dialog.findViewById(R.id.rgReaderFont);
        RadioGroup editor = dialog.findViewById(R.id.rgEditorFont);
        ((RadioButton) reader.getChildAt(1)).setChecked(true);
        ((RadioButton) editor.getChildAt(2)).setChecked(true);
        dialog.findViewById(R.id.ivFontsDone).performClick();
        // Fonts are stored by the visible text of the chosen button: child 1 for the reader and
        // child 2 for the editor.
        assertEquals(((RadioButton) reader.getChildAt(1)).getText().toString(), settings.getReaderFontName());
        assertEquals(((RadioButton) editor.getChildAt(2)).getText().toString(), settings.getEditorFontName());
    }

    @Test
    public void securityQuestionIsStoredAndOnlyItsAnswerShowsThePasscode() {
        // A passcode lock with a known code, so the test can check whether the code is revealed.
        settings.setLockType(0);
        settings.setPasscode("2468");
        activity.findViewById(R.id.switchSecurityQuestion).performClick();
        Dialog dialog = latest();
        ((TextView) dialog.findViewById(R.id.etQuestion)).setText("First pet?");
        ((TextView) dialog.findViewById(R.id.etAnswer)).setText("Rex");
        dialog.findViewById(R.id.fabGo).performClick();
        assertEquals("First pet?", settings.getSecurityQuestion());
        assertEquals("Rex", settings.getSecurityAnswer());

        // A wrong answer comes first, then the right one. The message shown contains the passcode
        // only for the right answer.
        for (String answer : new String[]{"Max", "Rex"}) {
            new AnswerSecurityQuestionDialog(activity, settings, null).show();
            Dialog answerDialog = latest();
            assertEquals("First pet?", ((TextView) answerDialog.findViewById(R.id.tvSecurityQuestion)).getText().toString());
            ((TextView) answerDialog.findViewById(R.id.etAnswer)).setText(answer);
            answerDialog.findViewById(R.id.fabGo).performClick();
            // Reads the message of the dialog shown after answering.
            String shown = ((TextView) latest().findViewById(android.R.id.message)).getText().toString();
            assertEquals(answer.equals("Rex"), shown.contains("2468"));
        }
    }

    @Test
    public void chosenSwipeAnimationIsStoredAndOthersNeedPremium() {
        String[] styles = app.getResources().getStringArray(R.array.animation_styles);
        // Starting from style 1 makes choosing style 0 an actual change.
        settings.setAnimation(styles[1]);
        new SwipeAnimationDialog(activity, settings).show();
        Dialog dialog = latest();
        clickRow(dialog.findViewById(R.id.rvAnimations), 0);
        menu(dialog, R.id.menu_done);
        assertEquals(styles[0], settings.getAnimation());

        new SwipeAnimationDialog(activity, settings).show();
        dialog = latest();
        // Style 2 needs premium, so Done offers the upgrade and style 0 stays stored.
        clickRow(dialog.findViewById(R.id.rvAnimations), 2);
        menu(dialog, R.id.menu_done);
        assertTrue(premiumOffered());
        assertEquals(styles[0], settings.getAnimation());
    }

    @Test
    public void reorderedTabsAreStored() {
        presenter.onTabOrderClick(null);
        Dialog dialog = latest();
        RecyclerView list = dialog.findViewById(R.id.rvTabsOrder);
        // Clicking row 0 lays the list out, after which all eight tabs are present as children.
        clickRow(list, 0);
        assertEquals(8, list.getChildCount());
        ((TabsOrderAdapter) list.getAdapter()).onItemMove(0, 1);
        dialog.findViewById(R.id.ivTabsOrderClose).performClick();
        // Moving position 0 to 1 swaps the first two tabs, giving 1, 0, 2, … 7.
        assertEquals(Arrays.asList(1, 0, 2, 3, 4, 5, 6, 7), settings.getTabsOrder());
    }

    @Test
    public void premiumTabChoicesStayClosedWithoutPurchase() {
        // The launch tab is recorded so the test can check that neither blocked dialog changed it.
        int launch = settings.getDefaultTabPosition();
        presenter.onLaunchPageClick(null);
        assertTrue(premiumOffered());
        presenter.onTabsClick(null);
        assertTrue(premiumOffered());
        assertEquals(launch, settings.getDefaultTabPosition());
    }
}
