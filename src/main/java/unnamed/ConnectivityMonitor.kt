/*
 * Keeps a cached connected flag, first read from BaseNetworkMonitor and then refreshed by a
 * broadcast receiver for the CONNECTIVITY_CHANGE action. Construction registers that receiver with
 * the given context, so unregister has to be called once the monitor is no longer needed.
 * isConnected returns the cached value and does no fresh check.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

class ConnectivityMonitor(
    private val context: Context,
    private val telephonyUtil: BaseNetworkMonitor,
) {
    private val connectivityReceiver: BroadcastReceiver by lazy { ConnectivityReceiver() }
    /**
     * Properties initialise before the init block, so the flag holds a real value before the first
     * broadcast arrives.
     */
    private var connected: Boolean = telephonyUtil.isConnected()

    init {
        context.registerReceiver(connectivityReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
    }

    fun unregister() {
        context.unregisterReceiver(connectivityReceiver)
    }

    fun isConnected(): Boolean {
        return connected
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): ConnectivityMonitor {
            val telephonyUtil = BaseNetworkMonitor.get()
            return ConnectivityMonitor(context, telephonyUtil)
        }
    }

    // Refreshes the cached connection state whenever connectivity changes.
    inner class ConnectivityReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            connected = telephonyUtil.isConnected()
        }
    }
}
