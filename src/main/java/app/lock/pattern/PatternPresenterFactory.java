package app.lock.pattern;

import app.rx.SchedulerProvider;

import app.data.SettingsProvider;

public final class PatternPresenterFactory implements ed.c_2<PatternPresenter> {
  /**
   * This always throws, so presenters come only from the static method below.
   */
  @Override
  public PatternPresenter get() {
    throw new AssertionError();
  }

  /**
   * Builds the presenter through the given module instance.
   */
  public static PatternPresenter proxyProvidePatternPresenter(PatternModule instance,
      SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
    return ed.e_2.c(instance.providePatternPresenter(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
