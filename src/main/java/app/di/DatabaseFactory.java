/*
 * Builds the Room MemorizeDatabase through Dagger's Factory interface, resolving the database name
 * and a Context from two providers and passing both to AppModule.provideDatabase. Each get() runs
 * a fresh databaseBuilder call, so this class alone does not keep one database instance across
 * calls.
 */
package app.di;

import android.content.Context;

import com.ixnetro.memorize.data.database.MemorizeDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseFactory implements Factory<MemorizeDatabase> {
  private final AppModule module;

  private final Provider<String> dbNameProvider;

  private final Provider<Context> contextProvider;

  public DatabaseFactory(AppModule module, Provider<String> dbNameProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.dbNameProvider = dbNameProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MemorizeDatabase get() {
    return provideInstance(module, dbNameProvider, contextProvider);
  }

  public static MemorizeDatabase provideInstance(AppModule module, Provider<String> dbNameProvider,
      Provider<Context> contextProvider) {
    // The name is read before the context, matching the parameter order of provideDatabase(dbName,
    // context).
    return proxyProvideDatabase(module, dbNameProvider.get(), contextProvider.get());
  }

  public static DatabaseFactory create(AppModule module, Provider<String> dbNameProvider,
      Provider<Context> contextProvider) {
    return new DatabaseFactory(module, dbNameProvider, contextProvider);
  }

  public static MemorizeDatabase proxyProvideDatabase(AppModule instance, String dbName, Context context) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideDatabase(dbName, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
