/*
 * Supplies a String to the graph by calling AppModule.provideSharedPrefName on each get(); nothing
 * is cached here, and a null from the module fails the Preconditions check.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The shared preferences file name from AppModule.provideSharedPrefName, handed to PreferencesFactory.
 */
public final class StorageModuleHolder implements Factory<String> {
  private final AppModule module;

  public StorageModuleHolder(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(module.provideSharedPrefName(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StorageModuleHolder create(AppModule module) {
    return new StorageModuleHolder(module);
  }
}
