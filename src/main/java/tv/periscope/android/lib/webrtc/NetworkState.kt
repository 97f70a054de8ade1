package tv.periscope.android.lib.webrtc

/**
 * A network's state as the connectivity callback reports it.
 */
enum class NetworkState {
    CONNECTED,
    DISCONNECTING,
    DISCONNECTED
}
