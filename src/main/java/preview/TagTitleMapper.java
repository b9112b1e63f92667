/*
 * Kotlin function object, shared through INSTANCE, that turns a Tag into its title text;
 * MemoryPreviewDialog passes it to joinToString to build the comma-separated tag line.
 */
package preview;

import com.ixnetro.memorize.data.database.entity.Tag;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TagTitleMapper extends Lambda<CharSequence> implements Function1<Tag, CharSequence> {
  public static final TagTitleMapper INSTANCE = new TagTitleMapper();

  TagTitleMapper() {
    super(1);
  }

  @Override
  public final CharSequence invoke(Tag it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return String.valueOf(it.getTitle());
  }
}
