/*
 * Takes a snapshot of the device's active network once, at construction, and exposes it as a
 * connectivity change event. The active NetworkInfo is read first. The connected and connecting
 * flags are derived from it, and the init block then sets the connection type to none, Wi-Fi, or a
 * cellular type. The cellular type comes from BaseNetworkMonitor's current network code. Nothing
 * is refreshed afterwards, so a later change needs a new instance.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.twitter.util.connectivity.TwConnectivityChangeEvent

/**
 * Container class for network connectivity data.
 *
 * @property connected Flag indicating whether or not the client is connected to the network.
 * @property networkType The code for the current cellular network being used.
 * @property connectionType The current connection type -- none, wifi, or cellular.
 */
internal class NetworkConnectivityEvent constructor(context: Context) : TwConnectivityChangeEvent {

    /**
     * This must be declared first, because Kotlin runs property initializers top to bottom and the
     * two flags below read it; it is null when there is no active network.
     */
    private val networkInfo = fetchNetworkInfo(context)
    /**
     * Comparing with true turns a null networkInfo into false.
     */
    override val connected = networkInfo?.isConnected == true
    /**
     * This is true only while a connection is still being set up, so it and connected are never
     * both true.
     */
    private val connecting = !connected && networkInfo?.isConnectedOrConnecting == true
    override val connectionType: ConnectionType
    override val networkType: Int

    init {
        // Neither connected nor connecting means there is no usable network, and the numeric
        // network type is set to 0.
        if (!connected && !connecting) {
            connectionType = ConnectionType.NONE
            networkType = 0
        } else if (networkInfo!!.type == ConnectivityManager.TYPE_WIFI) {
            // Reaching this branch means connected or connecting is true, so networkInfo was
            // non-null and the !! above cannot throw; Wi-Fi also gets network type 0.
            connectionType = ConnectionType.WIFI
            networkType = 0
        } else {
            // Every non-Wi-Fi transport lands here: the code is taken from BaseNetworkMonitor
            // rather than NetworkInfo and then mapped; for example,
            // TelephonyManager.NETWORK_TYPE_LTE becomes ConnectionType.LTE.
            networkType = BaseNetworkMonitor.get().currentNetworkType()
            connectionType = cellularTypeOf(networkType)
        }
    }

    companion object {

        /**
         * Returns null when there is no active network; the cast assumes the system service is a
         * ConnectivityManager.
         */
        private fun fetchNetworkInfo(applicationContext: Context): NetworkInfo? {
            val connectivityManager = applicationContext
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            return connectivityManager.activeNetworkInfo
        }

        /**
         * Any code not listed falls through to UNKNOWN via the else branch.
         */
        private fun cellularTypeOf(networkType: Int) = when (networkType) {
            android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT -> ConnectionType.X1RTT
            android.telephony.TelephonyManager.NETWORK_TYPE_CDMA -> ConnectionType.CDMA
            android.telephony.TelephonyManager.NETWORK_TYPE_EDGE -> ConnectionType.EDGE
            android.telephony.TelephonyManager.NETWORK_TYPE_EHRPD -> ConnectionType.EHRPD
            android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0 -> ConnectionType.EVDO_0
            android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A -> ConnectionType.EVDO_A
            android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_B -> ConnectionType.EVDO_B
            android.telephony.TelephonyManager.NETWORK_TYPE_GPRS -> ConnectionType.GPRS
            android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA -> ConnectionType.HSDPA
            android.telephony.TelephonyManager.NETWORK_TYPE_HSPA -> ConnectionType.HSPA
            android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP -> ConnectionType.HSPAP
            android.telephony.TelephonyManager.NETWORK_TYPE_HSUPA -> ConnectionType.HSUPA
            android.telephony.TelephonyManager.NETWORK_TYPE_IDEN -> ConnectionType.IDEN
            android.telephony.TelephonyManager.NETWORK_TYPE_LTE -> ConnectionType.LTE
            android.telephony.TelephonyManager.NETWORK_TYPE_NR -> ConnectionType.NR
            android.telephony.TelephonyManager.NETWORK_TYPE_UMTS -> ConnectionType.UMTS
            android.telephony.TelephonyManager.NETWORK_TYPE_UNKNOWN -> ConnectionType.UNKNOWN
            else -> ConnectionType.UNKNOWN
        }
    }
}
