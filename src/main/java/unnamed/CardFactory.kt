/*
 * Builds the call type view model for a broadcast card. The companion object holds a default
 * factory that passes every argument straight to the CallTypeViewModel constructor.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup

interface CardFactory {
    /** Creates the card view model */
    fun createCard(
        context: Context,
        rootView: ViewGroup,
        broadcast: Broadcast,
        avatarImageUrlLoader: ImageUrlLoader,
        allowsNotifyingGuestFollowers: Boolean,
        isCurrentUserInvited: Boolean
    ): CallTypeViewModel

    companion object {
        /**
         * Keeps no state and builds a new view model on each call, with the arguments in the order
         * they were received.
         */
        private val DEFAULT_FACTORY = object : CardFactory {
            override fun createCard(
                context: Context,
                rootView: ViewGroup,
                broadcast: Broadcast,
                avatarImageUrlLoader: ImageUrlLoader,
                allowsNotifyingGuestFollowers: Boolean,
                isCurrentUserInvited: Boolean
            ): CallTypeViewModel {
                return CallTypeViewModel(
                    context,
                    rootView,
                    broadcast,
                    avatarImageUrlLoader,
                    allowsNotifyingGuestFollowers,
                    isCurrentUserInvited
                )
            }
        }

        /**
         * Returns the single shared default factory.
         */
        fun getDefault() = DEFAULT_FACTORY
    }
}
