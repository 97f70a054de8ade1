/*
 * Ties a high-performance Wi-Fi lock, tagged with lockTag, to two flags. foreground copies the
 * value passed to the overridden setEnabled after the TimeoutSwitch superclass has handled it, and
 * enabled comes from setWifiLockEnabled. Both setters are synchronized and recompute the lock
 * state each time.
 */
package unnamed

import android.net.wifi.WifiManager

class WifiLockManager(
    wifiManager: WifiManager,
    private val lockTag: String,
    logTag: String
) : TimeoutSwitch("$logTag WifiLockManager") {
    /**
     * The lock is not reference-counted, so the acquire repeated on each update is undone by a
     * single release.
     */
    private val wifiLock: WifiManager.WifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, lockTag).apply { setReferenceCounted(false) }

    private var enabled: Boolean = false
    private var foreground: Boolean = false

    @Synchronized override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        foreground = enabled
        updateWifiLock()
    }

    @Synchronized fun setWifiLockEnabled(enabled: Boolean) {
        this.enabled = enabled
        updateWifiLock()
    }

    // The lock is held only while both flags are set.
    private fun updateWifiLock() {
        if (enabled && foreground) {
            // The log line is written only when the held state actually changes, but acquire is
            // still called every time.
            if (!wifiLock.isHeld) { log("Acquiring lock: $lockTag") }
            wifiLock.acquire()
        } else {
            if (wifiLock.isHeld) { log("Releasing lock: $lockTag") }
            wifiLock.release()
        }
    }
}
