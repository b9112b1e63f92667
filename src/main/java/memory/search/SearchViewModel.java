/*
 * Turns a comma-separated search string into a SQL WHERE clause and runs the full query through
 * the settings provider, returning matching memories as LiveData. The full query is a fixed SELECT
 * with left joins to location, weather, category and mood, ordered newest created first.
 */
package memory.search;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

import com.ixnetro.memorize.data.model.memory.MemoryItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import androidx.sqlite.db.SimpleSQLiteQuery;

public final class SearchViewModel extends BaseViewModel<Object> {

  private final SettingsProvider dataManager;

  public SearchViewModel(SettingsProvider d, SchedulerProvider sp) {
    super(d, sp);
    this.dataManager = d;
  }

  // Builds an OR-joined LIKE filter on text and title, one group per non-blank keyword.
  @SuppressLint("DefaultLocale")
  private String buildSearchCondition(List<String> keywords) {
    int i = 0;
    String conditionClause = "";
    for (String cleanKeyword : keywords) {
      // Both quote characters are removed before the keyword is placed inside a quoted LIKE
      // pattern.
      cleanKeyword = new Regex("\"").replace(cleanKeyword, "");
      cleanKeyword = new Regex("'").replace(cleanKeyword, "");

      // A keyword that is empty once quotes and leading whitespace are gone adds nothing, but i
      // still advances so it stays equal to the keyword's index.
      if (StringsKt.trimStart((CharSequence) cleanKeyword).toString().length() == 0) {
        ++i;
        continue;
      }

      String q = StringsKt.trim((CharSequence) cleanKeyword).toString().toLowerCase();
      String title = StringsKt.trim((CharSequence) cleanKeyword).toString().toLowerCase();

      conditionClause += "(LOWER(m.text) like '%" + q + "%' OR LOWER(m.title) like '%" + title + "%') ";
      if (i != keywords.size() - 1) {
        conditionClause += "OR ";
      }

      ++i;
    }

    // OR is appended unless the index is the last one, so blank trailing keywords leave a dangling
    // OR that this strips. For example, "cat," splits to ["cat", ""]: cat gets its group plus OR,
    // the blank is skipped, and one group remains.
    return StringsKt.removeSuffix(conditionClause, "OR ");
  }

  public final LiveData<List<MemoryItem>> searchMemories(String s) {
    // Limit 0 puts no cap on parts, so an empty string yields one empty keyword and therefore an
    // empty clause.
    List<String> keywords = StringsKt.split(s, new String[]{","}, false, 0);

    String conditionClause = buildSearchCondition(keywords);
    String query = "SELECT \n" +
      "m.id AS memoryId, m.text AS text, m.previewText AS previewText, m.title as title, m.titleColor AS titleColor, m.starred AS starred, m.created_date AS createdDate, \n" +
      "m.date AS date, m.modified_date AS modifiedDate, m.lastSyncTime AS  lastSyncTime, m.uuid AS uuid, \n" +
      "me.id AS mood, me.icon AS moodIcon, me.name AS moodName, me.color AS moodColor, \n" +
      "m.photoPath AS photoPath, m.photoCount AS photoCount, m.audioCount AS audioCount, m.tagString AS tagString, \n" +
      "m.location AS locationId, l.latitude AS latitude, l.longitude AS longitude, l.placeName AS placeName, l.address AS address, l.label AS userLabel, \n" +
      "m.weather AS weatherId, w.temperature AS temperature, w.code AS weatherCode, w.description AS weatherDescription, \n" +
      "m.category AS categoryId, c.name AS categoryName, c.color AS categoryColor \n" +
      "FROM memory m LEFT JOIN location l ON l.id = m.location \n" +
      "LEFT JOIN weather w on w.id = m.weather LEFT JOIN category c on c.id = m.category LEFT JOIN mood me on me.id = m.mood WHERE " +
      conditionClause + " ORDER BY created_date DESC";

    // An empty clause would leave WHERE with no condition, so in that case no query is sent and
    // the LiveData holds an empty list.
    boolean searched = conditionClause.length() > 0;

    LiveData<List<MemoryItem>> result;
    if (searched) {
      String sql = query;

      result = dataManager.getMemoriesByQuery(new SimpleSQLiteQuery(sql));
    } else {
      result = new MutableLiveData<>(new ArrayList<>());
    }
    return result;
  }
}
