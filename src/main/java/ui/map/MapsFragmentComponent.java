/*
 * Dagger AndroidInjector for MapsFragment, created through its abstract AndroidInjector.Builder
 * subclass.
 */
package ui.map;

import com.ixnetro.memorize.ui.main.map.MapsFragment;

import dagger.android.AndroidInjector;

public interface MapsFragmentComponent extends AndroidInjector<MapsFragment> {

    abstract class Builder extends AndroidInjector.Builder<MapsFragment> {
    }
}
