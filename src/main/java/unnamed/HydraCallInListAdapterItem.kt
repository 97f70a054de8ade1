/*
 * One call-in list entry: user info with mutable connection state and countdown end.
 */
package unnamed

internal data class HydraCallInListAdapterItem(
    val hydraUserInfo: HydraUserInfo,
    var state: RevueConnectionState = RevueConnectionState.REQUESTED,
    var countdownEndTimeMs: Long = 0L
)
