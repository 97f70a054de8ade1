/*
 * Holds one flag for showing a quote tweet and stores it as a single boolean, with SERIALIZER
 * exposing the nested serializer.
 */
package unnamed

data class NotificationQuoteTweet(
    @JvmField val showQuoteTweet: Boolean = false
) {
    companion object {
        val SERIALIZER: ValueSerializer<NotificationQuoteTweet> = QuoteTweetSerializer
    }

    object QuoteTweetSerializer : ObjectSerializer<NotificationQuoteTweet>() {
        /**
         * versionNumber is ignored: exactly the one boolean that writeValue writes is read back,
         * so the two methods must change together.
         */
        override fun readValue(input: Input, versionNumber: Int): NotificationQuoteTweet {
            val showQuoteTweet = input.readBoolean()
            return NotificationQuoteTweet(showQuoteTweet)
        }

        override fun writeValue(output: Output<out Output<*>>, quoteTweet: NotificationQuoteTweet) {
            output.writeBoolean(quoteTweet.showQuoteTweet)
        }
    }
}
