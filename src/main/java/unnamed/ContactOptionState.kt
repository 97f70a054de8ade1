/*
 * Sealed ActionType states for a contact-option flow; only ContactOptionSelected carries data, its
 * ShareChannel, and the other four are singletons.
 */
package unnamed

sealed class ContactOptionState : ActionType {

    object Confirmed : ContactOptionState()

    data class ContactOptionSelected(
        val option: ShareChannel
    ) : ContactOptionState()

    object Cancelled : ContactOptionState()

    object Submitted : ContactOptionState()

    object Dismissed : ContactOptionState()
}
