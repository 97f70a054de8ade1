/*
 * Pairs whether the broadcaster enabled call-in with the time the message was sent.
 */
package unnamed

data class HydraGuestCallInAbilityChatEvent(
    val broadcasterEnabledCallIn: Boolean,
    val messageSentTime: Long
)
