package launch;

import app.base.BaseViewModel;
import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

/**
 * View model of the splash screen and the title-and-text layouts; it adds nothing to the base.
 */
public final class TextViewModel extends BaseViewModel<Object> {

    public TextViewModel(SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }
}
