package app.presenter;

public final class PhotoPresenterInjector {
    public static void injectPresenter(PhotosFragment target, PhotoPresenter presenter) {
        // Writes the field directly, so mViewModel must not be private in PhotosFragment.
        target.mViewModel = presenter;
    }
}
