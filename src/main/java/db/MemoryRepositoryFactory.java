package db;

import com.ixnetro.memorize.data.database.MemorizeDatabase;

import app.memory.dao.MemoryRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a MemoryRepository over the database the provider gives; each get() makes a new one.
 */
public final class MemoryRepositoryFactory implements Factory<MemoryRepository> {
  private final Provider<MemorizeDatabase> databaseProvider;

  public MemoryRepositoryFactory(Provider<MemorizeDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MemoryRepository get() {
    return new MemoryRepository(databaseProvider.get());
  }

  public static MemoryRepositoryFactory create(Provider<MemorizeDatabase> databaseProvider) {
    return new MemoryRepositoryFactory(databaseProvider);
  }
}
