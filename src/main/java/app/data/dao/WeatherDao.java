package app.data.dao;

import com.ixnetro.memorize.data.database.entity.Weather;
import com.ixnetro.memorize.data.model.memory.StatisticsCount;

public interface WeatherDao {

    /**
     * Aggregate statistics query.
     * Returns a StatisticsCount object with all counts.
     */
    StatisticsCount getStatistics();

    /**
     * Returns the new row id. An id of 0 lets SQLite assign one.
     */
    long insertWeather(Weather weather);

    /**
     * Delete weather entries that are not referenced by any memory entry.
     */
    int deleteOrphanedWeather();
}
