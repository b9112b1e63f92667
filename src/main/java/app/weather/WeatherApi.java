/*
 * Retrofit definition of one GET request. The key, coordinates and time form the path, and the
 * language and excluded sections go in the query; the result is an Observable WeatherModel.
 */
package app.weather;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.ixnetro.memorize.data.model.memory.WeatherModel;

import io.reactivex.Observable;

public interface WeatherApi {
    @GET("forecast/{key}/{latitude},{longitude},{time}")
    Observable<WeatherModel> fetchForecast(@Path("key") String key, @Path("latitude") double latitude, @Path("longitude") double longitude, @Path("time") long time, @Query("lang") String lang, @Query("exclude") String exclude);
}
