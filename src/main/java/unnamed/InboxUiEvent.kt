/*
 * Defines the one-off events the inbox screen emits for its UI layer to handle; navigation events
 * share the NavigationEvent parent so a handler can match them as one group, and events carrying
 * an inbox item or user id expose it through a getter.
 */
package unnamed

sealed class InboxUiEvent {
    sealed class NavigationEvent:InboxUiEvent(){
        data class NavigateToConversation(private val inboxItem: InboxItem2):NavigationEvent(){
            fun getInboxItem()= inboxItem
        }
        data class ViewProfile(private val userId:Long):NavigationEvent(){
            fun getUserId() = userId
        }
        object Back:NavigationEvent()
    }

    data class ShowLongPressActions(private val inboxItem:InboxItem2):InboxUiEvent(){
        fun getInboxItem() = inboxItem
    }

    data class ToastMessage(private val message:String):InboxUiEvent()

    data class ShowParticipantsSheet(private val inboxItem: InboxItem2) : InboxUiEvent() {
        fun getInboxItem() = inboxItem
    }

    data class ShowDeleteConversationDialog(private val inboxItem: InboxItem2) : InboxUiEvent() {
        fun getInboxItem() = inboxItem
    }


}
