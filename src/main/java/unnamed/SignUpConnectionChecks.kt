/*
 * Answers two sign-up checks: whether a network connection exists, and whether a feature switch is
 * on.
 */
package unnamed

class SignUpConnectionChecks {
    fun isTelephonyAvailable(): Boolean = BaseNetworkMonitor.get().isConnected()

    /**
     * False unless the switch is set.
     */
    fun isSignUpConnectionBreakDown(): Boolean =
        FeatureSwitches.get().getBoolean(SIGN_UP_CONNECTION_BREAK_DOWN_SWITCH, false)

    private companion object {
        const val SIGN_UP_CONNECTION_BREAK_DOWN_SWITCH = "subscriptions_sign_up_connection_break_down"
    }
}
