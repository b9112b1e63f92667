/*
 * Dagger factory that builds an EditPresenter by pulling a settings provider and a scheduler
 * provider from their providers and passing them to the module.
 */
package editor;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditPresenterFactory implements Factory<EditPresenter> {
  private final EditModule module;

  private final Provider<SettingsProvider> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public EditPresenterFactory(EditModule module,
      Provider<SettingsProvider> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public EditPresenter get() {
    // Dependencies are fetched on each call, and the module creates a new presenter, so every
    // get() returns a distinct instance.
    return proxyProvidePresenter(module, dataManagerProvider.get(), schedulerProvider.get());
  }

  public static EditPresenter proxyProvidePresenter(EditModule instance,
      SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providePresenter(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
