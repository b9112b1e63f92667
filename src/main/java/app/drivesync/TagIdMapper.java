/*
 * Stateless Kotlin function object, shared through INSTANCE, that returns a tag mapping's tag id.
 * super(1) sets the Lambda arity to one.
 */
package app.drivesync;

import com.ixnetro.memorize.data.database.entity.TagMapper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class TagIdMapper extends Lambda<Long> implements Function1<TagMapper, Long> {
   public static final TagIdMapper INSTANCE = new TagIdMapper();

   TagIdMapper() {
      super(1);
   }

   @Override
   public final Long invoke(TagMapper it) {
      return it.getTagId();
   }
}
