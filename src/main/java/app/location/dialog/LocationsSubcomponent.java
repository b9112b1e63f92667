/*
 * Injection entry point for LocationsFragment; its Builder receives the fragment instance being
 * injected.
 */
package app.location.dialog;

import dagger.android.AndroidInjector;

public interface LocationsSubcomponent extends AndroidInjector<LocationsFragment> {
  abstract class Builder extends AndroidInjector.Builder<LocationsFragment> {}
}
