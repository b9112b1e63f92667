package app.location.dialog;

public final class LocationsMembersInjector {
  public static void injectViewModel(LocationsFragment instance, LocationsViewModel viewModel) {
    // Writes the field directly, so mViewModel must stay non-private on LocationsFragment.
    instance.mViewModel = viewModel;
  }
}
