/*
 * Turns ConnectivityManager network callbacks into NetworkResult values pushed through a
 * PublishSubject, which getOnNetworkEvent exposes as an Observable. The wasInitiallyConnected flag
 * is carried only by CONNECTED results. Every availability, losing or lost callback clears it, so
 * at most the first CONNECTED result can carry true. Capability changes are only logged and emit
 * nothing. A PublishSubject does not replay, so a subscriber sees only events that arrive after it
 * subscribes.
 */
package tv.periscope.android.lib.webrtc

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build

import io.reactivex.Observable

import io.reactivex.subjects.PublishSubject
import unnamed.Logger3

class NetworkCallback(private var wasInitiallyConnected: Boolean, private val broadcastLogger: Logger3?) :
    ConnectivityManager.NetworkCallback() {

    val networkResultEmitter: PublishSubject<NetworkResult> = PublishSubject.create()

    override fun onAvailable(network: Network) {
        broadcastLogger?.log("network available: $network")
        // Example: constructed with true, the first onAvailable emits CONNECTED with true; a
        // second onAvailable then emits CONNECTED with false.
        networkResultEmitter.onNext(
            NetworkResult(
                network,
                NetworkState.CONNECTED,
                wasInitiallyConnected
            )
        )
        // The flag is cleared after emitting, so the current result still carries the value it had
        // before.
        wasInitiallyConnected = false
    }

    override fun onLosing(network: Network, maxMsToLive: Int) {
        broadcastLogger?.log("network disconnecting: $network")
        wasInitiallyConnected = false
        // DISCONNECTING and DISCONNECTED results are built without the flag argument.
        networkResultEmitter.onNext(
            NetworkResult(
                network,
                NetworkState.DISCONNECTING
            )
        )
    }

    override fun onLost(network: Network) {
        broadcastLogger?.log("network lost: $network")
        wasInitiallyConnected = false
        networkResultEmitter.onNext(
            NetworkResult(
                network,
                NetworkState.DISCONNECTED
            )
        )
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        // Network.networkHandle needs API 23, so older devices log the capabilities alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            broadcastLogger?.log(
                "network onCapabilitiesChanged: ${network.networkHandle} :" +
                    "${network.networkHandle} $networkCapabilities"
            )
        } else {
            broadcastLogger?.log("network onCapabilitiesChanged: $networkCapabilities")
        }
    }

    /**
     * Returns the same subject as networkResultEmitter, typed as an Observable.
     */
    fun getOnNetworkEvent(): Observable<NetworkResult> {
        return networkResultEmitter
    }
}
