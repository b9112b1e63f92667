/*
 * Version 7 creates the mood table and seeds it with five rows whose names, icon names and colors
 * come from app resources, which is why this step, unlike the others, needs a Context. The names
 * are read through context.getString, so they are stored in whatever language the device uses when
 * the migration runs.
 */
package app.di;

import android.content.Context;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.ixnetro.memorize.R;

import java.util.List;

import app.ext.ContextKt;

public final class Migration6To7 extends Migration {
  /**
   * Read only in migrate, to resolve strings and colors.
   */
  final Context context;

  public Migration6To7(Context context) {
    super(6, 7);
    this.context = context;
  }

  @Override
  public void migrate(final SupportSQLiteDatabase database) {
    database.execSQL("CREATE TABLE mood(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT, icon TEXT, color INTEGER)");
    // Each list holds a name, an icon resource name and a resolved color int, in the same order as
    // the name, icon and color placeholders below.
    List<Object> moodOption1 = kotlin.collections.CollectionsKt.listOf(new Object[]{context.getString(R.string.very_sad), "ic_emoticon_sad_10_white", ContextKt.getColorCompat(context, R.color.color_emotion_very_sad)});
    List<Object> moodOption2 = kotlin.collections.CollectionsKt.listOf(new Object[]{context.getString(R.string.sad), "ic_emoticon_sad_1_white", ContextKt.getColorCompat(context, R.color.color_emotion_sad)});
    List<Object> moodOption3 = kotlin.collections.CollectionsKt.listOf(new Object[]{context.getString(R.string.normal), "ic_emoticon_straight_2_white", ContextKt.getColorCompat(context, R.color.color_emotion_normal)});
    List<Object> moodOption4 = kotlin.collections.CollectionsKt.listOf(new Object[]{context.getString(R.string.happy), "ic_emoticon_happy_1_white", ContextKt.getColorCompat(context, R.color.color_emotion_happy)});
    List<Object> moodOption5 = kotlin.collections.CollectionsKt.listOf(new Object[]{context.getString(R.string.very_happy), "ic_emoticon_full_happy_6_white", ContextKt.getColorCompat(context, R.color.color_emotion_very_happy)});

    // Ids 1 to 5 are set explicitly, so they run from very sad to very happy. The fifteen bound
    // values are read three per row in that order, so changing a row means keeping its triple in
    // step with its SELECT.
    database.execSQL("INSERT INTO mood " +
        "SELECT 1 AS id, ? AS name, ? AS icon, ? AS color " +
        "UNION ALL " +
        "SELECT 2 AS id, ? AS name, ? AS icon, ? AS color " +
        "UNION ALL " +
        "SELECT 3 AS id, ? AS name, ? AS icon, ? AS color " +
        "UNION ALL " +
        "SELECT 4 AS id, ? AS name, ? AS icon, ? AS color " +
        "UNION ALL " +
        "SELECT 5 AS id, ? AS name, ? AS icon, ? AS color",
        new Object[]{
            moodOption1.get(0), moodOption1.get(1), moodOption1.get(2),
            moodOption2.get(0), moodOption2.get(1), moodOption2.get(2),
            moodOption3.get(0), moodOption3.get(1), moodOption3.get(2),
            moodOption4.get(0), moodOption4.get(1), moodOption4.get(2),
            moodOption5.get(0), moodOption5.get(1), moodOption5.get(2)});
  }
}
