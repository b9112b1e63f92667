package app.weather;

import ah.c0_2;

import app.ext.DateUtilsKt;

import be.o_2;

import com.ixnetro.memorize.data.model.memory.WeatherModel;

import gd.e_2;

import java.util.Collection;

import ne.k_2;

import re.c_2;

public final class WeatherServiceImpl implements WeatherService {
    private c0_2 retrofit;

    @Override
    public e_2<WeatherModel> fetchWeather(double latitude, double longitude, Long date, String lang) {
        k_2.g(lang, "lang");
        WeatherApi api = (WeatherApi)this.retrofit.b(WeatherApi.class);
        long time = date != null ? date.longValue() : DateUtilsKt.getNowMillis();
        // The API expects the time in seconds
        long seconds = time / (long)1000;
        return api.fetchForecast(this.getApiKey(), latitude, longitude, seconds, lang, "minutely,hourly,daily,flags");
    }

    // Picks one of the configured keys at random
    private final String getApiKey() {
        return (String)o_2.N((Collection)WeatherKeys.Companion.getKEYS(), c_2.q);
    }

    public WeatherServiceImpl(c0_2 retrofit) {
        k_2.g(retrofit, "retrofit");
        super();
        this.retrofit = retrofit;
    }
}
