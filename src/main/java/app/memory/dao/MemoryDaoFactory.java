/*
 * A Dagger factory that builds a MemoryRepository from the MemorizeDatabase given by an injected
 * Provider. get delegates to the static provideMemoryDao, so both paths construct the repository
 * the same way.
 */
package app.memory.dao;

import com.ixnetro.memorize.data.database.MemorizeDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MemoryDaoFactory implements Factory<MemoryRepository> {
   private final Provider<MemorizeDatabase> memorizeDatabaseProvider;

   public MemoryDaoFactory(Provider<MemorizeDatabase> memorizeDatabaseProvider) {
      this.memorizeDatabaseProvider = memorizeDatabaseProvider;
   }

   public static MemoryDaoFactory create(Provider<MemorizeDatabase> memorizeDatabaseProvider) {
      return new MemoryDaoFactory(memorizeDatabaseProvider);
   }

   /**
    * Calls Provider.get and wraps the database in a new MemoryRepository on every invocation.
    */
   public static MemoryRepository provideMemoryDao(Provider<MemorizeDatabase> memorizeDatabaseProvider) {
      return new MemoryRepository(memorizeDatabaseProvider.get());
   }

   @Override
   public MemoryRepository get() {
      return provideMemoryDao(this.memorizeDatabaseProvider);
   }
}
