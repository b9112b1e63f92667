/*
 * Stateless Kotlin function object, shared through INSTANCE, that turns a Photo into its file
 * name. super(1) declares an arity of one.
 */
package app.drivesync;

import com.ixnetro.memorize.data.database.entity.Photo;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class PhotoNameMapper extends Lambda<String> implements Function1<Photo, String> {
   public static final PhotoNameMapper INSTANCE = new PhotoNameMapper();

   PhotoNameMapper() {
      super(1);
   }

   @Override
   public final String invoke(Photo it) {
      // e.g. md5 ab12 and type jpg give ab12.jpg.
      return it.getMd5() + "." + it.getType();
   }
}
