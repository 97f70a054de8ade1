package unnamed

/**
 * The camera composer's capture modes. [deepLinkKey] is the name a mode is stored and linked
 * under (the last chosen mode is kept in the preferences by it).
 */
enum class FeedItems(val deepLinkKey: String) {
    /** No mode chosen yet. */
    EMPTY(""),
    TEXT("text"),
    GALLERY("gallery"),
    CAMERA("camera"),
    LIVE("live"),
    HANDS_FREE("hands_free");

    companion object {
        /** The mode the composer opens in when the gallery is off. */
        @JvmField
        val DEFAULT = CAMERA
    }
}
