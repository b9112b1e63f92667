/*
 * Combines the memory DAO, preference and weather contracts into one interface and adds reset,
 * swipe-enabled, stored dark-theme and animation-index queries.
 */
package app.data;

import app.memory.dao.MemoryDao;
import app.prefs.AppPreferences;
import app.weather.WeatherService;

public interface SettingsProvider extends MemoryDao, AppPreferences, WeatherService {
    void reset();

    boolean isSwipeEnabled();

    boolean isDarkThemeStored();

    int getAnimationIndex();
}
