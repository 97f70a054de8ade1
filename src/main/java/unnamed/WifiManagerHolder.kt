/*
 * Fetches the system WifiManager once, from the given context, at construction.
 */
package unnamed

import android.content.Context
import android.net.wifi.WifiManager

class WifiManagerHolder(appContext: Context) {
    val wifiManager: WifiManager =
        appContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    companion object
}
