/*
 * Defines the list edit flow's events as a sealed hierarchy, so exhaustive when branches must
 * cover every case.
 */
package unnamed

import androidx.annotation.StringRes

sealed class ListEditEvent : Event {
    object Opened : ListEditEvent()

    object Closed : ListEditEvent()

    object Dismissed : ListEditEvent()

    data class ListCreated(val updatedList: TwitterList) : ListEditEvent()

    data class ListUpdated(val updatedList: TwitterList) : ListEditEvent()

    data class BannerUploaded(val updatedList: TwitterList) : ListEditEvent()

    data class BannerRemoved(val updatedList: TwitterList) : ListEditEvent()

    /**
     * errorString is a string resource id for display, while logMessage holds separate text for
     * logging.
     */
    data class BannerError(
        val logMessage: String,
        @StringRes val errorString: Int
    ) : ListEditEvent()

    data class EnableSaveItem(val enabled: Boolean) : ListEditEvent()

    sealed class PendingEvent : ListEditEvent() {
        object Cancelled : PendingEvent()

        object Confirmed : PendingEvent()
    }
}
