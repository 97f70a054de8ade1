/*
 * Reports whether the device is online and exposes network events from Android's
 * ConnectivityManager as an observable stream. The current connection state is computed once at
 * construction and handed to a single NetworkCallback. registerCallback and unregisterCallback
 * attach and detach that one callback. A flag makes repeated calls to either method do nothing.
 */
package tv.periscope.android.lib.webrtc

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

import io.reactivex.Observable

import unnamed.Logger3

class NetworkConnectionManager(val context: Context, logger: Logger3?) {

    private var registeredCallback = false

    private val connectivityFactory = ConnectivityFactory()
    private val connectivityManager: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
            as ConnectivityManager
    /**
     * isConnected() runs during construction, so connectivityManager must be declared above this
     * line; if it were declared below, it would still be unset when isConnected reads it.
     */
    private val networkCallback: NetworkCallback = NetworkCallback(isConnected(), logger)

    fun getOnNetworkObservable(): Observable<NetworkResult> {
        return networkCallback.getOnNetworkEvent()
    }

    @Suppress("DEPRECATION")
    fun isConnected(): Boolean = if (Build.VERSION.SDK_INT >= 23) {
        val network = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
        networkCapabilities?.let {
            with(networkCapabilities) {
                (hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                        hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED))
            }
        } ?: false
    } else {
        connectivityManager.activeNetworkInfo?.isConnectedOrConnecting ?: false
    }

    fun registerCallback() {
        // The flag keeps repeated calls from registering the same callback again.
        if (!registeredCallback) {
            val request = connectivityFactory.internetRequest()
            connectivityManager.registerNetworkCallback(request, networkCallback)
            registeredCallback = true
        }
    }

    fun unregisterCallback() {
        // This check means an unregistered callback is never passed to ConnectivityManager.
        if (registeredCallback) {
            connectivityManager.unregisterNetworkCallback(networkCallback)
            registeredCallback = false
        }
    }
}
