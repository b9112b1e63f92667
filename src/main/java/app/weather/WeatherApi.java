package app.weather;

import ch.f_2;
import ch.s_2;
import ch.t_2;

import com.ixnetro.memorize.data.model.memory.WeatherModel;

import gd.e_2;

public interface WeatherApi {
    @f_2("forecast/{key}/{latitude},{longitude},{time}")
    e_2<WeatherModel> fetchForecast(@s_2("key") String key, @s_2("latitude") double latitude, @s_2("longitude") double longitude, @s_2("time") long time, @t_2("lang") String lang, @t_2("exclude") String exclude);
}
