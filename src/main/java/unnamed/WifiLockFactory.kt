/*
 * Gets the WifiManager once from the given context and creates WifiLockManager instances that
 * share it, each with its own lock tag and log tag.
 */
package unnamed

import android.content.Context
import android.net.wifi.WifiManager

class WifiLockFactory(appContext: Context) {
    private val wifiManager = appContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    fun createWifiLock(lockTag: String, logTag: String): WifiLockManager {
        return WifiLockManager(wifiManager, lockTag, logTag)
    }

    companion object
}
