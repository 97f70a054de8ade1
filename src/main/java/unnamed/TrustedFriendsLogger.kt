/*
 * Logs click events from trusted friends list management for one user. Both public entry points
 * feed logTrustedFriendsEvent. That method builds a component prefix from the optional component
 * name and an event name from the button name plus click. It then attaches the list id as scribe
 * details before logging.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class TrustedFriendsLogger(private val userIdentifier: UserIdentifier) {
    fun logComponentClick(list_id: Int, component: ComponentType) {
        logTrustedFriendsEvent(list_id, component, ButtonType.AddButton)
    }

    fun logRemoveButtonClick(list_id: Int) {
        logTrustedFriendsEvent(list_id, null, ButtonType.RemoveButton)
    }

    private fun logTrustedFriendsEvent(list_id: Int, componentType: ComponentType?, buttonType: ButtonType) {
        val component = EventComponentPrefix.of(
            "trusted_friends",
            "list_management",
            componentType?.name ?: ""
        )

        val eventName = EventName.fromPrefix(
            component,
            buttonType.name,
            "click"
        )

        val builder = ClientEventLog(userIdentifier, eventName)
        builder.addScribeItem(ScribeItem().apply {
            trustedFriendsDetails = TrustedFriendsScribeDetails(list_id)
        })

        Analytics.log(builder)
    }

    sealed class ButtonType(val name: String) {
        object AddButton : ButtonType("add_trusted_friend_button")
        object RemoveButton : ButtonType("remove_trusted_friend_button")
    }

    sealed class ComponentType(val name: String) {
        object RecommendationsComponent : ComponentType("trusted_friends_recommendations")
        object SearchComponent : ComponentType("trusted_friends_search")
    }

    companion object
}
