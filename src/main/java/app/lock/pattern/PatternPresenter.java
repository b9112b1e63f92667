/*
 * Presenter that stores a drawn pattern through the settings provider and closes the base model's
 * payload when it detaches.
 */
package app.lock.pattern;

import app.base.BaseViewModel;

import app.data.SettingsProvider;

import kotlin.jvm.internal.Intrinsics;

import app.rx.SchedulerProvider;

public final class PatternPresenter extends BaseViewModel<PatternNavigator> {

  private final SettingsProvider dataManager3;

  public PatternPresenter(SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
    super(dataManager, schedulerProvider);
    // Java requires super to run first, so a null provider reaches the base constructor before
    // this check.
    Intrinsics.checkNotNullParameter(dataManager, "d");
    Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
    this.dataManager3 = dataManager;
  }

  public final void onDetach() {
    getPayload().close();
  }

  /**
   * Lock type is set to 1 and the key and secret are cleared before the pattern is written, so no
   * earlier key or secret sits beside the new pattern.
   */
  public final void savePattern(String pattern) {
    Intrinsics.checkNotNullParameter(pattern, "pattern");
    dataManager3.setLockType(1);
    dataManager3.setPatternKey(null);
	dataManager3.setPatternSecret(null);
    dataManager3.setPattern(pattern);
  }
}
