/*
 * Pairs a network with its reported state; initialEvent is false unless the caller sets it.
 */
package tv.periscope.android.lib.webrtc

import android.net.Network

data class NetworkResult constructor(val network: Network, val result: NetworkState, val initialEvent: Boolean = false)
