/*
 * Sends one ping on its own thread: run appends every entry of params as a query parameter to a
 * fixed ping address and passes the built URL to HttpClient2.sendPing.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;
import java.util.Set;

final class AdPingThread extends Thread {
    final Map params;

    AdPingThread(AdRequest adRequest, Map map) {
        this.params = map;
    }

    @Override
    public final void run() {
        Map map = this.params;
        Uri.Builder buildUpon = Uri.parse("https://pagead2.googlesyndication.com/pagead/gen_204?id=gmob-apps").buildUpon();
        Set<String> keySet = (Set<String>) map.keySet();
        for (String key : keySet) {
            buildUpon.appendQueryParameter(key, (String) map.get(key));
        }
        HttpClient2.sendPing(buildUpon.build().toString());
    }
}
