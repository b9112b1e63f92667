package app.weather;

import com.ixnetro.memorize.data.model.memory.WeatherModel;

import gd.e_2;

public interface WeatherService {
    e_2<WeatherModel> fetchWeather(double latitude, double longitude, Long date, String lang);
}
