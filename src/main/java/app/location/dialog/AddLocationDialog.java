/*
 * Shows a full-screen form for entering a new location, checks the required fields, parses the
 * coordinates and inserts the result through the settings provider. show() must run first, because
 * it builds the dialog and the binding that every other method reads. The toolbar's done item
 * leads to saveLocation. On success, saveLocation hands the saved Location, now carrying its new
 * id, to the optional listener and closes the dialog. Back and the navigation icon just close the
 * dialog.
 */
package app.location.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import app.data.SettingsProvider;
import app.databinding.EditMemoryBinding;
import app.dialog.ThemedDialog;
import app.ext.AdViewKt;
import app.ext.CommonExtensionsKt;
import app.ext.ContextKt;
import app.ext.EditTextKt;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.database.entity.Location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AddLocationDialog {

    private final Context context;
    private final SettingsProvider settingsProvider;
    /**
     * Optional callback that may be null when built through the bridge constructor; it is then
     * skipped after a save.
     */
    private final Function1<Location, Unit> listener;

    public AddLocationDialog(Context c, SettingsProvider d, Function1<? super Location, Unit> listener) {

        this.context = c;
        this.settingsProvider = d;
        this.listener = (Function1<Location, Unit>) (listener);

    }

    // Default-arguments bridge: bit 2 of the mask means no listener was given.
    public AddLocationDialog(Context context, SettingsProvider settingsProvider, Function1 listener, int defaultsMask, DefaultConstructorMarker marker) {
        // Example: a mask of 4 or 5 has bit 2 set, so null is stored; a mask of 0 or 1 keeps the
        // passed listener.
        this(context, settingsProvider, (defaultsMask & 4) != 0 ? null : listener);
    }

    /**
     * Both fields stay null until show() runs; dismissDialog and saveLocation rely on them being
     * set.
     */
    private Dialog dialog;

    private EditMemoryBinding binding;

    public final void show() {

        // Back is routed through handleBack so it closes the dialog the same way as the toolbar's
        // navigation icon.
        dialog = new ThemedDialog(context, R.style.FullScreenDialog) {
            @Override
            public void onBackPressed() {
                handleBack(AddLocationDialog.this);

            }

        };

        // Inflated with no parent and not attached; setContentView below attaches the root.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_add_location, null, false);

        Window window = dialog.getWindow();
        if (window != null) {
            // Forces the keyboard open so it appears with the focus that setupViews puts on the
            // label field.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        dialog.setContentView(binding.getRoot());

        setupViews();

        dialog.show();

    }

    public static final void handleBack(AddLocationDialog dialog) {
        dialog.dismissDialog();
    }

    private final void dismissDialog() {
        dialog.dismiss();
    }

    private final void setupViews() {

        AdViewKt.loadAd(binding.adView);

        binding.toolbar.setNavigationOnClickListener(view -> onNavigationClick(AddLocationDialog.this, view));
        // 0x00000002 is MenuItem.SHOW_AS_ACTION_ALWAYS, keeping the done icon visible in the
        // toolbar.
        binding.toolbar.getMenu().add(R.string.done).setIcon(R.drawable.ic_done_white).setShowAsAction(0x00000002);
        binding.toolbar.setOnMenuItemClickListener(item -> onMenuItemClick(AddLocationDialog.this, item));

        binding.etLabel.requestFocus();

    }

    private static final void onNavigationClick(AddLocationDialog this$0, View view) {
        this$0.dismissDialog();
    }

    private static final boolean onMenuItemClick(AddLocationDialog this$0, MenuItem item) {
        // The item is matched by its title text against the string used when it was added, so both
        // places must use R.string.done; the method returns false either way.
        if (Intrinsics.areEqual(item.getTitle(), this$0.context.getString(R.string.done))) {
            this$0.saveLocation();
        }

        return false;
    }

    private final void saveLocation() {

        String label = EditTextKt.getTextString(binding.etLabel);
        String latitude = EditTextKt.getTextString(binding.etLatitude);
        String longitude = EditTextKt.getTextString(binding.etLongitude);
        String description = EditTextKt.getTextString(binding.etPlaceName);
        String address = EditTextKt.getTextString(binding.etAddress);

        String error = context.getString(R.string.field_mandatory);

        // Checks run in the order latitude, longitude, address and stop at the first empty field,
        // so with all three empty only latitude is flagged; label and place name may be empty.
        if (latitude.length() == 0) {
            ContextKt.showLongToastText(context, error);
            binding.etLatitude.requestFocus();
            binding.etLatitude.setError(error);
            return;
        }

        if (longitude.length() == 0) {
            ContextKt.showLongToastText(context, error);
            binding.etLongitude.requestFocus();
            binding.etLongitude.setError(error);
            return;
        }

        if (address.length() == 0) {
            ContextKt.showLongToastText(context, error);
            binding.etAddress.requestFocus();
            binding.etAddress.setError(error);
            return;
        }

        Location location = new Location();
        location.setLabel(label);

        try {
            location.setLatitude(Double.parseDouble(latitude));

        } catch (Exception e) {
            e.printStackTrace();
            binding.etLatitude.setText("");
            binding.etLatitude.requestFocus();
            binding.etLatitude.setError(error);
            return;
        }

        try {
            location.setLongitude(Double.parseDouble(longitude));

        } catch (Exception e) {
            e.printStackTrace();
            binding.etLongitude.setText("");
            binding.etLongitude.requestFocus();
            binding.etLongitude.setError(error);
            return;
        }

        location.setPlaceName(description);
        location.setAddress(address);

        AddLocationDialog dialog = AddLocationDialog.this;

        // The insert runs through applySchedulers; success goes to onLocationSaved with the
        // returned id, and failure is logged and its text shown in a toast.
        new io.reactivex.disposables.CompositeDisposable().add(CommonExtensionsKt.applySchedulers(settingsProvider.insertLocation(location)).subscribe(
                id -> onLocationSaved(location, dialog, id), error1 -> {
                    onSaveError(error1);
                    ContextKt.showLongToastText(context, error1.toString());
                }
        ));

    }

    /**
     * Only an id above 0 counts as saved, and it is written into the location before the listener
     * sees it. For an id of 0 or below there is no toast or callback, but the dialog still closes.
     */
    private static final void onLocationSaved(Location $l, AddLocationDialog this$0, Long it) {
        if (it > 0) {
            $l.setId(it);
            ContextKt.showCenteredToast(this$0.context, R.string.successfully_saved);
            Function1<Location, Unit> callback = this$0.listener;
            if (callback != null) {
                callback.invoke($l);
            }
        }
        this$0.dismissDialog();

    }

    /**
     * Failures are logged here and shown to the user by the caller; the dialog stays open so the user can retry.
     */
    private static final void onSaveError(Throwable error) {
        error.printStackTrace();
    }
}
