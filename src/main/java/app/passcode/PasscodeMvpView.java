package app.passcode;

// Interface used to communicate between PasscodeActivity & its ViewModel
public interface PasscodeMvpView {

    void showError();

    /**
     * Invoked from PasscodePresenter.handleBackPress so the view handles back navigation.
     */
    void onBackPressed();

}
