package ui.map;

import com.ixnetro.memorize.ui.main.map.MapsFragment;

public final class MapsFragmentInjector {

    public static void injectPresenter(MapsFragment fragment, MapPresenter presenter) {
        // Assigns the presenter directly to the fragment's mViewModel field.
        fragment.mViewModel = presenter;
    }
}
