/*
 * Dagger Android injector for PhotosFragment, with an abstract builder for Dagger to implement.
 */
package app.presenter;

import dagger.android.AndroidInjector;

public interface PhotoFragmentContract extends AndroidInjector<PhotosFragment> {
    abstract class Builder extends AndroidInjector.Builder<PhotosFragment> {}
}
