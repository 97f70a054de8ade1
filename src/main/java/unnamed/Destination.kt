package unnamed

import java.io.IOException

// Destination that is either a website URL or unknown, written through a base-class serializer.
sealed class Destination {
    data class WebsiteDestination(val url: String) : Destination() {

        /**
         * Writes only the url, and read consumes that same single string.
         */
        object WebsiteDestinationSerializer : ObjectSerializer2<WebsiteDestination>() {
            @Throws(IOException::class)
            override fun write(output: Output<*>, websiteDestination: WebsiteDestination) {
                output.writeNotNullString(websiteDestination.url)
            }

            @Throws(IOException::class)
            override fun read(input: Input, versionNumber: Int): WebsiteDestination {
                val url = input.readNotNullString()
                return WebsiteDestination(url)
            }
        }
    }

    object UnknownDestination : Destination() {

        /**
         * A singleton carries no data, so write emits nothing and read returns the one instance.
         */
        object UnknownDestinationSerializer : ObjectSerializer2<UnknownDestination>() {

            override fun write(output: Output<*>, unknownDestination: UnknownDestination) {}

            override fun read(input: Input, versionNumber: Int) = UnknownDestination
        }
    }

    companion object {
        /**
         * Each Destination subtype needs its own registry entry here, or this base serializer
         * cannot handle it.
         */
        @JvmStatic
        val serializer: Serializer2<Destination> = DisplayTypeSerializer.getBaseClassSerializer(
            RegistryEntryFactory(WebsiteDestination::class.java, WebsiteDestination.WebsiteDestinationSerializer),
            RegistryEntryFactory(UnknownDestination::class.java, UnknownDestination.UnknownDestinationSerializer)
        )
    }
}
