package app.locationpicker;

import com.ixnetro.memorize.ui.locationpicker.LocationPickerActivity;

public final class LocationPickerActivity_MembersInjector {

    /*
     * Injects the mViewModel field
     */
    public static void injectPresenter(
            LocationPickerActivity instance,
            LocationPickerPresenter presenter) {
        // Assigns directly, so the activity's mViewModel field must stay publicly accessible.
        instance.mViewModel = presenter;
    }
}
