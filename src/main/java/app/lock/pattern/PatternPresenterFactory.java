/*
 * Dagger factory whose static proxy asks a PatternModule for a PatternPresenter and rejects a null
 * result.
 */
package app.lock.pattern;

import app.rx.SchedulerProvider;

import app.data.SettingsProvider;

public final class PatternPresenterFactory implements dagger.internal.Factory<PatternPresenter> {
  @Override
  public PatternPresenter get() {
    throw new AssertionError();
  }

  public static PatternPresenter proxyProvidePatternPresenter(PatternModule instance,
      SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
    // Preconditions throws with the quoted message if the module returns null.
    return dagger.internal.Preconditions.checkNotNull(instance.providePatternPresenter(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
