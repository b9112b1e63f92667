/*
 * Contract for fetching a weather model for a location, an optional time and a language.
 */
package app.weather;

import com.ixnetro.memorize.data.model.memory.WeatherModel;

import io.reactivex.Observable;

public interface WeatherService {
    Observable<WeatherModel> fetchWeather(double latitude, double longitude, Long date, String lang);
}
