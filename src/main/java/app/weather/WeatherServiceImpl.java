/*
 * For each call, creates a WeatherApi proxy, converts the requested time to seconds and requests
 * the forecast with a randomly chosen key. The minutely, hourly, daily and flags sections are
 * excluded from the response.
 */
package app.weather;

import retrofit2.Retrofit;

import app.ext.DateUtilsKt;

import kotlin.collections.CollectionsKt;

import com.ixnetro.memorize.data.model.memory.WeatherModel;

import io.reactivex.Observable;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

import kotlin.random.Random;

public final class WeatherServiceImpl implements WeatherService {
    private Retrofit retrofit;

    @Override
    public Observable<WeatherModel> fetchWeather(double latitude, double longitude, Long date, String lang) {
        Intrinsics.checkNotNullParameter(lang, "lang");
        // A new proxy is created from the injected Retrofit instance on every call.
        WeatherApi api = this.retrofit.create(WeatherApi.class);
        // A null date means the current time in milliseconds.
        long time = date != null ? date.longValue() : DateUtilsKt.getNowMillis();
        // The API expects the time in seconds
        long seconds = time / (long)1000;
        // Integer division truncates, so 90500 ms becomes 90 s in the path. lang and the fixed
        // exclude list go into the query.
        return api.fetchForecast(this.getApiKey(), latitude, longitude, seconds, lang, "minutely,hourly,daily,flags");
    }

    // Picks one of the configured keys at random
    private final String getApiKey() {
        // Random.Default is used, so consecutive calls may pick different keys.
        return (String)CollectionsKt.random((Collection)WeatherKeys.Companion.getKEYS(), Random.Default);
    }

    public WeatherServiceImpl(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        this.retrofit = retrofit;
    }
}
