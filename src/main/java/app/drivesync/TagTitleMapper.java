/*
 * Stateless Kotlin function object, shared through INSTANCE, that maps a Tag to its title.
 */
package app.drivesync;

import com.ixnetro.memorize.data.database.entity.Tag;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class TagTitleMapper extends Lambda<String> implements Function1<Tag, String> {
   public static final TagTitleMapper INSTANCE = new TagTitleMapper();

   TagTitleMapper() {
      super(1);
   }

   @Override
   public final String invoke(Tag it) {
      // A null title throws NullPointerException, which fails the whole JSON export callable that
      // uses this mapper.
      return Objects.requireNonNull(it.getTitle());
   }
}
