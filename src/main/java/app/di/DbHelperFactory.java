/*
 * Supplies the MemoryDao binding through Dagger's Factory interface. get() resolves a
 * MemoryRepository from its provider, and AppModule.provideDbHelper returns it unchanged, typed as
 * MemoryDao.
 */
package app.di;

import app.memory.dao.MemoryDao;
import app.memory.dao.MemoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DbHelperFactory implements Factory<MemoryDao> {
  private final AppModule module;

  private final Provider<MemoryRepository> dbHelperProvider;

  public DbHelperFactory(AppModule module, Provider<MemoryRepository> dbHelperProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public MemoryDao get() {
    return provideInstance(module, dbHelperProvider);
  }

  public static MemoryDao provideInstance(AppModule module,
      Provider<MemoryRepository> dbHelperProvider) {
    // The repository provider is read on each call; no instance is held by this class.
    return proxyProvideDbHelper(module, dbHelperProvider.get());
  }

  public static DbHelperFactory create(AppModule module,
      Provider<MemoryRepository> dbHelperProvider) {
    return new DbHelperFactory(module, dbHelperProvider);
  }

  public static MemoryDao proxyProvideDbHelper(AppModule instance, MemoryRepository dbHelper) {
    // A null from the module makes checkNotNull throw NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDbHelper(dbHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
