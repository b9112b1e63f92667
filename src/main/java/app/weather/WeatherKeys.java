package app.weather;

import be.o_2;

import java.util.List;

import ne.g_2;

public final class WeatherKeys {
    public static final WeatherKeys.Companion Companion = new WeatherKeys.Companion((g_2)null);
    private static final List<String> KEYS;

    public WeatherKeys() {
    }

    public static final List<String> getKEYS() {
        return KEYS;
    }

    static {
        KEYS = o_2.j(new String[]{
                "YOUR_WEATHER_API_KEY_1",
                "YOUR_WEATHER_API_KEY_2",
                "YOUR_WEATHER_API_KEY_3",
                "YOUR_WEATHER_API_KEY_4",
                "YOUR_WEATHER_API_KEY_5",
                "YOUR_WEATHER_API_KEY_6",
                "YOUR_WEATHER_API_KEY_7",
                "YOUR_WEATHER_API_KEY_8",
                "YOUR_WEATHER_API_KEY_9",
                "YOUR_WEATHER_API_KEY_10",
                "YOUR_WEATHER_API_KEY_11",
                "YOUR_WEATHER_API_KEY_12",
                "YOUR_WEATHER_API_KEY_13"
        });
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(g_2 marker) {
            this();
        }

        public final List<String> getKEYS() {
            return WeatherKeys.getKEYS();
        }
    }
}
