/*
 * A screen that lists custom font files, imports new ones and lets the user assign a file to the
 * reader or the editor. It implements FontView so FontPresenter can push results back through
 * showFonts, showImportedFonts, showEmptyState and showImportError. Picking a file goes from
 * openFilePicker to onActivityResult: .ttf and .otf files are copied into the fonts folder, and
 * .zip archives are handed to the presenter. Actions for each font come from a popup built in
 * onFontClicked and are routed by onFontMenuItemSelected, where reader and editor assignment are
 * gated on the UPLOAD_FONT premium feature.
 */
package com.ixnetro.memorize.ui.font;

import kotlin.Unit;

import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.view.GravityCompat;

import app.base.BaseBindingActivity;
import app.base.StorageAuthActivity;
import app.databinding.MemoryGridBinding;
import app.dialog.ThemedAlertBuilder;
import app.dialog.ThemedPopupMenu;
import app.export.PremiumFeatureDialog;
import app.export.SettingKey;
import app.ext.AdViewKt;
import app.ext.CommonExtensionsKt;
import app.ext.FileUtilsKt;
import app.font.FontAdapter;
import app.font.FontItemListener;
import app.font.FontPresenter;
import app.font.FontView;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.AppRecyclerView;
import com.ixnetro.memorize.views.theme.AppToolbar;
import com.ixnetro.memorize.views.theme.DefaultColorTextView2;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class FontActivity extends BaseBindingActivity<MemoryGridBinding, FontPresenter> implements FontView, FontItemListener {


    public static final Companion companion = new Companion();
    /**
     * Lookup cache for findViewByIdCached. It is keyed by view id, filled lazily, and holds only
     * views that were actually found.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * getViewModel throws IllegalStateException while this field is null, so it has to be assigned
     * before any presenter call, including createViewModel.
     */
    public FontPresenter viewModel;
    /**
     * Created in onCreate; showFonts throws if it runs before that.
     */
    private FontAdapter fontAdapter;

    /**
     * Asks for confirmation first. Only Yes deletes the file and reloads the list; No just closes
     * the dialog.
     */
    private void showDeleteDialog(File font) {
        ThemedAlertBuilder builder = new ThemedAlertBuilder(this);
        builder.setTitle(R.string.delete);
        builder.setMessage(R.string.delete_confirmation);

        FontActivity activity = this;

        builder.setPositiveButton(R.string.yes, (dialog, which) -> deleteFontFile(font,activity,dialog,which));
        builder.setNegativeButton(R.string.no, (dialog, which) -> dismissDialog(dialog,which));

        builder.show();
    }

    private static final void deleteFontFile(File font, FontActivity activity, DialogInterface dialog, int i) {
        font.delete();
        dialog.dismiss();
        // Reloading after the delete means the displayed list no longer offers the removed file.
        activity.getViewModel().loadFonts();
    }

    private static final void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Routes a popup choice for one font. Preview opens the sample dialog, and Delete opens the
     * confirmation. Reader and Editor store the file's absolute path and clear the stored font
     * name. A null item or an unknown id does nothing. Every path returns true, which marks the
     * click as handled.
     */
    private static final boolean onFontMenuItemSelected(FontActivity activity, File font, MenuItem menuItem) {
        Integer valueOf = menuItem != null ? Integer.valueOf(menuItem.getItemId()) : null;
        if (valueOf == null || valueOf.intValue() != R.id.menu_font_preview) {
            if (valueOf == null || valueOf.intValue() != R.id.menu_reader_font) {
                if (valueOf == null || valueOf.intValue() != R.id.menu_editor_font) {
                    if (valueOf == null || valueOf.intValue() != R.id.menu_font_delete) {
                        return true;
                    }
                    activity.showDeleteDialog(font);
                    return true;
                } else {

                    // Reader and editor assignment both need UPLOAD_FONT. Without it the premium
                    // dialog is shown and the method returns before anything is saved.
                    if(!activity.getViewModel().hasPremiumFeature(SettingKey.UPLOAD_FONT)) {
                        PremiumFeatureDialog premiumFeatureDialog = new PremiumFeatureDialog(activity,SettingKey.UPLOAD_FONT);
                        premiumFeatureDialog.show();
                        return  true;
                    }

                    // The editor branch confirms with a toast, while the reader branch below shows
                    // the restart notice instead.
                    activity.getViewModel().getDataManager().setEditorFontPath(font.getAbsolutePath());
                    activity.getViewModel().getDataManager().setEditorFontName(null);
                    activity.showToast(activity.getString(R.string.done), false);
                    activity.getViewModel().loadFonts();
                }
            } else {
                if(!activity.getViewModel().hasPremiumFeature(SettingKey.UPLOAD_FONT)) {
                    PremiumFeatureDialog premiumFeatureDialog = new PremiumFeatureDialog(activity,SettingKey.UPLOAD_FONT);
                    premiumFeatureDialog.show();
                    return  true;
                }

                activity.getViewModel().getDataManager().setReaderFontPath(font.getAbsolutePath());
                activity.getViewModel().getDataManager().setReaderFontName(null);
                activity.getViewModel().loadFonts();
                activity.showChangesInfoInRestart(100L);
            }
            // Reached only after a successful reader or editor assignment. It refreshes the
            // toolbar so onPrepareOptionsMenu re-checks the Reset item.
            activity.invalidateOptionsMenu();
        } else {
            activity.showFontPreview(font);
        }
        return true;
    }



    /**
     * Checkbox callback that keeps the flags list index-aligned with the dialog rows. For example,
     * unchecking row 1 of three turns [true, true, true] into [true, false, true].
     */
    private static final void setFontSelected(List flags, DialogInterface dialogInterface, int i, boolean z) {
        flags.set(i, z);
    }

    /**
     * The whole candidate list goes to the presenter together with the flags, so the presenter can
     * tell which entries were kept.
     */
    private static final void applyFontSelection(FontActivity activity, List tempFiles, List flags, DialogInterface dialog, int which) {
        activity.getViewModel().importFonts(activity, tempFiles, flags);
        dialog.dismiss();
    }

    private static final void dismissCancelDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Renders the sample text in the typeface loaded from the given file. It is used by the
     * popup's Preview action and right after a single .ttf or .otf copy.
     */
    private void showFontPreview(File file) {
        ThemedAlertBuilder builder = new ThemedAlertBuilder(this);
        builder.setTitle(R.string.preview);
        View view = getLayoutInflater().inflate(R.layout.layout_dialog_text, null);
        TextView textView = view.findViewById(R.id.tvText);
        textView.setText(getString(R.string.loremIpsum));
        textView.setTypeface(FileUtilsKt.loadTypeface(file));
        builder.setView(view);
        builder.setPositiveButton(R.string.ok, (dialog, which) -> dismissPreviewDialog(dialog,which));
        builder.show();
    }

    private static final void dismissPreviewDialog(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
    /**
     * A confirmation dialog: Yes resets the font settings, and No only dismisses the dialog.
     */
    private void showResetDialog() {
        ThemedAlertBuilder builder = new ThemedAlertBuilder(this);
        builder.setMessage(R.string.reset_font_settings);

        FontActivity activity = this;

        builder.setPositiveButton(R.string.yes, (dialog, which) -> resetFontSettings(activity,dialog,which));

        builder.setNegativeButton(R.string.no, (dialog, which) -> dismissResetDialog(dialog,which));

        builder.show();
    }

    /**
     * Resets through the presenter, then confirms with a toast and the restart notice before
     * closing the dialog.
     */
    private static final void resetFontSettings(FontActivity activity, DialogInterface dialog, int which) {
        activity.getViewModel().resetFont();
        activity.showToast(activity.getString(R.string.done), false);
        activity.showChangesInfoInRestart(100L);
        dialog.dismiss();
    }

    private static final void dismissResetDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Compares the tail of the text case-insensitively. For example, "Font.TTF" (length 8) against
     * ".ttf" compares from offset 4 and matches. Text shorter than the suffix gives a negative
     * offset, and regionMatches then returns false.
     */
    private static boolean endsWithIgnoreCase(String text, String suffix) {
        return text.regionMatches(true, text.length() - suffix.length(), suffix, 0, suffix.length());
    }

    @Override
    public void showEmptyState() {
        // Shown when an imported archive yields no fonts.
        showMessage(getString(R.string.zip_has_no_fonts));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_font_selection;
    }

    @Override
    public int getBindingVariable() {
        return 4;
    }

    @Override
    public void setUp() {
        // requireNonNull throws NullPointerException if no action bar results from the toolbar,
        // before Up navigation is enabled.
        setSupportActionBar((AppToolbar) findViewByIdCached(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        // Handles only RESULT_OK (-1) replies to request code 12345, the code openFilePicker uses;
        // cancelled picks and other requests are ignored.
        if (i2 == -1) {
            if (i == 12345) {
                try {
                    Uri uriFromIntent = CommonExtensionsKt.getUriFromIntent(intent);
                    String name = null;
                    if (uriFromIntent == null) {
                        showToast(getString(R.string.action_not_supported), false);
                    } else {
                        
                        ContentResolver contentResolver = getContentResolver();
                        // The display name reported for the Uri decides which import path is
                        // taken. Without a name the import is refused.
                        String displayName = CommonExtensionsKt.getDisplayName(uriFromIntent, contentResolver);
                        if (displayName == null) {
                            showToast(getString(R.string.action_not_supported), false);
                            return;
                        }
                        name = displayName;
                        // The extension check ignores case, so Font.TTF or pack.Zip are accepted;
                        // any other name gets the supported-types message.
                        if(!endsWithIgnoreCase(name,".ttf") && !endsWithIgnoreCase(name,".otf") && !endsWithIgnoreCase(name,".zip") ) {
                            showMessageWithTitle(getString(R.string.info),"\n"+getString(R.string.upload_ttf_otf));
                            return;
                        }
                        Log.e("Name", name);
                        // .ttf and .otf are copied directly. Any other name reaching this point
                        // ends in .zip and goes to the presenter.
                        if (endsWithIgnoreCase(name, ".ttf") || endsWithIgnoreCase(name, ".otf")) {
                            InputStream inputStream = getContentResolver().openInputStream(uriFromIntent);
                            // Only the last path segment of the reported name is used, so the copy stays in the fonts folder
                            File f = new File(FileUtilsKt.getFontsDirPath() + "/" + new File(name).getName());
                            if(inputStream != null) {
                                String path = f.getPath();
                                CommonExtensionsKt.copyToFile(inputStream, path);
                            }

                            // Reloads so the copied file appears in the list, then previews it.
                            getViewModel().loadFonts();
                            showFontPreview(f);
                        } else {
                            getViewModel().importFontFromUri(this, uriFromIntent, name);
                        }
                    }
                } catch (Exception e) {
                    // Any exception from resolving, opening or copying the file, or from the
                    // presenter call, ends here and is reported as a generic import error.
                    e.printStackTrace();
                    showImportError();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registers this activity with the presenter and attaches the adapter with an empty list
        // before loadFonts. That way a later showFonts call finds an adapter to update.
        getViewModel().setPayload(this);
        this.fontAdapter = new FontAdapter(this, Collections.emptyList(), this);
        ((AppRecyclerView) findViewByIdCached(R.id.rvFonts)).setAdapter(this.fontAdapter);
        getViewModel().loadFonts();

        // Users without the premium feature still get the list. This toast only informs them; the
        // actual gating happens per action in onFontMenuItemSelected.
        if (!getViewModel().hasPremiumFeature(SettingKey.UPLOAD_FONT)) {
            showToast(getString(R.string.premium_feature_only), false);
        }

        AdView mAdView = (AdView) findViewByIdCached(R.id.adView);
        AdViewKt.loadAd(mAdView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem menuItem;
        if (menu != null) {
            // Item ids 0 (Reset) and 1 (Info) are the ids that onOptionsItemSelected and
            // onPrepareOptionsMenu match on.
            MenuItem add = menu.add(0, 0, 0, (int) R.string.reset);
            if (!(add == null || (menuItem = add.setIcon((int) R.drawable.ic_reset_settings_white)) == null)) {
                menuItem.setShowAsAction(2);
            }
        }
        if (menu != null) {
            MenuItem add2 = menu.add(1, 1, 1, (int) R.string.info);
            if (!(add2 == null || (menuItem = add2.setIcon((int) R.drawable.ic_info_outline_white)) == null)) {
                menuItem.setShowAsAction(2);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // After handling Reset or Info, the call still falls through to the superclass, whose
        // result is returned.
        if (menuItem.getItemId() == 0) {
            showResetDialog();
        } else if (1 == menuItem.getItemId()) {
            showMessage(getString(R.string.upload_font_info));
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem findItem;
        // Reset stays visible only while the presenter reports a custom font.
        // invalidateOptionsMenu calls in showFonts and onFontMenuItemSelected make this check run
        // again.
        if (!(menu == null || (findItem = menu.findItem(0)) == null)) {
            findItem.setVisible(getViewModel().hasCustomFont());
        }
        return super.onPrepareOptionsMenu(menu);
    }


    /**
     * Returns the cached view when one is present. Otherwise it looks the view up and caches it
     * only if found, so a missing id is searched again on every call.
     */
    public View findViewByIdCached(int i) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        if (findViewById != null) {
            map.put(Integer.valueOf(i), findViewById);
        }
        return findViewById;
    }

    public FontPresenter getViewModel() {
        FontPresenter fontPresenter = this.viewModel;
        if (fontPresenter != null) {
            return fontPresenter;
        }
        throw new IllegalStateException("mViewModel has not been initialized");
    }

    @Override
    public FontPresenter createViewModel() {
        // Hands the already assigned presenter to the base class, so it throws if viewModel is
        // still null.
        return getViewModel();
    }


    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onFontClicked(File file, View view) {
        // The popup is anchored to the clicked row's view and aligned to its end edge.
        PopupMenu popupMenu = new ThemedPopupMenu(this, view, GravityCompat.END);
        popupMenu.getMenuInflater().inflate(R.menu.menu_font_options, popupMenu.getMenu());
        MenuItem findItem = popupMenu.getMenu().findItem(R.id.menu_font_delete);
        if (findItem != null) {
            // Recolors the Delete entry's title with coloredText so it stands out from the other
            // actions.
            findItem.setTitle(CommonExtensionsKt.coloredText(String.valueOf(findItem.getTitle()), -65536));
        }
        FontActivity activity = this;
        // The listener captures the clicked file, so each popup acts on the font it was opened
        // for.
        popupMenu.setOnMenuItemClickListener(menuItem -> onFontMenuItemSelected(activity, file, menuItem));
        popupMenu.show();
    }

    @Override
    public void showFonts(List<? extends File> list) {
        FontAdapter fontAdapter2 = this.fontAdapter;
        if (fontAdapter2 == null) {
            throw new IllegalStateException("adapter has not been initialized");
        }
        fontAdapter2.updateFonts(list);
        // An empty list shows the custom-fonts hint; any font hides it.
        if (list.isEmpty()) {
            CommonExtensionsKt.setVisible((DefaultColorTextView2) findViewByIdCached(R.id.textCustomFontsInfo));
        } else {
            CommonExtensionsKt.setGone((DefaultColorTextView2) findViewByIdCached(R.id.textCustomFontsInfo));
        }
        // Re-runs onPrepareOptionsMenu so Reset visibility follows the new list.
        invalidateOptionsMenu();
    }

    @Override
    public void showImportError() {
        showMessage(getString(R.string.import_failed));
    }

    /**
     * Lets the user choose which fonts found in an import to keep. Names are shown with every box
     * checked, toggles update the flags list, and OK hands the original list and flags to
     * importFonts.
     */
    @Override
    public void showImportedFonts(File file, List<? extends File> list) {
        // One flag per candidate, and every flag starts as selected.
        List arrayList = new ArrayList();
        Iterator<? extends File> it = list.iterator();
        while (it.hasNext()) {
            it.next();
            arrayList.add(true);
        }
        ThemedAlertBuilder builder = new ThemedAlertBuilder(this);
        builder.setTitle(R.string.select);

        FontActivity activity = this;

        Iterable iterable = list;
        Collection arrayList2 = new ArrayList(list.size());
        Iterator it3 = iterable.iterator();
        while (it3.hasNext()) {
            arrayList2.add(((File) it3.next()).getName());
        }
        // setMultiChoiceItems needs a primitive array for the initial checks. Later toggles update
        // only the flags list, not this array.
        boolean[] checkedItems = new boolean[arrayList.size()];
        for (int index = 0; index < checkedItems.length; index++) {
            checkedItems[index] = (Boolean) arrayList.get(index);
        }
        builder.setMultiChoiceItems((CharSequence[]) ((Collection) arrayList2).toArray(new String[0]), checkedItems, (dialog, which, isChecked) -> setFontSelected(arrayList,dialog,which,isChecked));

        builder.setPositiveButton(R.string.ok, (dialog, which) -> applyFontSelection(activity,list,arrayList,dialog,which));

        builder.setNegativeButton(R.string.cancel, (dialog, which) -> dismissCancelDialog(dialog,which));
        builder.show();
    }

    @Override
    public void openFolder() {
        // Shows the fonts directory path in an info dialog.
        showMessageWithTitle(getString(R.string.info), FileUtilsKt.getFontsDirPath());
    }

    @Override
    public void openFilePicker() {
        // Shows the supported-types notice first and opens the picker only from that dialog's
        // listener.
        showInfoWithListener(getString(R.string.info),"\n"+getString(R.string.upload_ttf_otf),() -> {
            FontActivity activity = FontActivity.this;
            activity.startActivityForResult(new Intent("android.intent.action.GET_CONTENT").setType("*/*"), 12345);
            return Unit.INSTANCE;
        },null,  false);
    }

    /**
     * Holds no members; its single instance is the static companion field, and the private
     * constructor prevents others.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
