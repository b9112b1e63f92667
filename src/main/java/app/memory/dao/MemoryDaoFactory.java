package app.memory.dao;

import com.ixnetro.memorize.data.database.MemorizeDatabase;

import ed.c_2;

/**
 * Although the class is named after the DAO, it yields MemoryRepository instances.
 */
public final class MemoryDaoFactory implements c_2<MemoryRepository> {
   private final zd.a_2<MemorizeDatabase> memorizeDatabaseProvider;

   public MemoryDaoFactory(zd.a_2<MemorizeDatabase> memorizeDatabaseProvider) {
      this.memorizeDatabaseProvider = memorizeDatabaseProvider;
   }

   public static MemoryDaoFactory create(zd.a_2<MemorizeDatabase> memorizeDatabaseProvider) {
      return new MemoryDaoFactory(memorizeDatabaseProvider);
   }

   public static MemoryRepository provideMemoryDao(zd.a_2<MemorizeDatabase> memorizeDatabaseProvider) {
      // The database is read from the provider on each call, not when the factory is built.
      return new MemoryRepository(memorizeDatabaseProvider.get());
   }

   @Override
   public MemoryRepository get() {
      // Every call builds a new MemoryRepository. Nothing is cached here.
      return provideMemoryDao(this.memorizeDatabaseProvider);
   }
}
