package unnamed

import android.net.Uri
import kotlinx.serialization.Serializable

/**
 * The main screen's arguments: the destination (a [DestinationType]'s identifier, the home timeline
 * unless set) that it opens on, and the space that a link to spaces names. [ActivityArgsIntentFactory]
 * starts the main screen for them.
 */
@Serializable
data class TimelineDestination(
    val destinationIdentifier: String = DestinationType.HOME.destinationIdentifier,
    val spaceId: String? = null,
) {

    open class Builder {
        private var destinationIdentifier = DestinationType.HOME.destinationIdentifier
        private var spaceId: String? = null

        fun setDestinationIdentifier(destinationIdentifier: String): Builder = apply {
            this.destinationIdentifier = destinationIdentifier
        }

        fun setSpaceId(spaceId: String?): Builder = apply { this.spaceId = spaceId }

        fun build(): TimelineDestination = TimelineDestination(destinationIdentifier, spaceId)
    }

    class TimelineDestinationBuilder : Builder()

    companion object {
        /** The home timeline's page: the address of the main screen's home tab. */
        @JvmField
        val pageHome: Uri = MainActivityTab.HOME.uri

        @JvmStatic
        fun forType(type: DestinationType): TimelineDestination = TimelineDestination(type.destinationIdentifier)

        @JvmStatic
        fun of(type: DestinationType): TimelineDestination = forType(type)

        @JvmStatic
        fun create(type: DestinationType): TimelineDestination = forType(type)
    }
}
