/*
 * Holds a byte array, passed through k_2.d when constructed, and serves it as a v_2 resource whose
 * size is the array length and whose c step does nothing.
 */
package io.bytes;

import a2.v_2;

import t2.k_2;

public class ByteArrayResource implements v_2<byte[]> {
   private final byte[] bytes;

   public ByteArrayResource(byte[] bytes) {
      this.bytes = k_2.d(bytes);
   }

   @Override
   public Class<byte[]> d() {
      return byte[].class;
   }

   @Override
   public byte[] get() {
      return this.bytes;
   }

   @Override
   public int a() {
      return this.bytes.length;
   }

   @Override
   public void c() {
   }
}
