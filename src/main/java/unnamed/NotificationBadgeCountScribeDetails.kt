package unnamed

import java.io.IOException

/**
 * Scribe payload carrying the notification badge counts.
 *
 * @param ntabCount: the notification tab unread count
 * @param launcherCount: the launcher icon badge count
 */
data class NotificationBadgeCountScribeDetails(
    val ntabCount: Int,
    val launcherCount: Int
) {
    companion object {
        @JvmStatic
        val serializer: Serializer2<NotificationBadgeCountScribeDetails> = NotificationBadgeCountSerializer
    }

    /**
     * Serializes this attributes object to JSON.
     *
     * @param json The JSON generator with which to serialize.
     */
    @Throws(IOException::class)
    fun writeToJson(json: JsonGenerator) {
        json.writeStartObject()
        json.writeNumberField("ntab", ntabCount)
        json.writeNumberField("launcher", launcherCount)
        json.writeEndObject()
    }

    object NotificationBadgeCountSerializer : ObjectSerializer2<NotificationBadgeCountScribeDetails>() {
        @Throws(IOException::class)
        override fun read(input: Input, versionNumber: Int): NotificationBadgeCountScribeDetails {
            // Reads the two ints in the order write() emits them, ntab then launcher; swapping
            // either side silently exchanges the counts. The version number is ignored.
            return NotificationBadgeCountScribeDetails(input.readInt(), input.readInt())
        }

        @Throws(IOException::class)
        override fun write(output: Output<*>, entry: NotificationBadgeCountScribeDetails) {
            // This order fixes the binary layout that read() depends on.
            output.writeInt(entry.ntabCount)
                .writeInt(entry.launcherCount)
        }
    }
}
