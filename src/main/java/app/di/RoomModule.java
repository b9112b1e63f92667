/*
 * Supplies a String to the graph by forwarding AppModule.provideDbName on each get(); a null name
 * fails the Preconditions check with an error.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The database file name from AppModule.provideDbName, handed to DatabaseFactory.
 */
public final class RoomModule implements Factory<String> {
  private final AppModule module;

  public RoomModule(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(module.provideDbName(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RoomModule create(AppModule module) {
    return new RoomModule(module);
  }
}
