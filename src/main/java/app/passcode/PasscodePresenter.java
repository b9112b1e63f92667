package app.passcode;

import app.base.BaseViewModel;
import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

/**
 * Keeps its own reference to the settings so it can write the passcode.
 */
public final class PasscodePresenter extends BaseViewModel<PasscodeMvpView> {

    private final SettingsProvider dataManager;

    public PasscodePresenter(SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        this.dataManager = dataManager;
    }

    public final void onUnlocked() {
        getPayload().showError();
    }

    public final void handleBackPress() {
        getPayload().onBackPressed();
    }

    /**
     * Makes the passcode the lock type (0, as PatternPresenter sets 1) and stores the string as
     * given; null, empty or length are not checked here.
     */
    public final void savePasscode(String passcode) {
        dataManager.setLockType(0);
        dataManager.setPasscode(passcode);
    }


}
