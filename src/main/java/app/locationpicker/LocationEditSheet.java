/*
 * Shows a bottom sheet for editing a Location's place name, address and label, and can refill the
 * first two by reverse geocoding its coordinates. show inflates the layout and the dialog, then
 * populateFields fills the inputs and wires the buttons. The lookup subscription lives in a
 * CompositeDisposable that cancel and save clear before dismissing, so a late result does not
 * write to a closed sheet. Save copies the inputs into the same Location object and hands it to
 * the listener.
 */
package app.locationpicker;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import app.databinding.EditLocationBinding;
import app.dialog.ContentBottomSheetDialog;
import app.ext.CommonExtensionsKt;
import app.util.NetworkUtils;

import kotlin.collections.CollectionsKt;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.database.entity.Location;

import io.reactivex.Single;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.Locale;

public final class LocationEditSheet {

    private final Context context;
    private final Location location;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final LocationSelectedListener listener;

    /**
     * Both stay null until show runs, and every other method assumes show was called first.
     */
    private EditLocationBinding binding;
    private ContentBottomSheetDialog bottomSheet;

    public LocationEditSheet(Context context,
                             Location location,
                             LocationSelectedListener listener) {
        this.context = context;
        this.location = location;
        this.listener = listener;
    }

    private void populateFields() {
        // etAddress holds the label and etUserLabel holds the address, and saveLocation reads them
        // back with the same pairing.
        binding.etAddress.setText(location.getLabel());
        binding.etUserLabel.setText(location.getAddress());
        binding.etPlaceName.setText(location.getPlaceName());

        binding.etPlaceName.requestFocus();
        // Puts the cursor at the end of the existing place name, and skips this when it is null so
        // length is never called on null.
        if (location.getPlaceName() != null) {
            binding.etPlaceName.setSelection(location.getPlaceName().length());
        }

        binding.btnRefresh.setOnClickListener(this::onLookupClick);
        binding.btnCancel.setOnClickListener(this::onCancelClick);
        binding.btnOk.setOnClickListener(this::onSaveClick);
    }

    private void onLookupClick(View v) {
        lookUpAddress();
    }

    private void onCancelClick(View v) {
        disposables.clear();
        bottomSheet.dismiss();
    }

    private void onSaveClick(View v) {
        saveLocation();
    }

    private void lookUpAddress() {
        // Without a network the lookup is not attempted and only a toast is shown.
        if (!NetworkUtils.INSTANCE.isNetworkAvailable(context)) {
            bottomSheet.showToast(context.getString(R.string.msg_requires_internet));
            return;
        }
        disposables.add(CommonExtensionsKt.applySchedulersSingle(Single.fromCallable(() -> {
            List<Address> addresses = CollectionsKt.emptyList();

            try {
                Geocoder geocoder = new Geocoder(this.context, Locale.getDefault());
                // Asks for at most one result, and any exception leaves the empty list, which the
                // subscriber reports as no results.
                addresses = geocoder.getFromLocation(
                        location.getLatitude(), location.getLongitude(), 1);
            } catch (Exception ignored) {
                // lookup failed, keep the empty result
            }

            return addresses;
        }))
                .subscribe(addresses -> {
                    // getFromLocation may return null, so both null and empty lead to the
                    // no-results toast. A blank thoroughfare or first address line leaves that
                    // field as the user typed it.
                    if (addresses != null && !addresses.isEmpty()) {
                        Address address = addresses.get(0);
                        if (!TextUtils.isEmpty(address.getThoroughfare())) {
                            binding.etPlaceName.setText(address.getThoroughfare());
                        }
                        if (!TextUtils.isEmpty(address.getAddressLine(0))) {
                            binding.etUserLabel.setText(address.getAddressLine(0));
                        }
                    } else {
                        bottomSheet.showToast(this.context.getString(R.string.no_results_found));
                    }
                }, throwable -> {
                    bottomSheet.showToast(this.context.getString(R.string.no_results_found));
                }));
    }

    private void saveLocation() {
        // The label is stored as typed, while place name and address are trimmed, so " Home " is
        // saved as "Home" in those two fields.
        location.setLabel(String.valueOf(binding.etAddress.getText()));
        location.setPlaceName(String.valueOf(binding.etPlaceName.getText()).trim());
        location.setAddress(String.valueOf(binding.etUserLabel.getText()).trim());
        listener.onLocationSelected(location);

        disposables.clear();
        bottomSheet.dismiss();
    }

    public void show() {
        // Binding and dialog must exist before populateFields, because it fills binding views and
        // its click handlers dismiss bottomSheet.
        binding = EditLocationBinding.inflate(LayoutInflater.from(context));

        bottomSheet = new ContentBottomSheetDialog(context);
        bottomSheet.showContent(binding.getRoot(), false, false);

        populateFields();
        bottomSheet.show();
    }
}
