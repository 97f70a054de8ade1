package tv.periscope.android.lib.webrtc

import android.net.NetworkCapabilities
import android.net.NetworkRequest

class ConnectivityFactory {

    /**
     * Asks for networks that can reach the internet and are not restricted to privileged apps.
     */
    fun internetRequest(): NetworkRequest =
        NetworkRequest.Builder().apply {
            addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
        }.build()
}
