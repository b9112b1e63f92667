/*
 * Runs a local HTTP server that answers every request with one fixed forecast JSON and records the
 * request paths. The weather base URL setting is pointed at that server, and a Dagger component is
 * built afterwards. The test then checks that the component's data manager fetches through that
 * server once and parses the summary and temperature.
 */
package app.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.AppStart;
import com.ixnetro.memorize.data.model.memory.WeatherModel;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.di.DaggerAppComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeatherServiceTest {

    @Test
    public void forecastComesFromTheServerTheSettingNames() throws Exception {
        List<String> requests = new ArrayList<>();
        // Port 0 lets the system choose a free port, which is read back later through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Each request path is recorded so that the count and the shape of the path can be
            // checked.
            requests.add(exchange.getRequestURI().toString());
            byte[] body = "{\"currently\":{\"icon\":\"rain\",\"summary\":\"Light rain\",\"temperature\":51.5}}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            App app = AppStart.start();
            App.Companion.getDataManager(app).setWeatherBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
            // A component built after the setting changed, as the next start of the app builds it.
            App next = new App();
            // Injecting into a new App from a component built now gives it a data manager that
            // reads the changed base URL.
            DaggerAppComponent.builder().application(app).build().inject(next);

            // The time is passed in milliseconds, and the path is expected to carry 1700000000,
            // the same value in seconds.
            WeatherModel weather = next.getDataManager().fetchWeather(48.5, 9.25, 1_700_000_000_000L, "de").blockingFirst();

            assertEquals("Light rain", weather.getCurrently().getSummary());
            assertEquals(51.5, weather.getCurrently().getTemperature(), 0.001);
            assertEquals(1, requests.size());
            // The path has one segment after /forecast/, then latitude, longitude and time, with
            // the language as a query parameter. The first argument shows the actual path if the
            // match fails.
            assertTrue(requests.get(0), requests.get(0).matches("/forecast/[^/]+/48.5,9.25,1700000000\\?lang=de&exclude=.*"));
        } finally {
            // Stopping in finally frees the port even when an assert fails.
            server.stop(0);
        }
    }
}
