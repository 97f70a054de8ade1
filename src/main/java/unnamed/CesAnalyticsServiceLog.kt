/*
 * Pairs one CES analytics event with a serializer that writes only the event and reads it back,
 * decoding into a freshly created event.
 */
package unnamed

data class CesAnalyticsServiceLog(
    val event: CesAnalyticsEvent
) {
    companion object {
        @JvmField
        val SERIALIZER: Serializer<CesAnalyticsServiceLog> = LogSerializer
    }

    private object LogSerializer : ObjectSerializer<CesAnalyticsServiceLog>() {

        private fun createEvent() = CesAnalyticsEvent()

        /**
         * A null decode result gives a null log; versionNumber is not used.
         */
        override fun deserialize(input: Input, versionNumber: Int): CesAnalyticsServiceLog? = decode(input) {
            createEvent()
        }?.let {
            CesAnalyticsServiceLog(it)
        }

        override fun serialize(output: Output<*>, log: CesAnalyticsServiceLog) {
            output.encode(log.event)
        }
    }
}
