/*
 * Holds typed values keyed by Option and acts as a Key, so the set of options can take part in
 * disk-cache keys. get falls back to the option's default when nothing is stored, and set returns
 * this so calls can be chained. equals and hashCode use the stored map, so two Options with equal
 * entries are equal.
 */
package app.imageloader;

import java.security.MessageDigest;

public final class Options implements Key {
   private final m.a_2<Option<?>, Object> values = new t2.b_2<>();

   /**
    * The unchecked cast lets each Option write its own value type into the digest.
    */
   private static <T> void updateDigest(Option<T> option, Object value, MessageDigest digest) {
      option.update((T) value, digest);
   }

   @Override
   public void updateDiskCacheKey(MessageDigest digest) {
      for(int i = 0; i < this.values.size(); ++i) {
         // Walks the map by index and passes each stored option and value to the digest.
         updateDigest(this.values.j(i), this.values.n(i), digest);
      }

   }

   public <T> T get(Option<T> option) {
      Object value;
      // The containsKey check, not a null test, decides when the option's default value is used.
      if (this.values.containsKey(option)) {
         value = this.values.get(option);
      } else {
         value = option.getDefaultValue();
      }

      return (T)value;
   }

   public void putAll(Options other) {
      this.values.k(other.values);
   }

   public <T> Options set(Option<T> option, T value) {
      this.values.put(option, value);
      return this;
   }

   @Override
   public boolean equals(Object other) {
      if (other instanceof Options) {
         Options options = (Options)other;
         return this.values.equals(options.values);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      return this.values.hashCode();
   }

   @Override
   public String toString() {
      return "Options{values=" + this.values + '}';
   }
}
