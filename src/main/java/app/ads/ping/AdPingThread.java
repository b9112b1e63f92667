/*
 * Sends a one-off ping on its own thread: run() adds every map entry as a query parameter to a
 * fixed reporting endpoint, then hands the built URL to UrlPinger.
 */
package app.ads.ping;

import android.net.Uri;

import java.util.Map;
import java.util.Set;

final class AdPingThread extends Thread {
    final Map params;

    AdPingThread(AdClient client, Map params) {
        super();
        this.params = params;
    }

    public final void run() {
        Map param = this.params;
        Uri uri = Uri.parse("https://pagead2.googlesyndication.com/pagead/gen_204?id=gmob-apps");
        Uri.Builder builder = uri.buildUpon();
        Set keys = param.keySet();
        for (Object key : keys) {
            String name = (String) key;
            // Keys and values must both be Strings; any other type throws ClassCastException and
            // the ping is not sent.
            builder.appendQueryParameter(name, (String) param.get(name));
        }

        UrlPinger.ping(builder.build().toString());
    }
}
