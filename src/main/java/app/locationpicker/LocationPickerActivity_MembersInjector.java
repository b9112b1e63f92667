package app.locationpicker;

import com.ixnetro.memorize.ui.locationpicker.LocationPickerActivity;

public final class LocationPickerActivity_MembersInjector {

    /*
     * Injects the presenter field
     */
    public static void injectPresenter(
            LocationPickerActivity instance,
            LocationPickerPresenter presenter) {
        // Assigns directly, so the activity's presenter field must stay publicly accessible.
        instance.presenter = presenter;
    }
}
