package unnamed

/**
 * The media that a highlighted hashtag is shown with; its kind picks the hashtag's font size and
 * avatar switches.
 */
object HashtagMedia {
    enum class MediaType {
        IMAGE,
        GIF,
    }
}
