/*
 * Lists navigation sources, each carrying a lowercase name that toString returns, plus a
 * serializer obtained for the whole enum class.
 */
package unnamed

enum class TweetNavigationSource(private val sourceName: String) {
    Reply("reply"),
    ReplyGallery("reply_gallery"),
    SelfThread("self_thread"),
    Notification("notification"),
    Cell("cell"),
    QuoteTweet("quote_tweet"),
    Unknown("unknown");

    override fun toString() = sourceName
    companion object {
        /**
         * These annotations let Java code call TweetNavigationSource.serializer() as a static
         * method.
         */
        @JvmStatic
        @get:JvmName("serializer")
        val serializer: Serializer2<TweetNavigationSource> = DisplayTypeSerializer.getEnumSerializer(TweetNavigationSource::class.java)
    }
}
