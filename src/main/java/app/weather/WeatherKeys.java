/*
 * Holds a fixed list of API key strings from which WeatherServiceImpl picks at random. The list is
 * built once in the static initializer and read through the static getKEYS or the Companion's
 * getKEYS, which forwards to it.
 */
package app.weather;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class WeatherKeys {
    public static final WeatherKeys.Companion Companion = new WeatherKeys.Companion((DefaultConstructorMarker)null);
    private static final List<String> KEYS;

    public WeatherKeys() {
    }

    public static final List<String> getKEYS() {
        return KEYS;
    }

    static {
        // Thirteen entries. The list must stay non-empty, because random selection from an empty
        // list throws NoSuchElementException.
        KEYS = CollectionsKt.listOf(new String[]{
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

        /**
         * The marker argument is ignored; this constructor only forwards to the private one, which
         * is how the static Companion field gets created.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final List<String> getKEYS() {
            return WeatherKeys.getKEYS();
        }
    }
}
