/*
 * Shortens hashtag text to fit a per-line character limit and picks a dimension resource by text
 * length. Both depend on per-media-type feature flags for small font and avatar display.
 */
package unnamed

object HashtagTruncator {

    fun truncateHashtag(hashtagText: String, mediaType: HashtagMedia.MediaType): String {
        val useSmallFont = when (mediaType) {
            HashtagMedia.MediaType.IMAGE -> GifImageHashtagFlags.isImageHashtagUseSmallFont()
            HashtagMedia.MediaType.GIF -> GifImageHashtagFlags.isGifHashtagUseSmallFont()
        }

        val showAvatar = when (mediaType) {
            HashtagMedia.MediaType.IMAGE -> GifImageHashtagFlags.isImageHashtagShowAvatar()
            HashtagMedia.MediaType.GIF -> GifImageHashtagFlags.isGifHashtagShowAvatar()
        }

        val maxCharsPerLine: Int
        when {
            useSmallFont && showAvatar -> maxCharsPerLine = 23
            useSmallFont && !showAvatar -> maxCharsPerLine = 26
            !useSmallFont && showAvatar -> maxCharsPerLine = 19
            else -> maxCharsPerLine = 22
        }
        // Keeps maxCharsPerLine - 2 characters plus an ellipsis. For example, small font with
        // avatar gives a limit of 23, so a 30-character tag becomes "#", then 21 characters, then
        // "…". A tag of exactly the limit stays whole.
        return if (hashtagText.length > maxCharsPerLine) ("#" + hashtagText.substring(0, maxCharsPerLine - 2) + "…") else "#" + hashtagText
    }

    fun hashtagLength(hashtagText: String, mediaType: HashtagMedia.MediaType): Int {
        val useSmallFont = when (mediaType) {
            HashtagMedia.MediaType.IMAGE -> GifImageHashtagFlags.isImageHashtagUseSmallFont()
            HashtagMedia.MediaType.GIF -> GifImageHashtagFlags.isGifHashtagUseSmallFont()
        }
        val showAvatar = when (mediaType) {
            HashtagMedia.MediaType.IMAGE -> GifImageHashtagFlags.isImageHashtagShowAvatar()
            HashtagMedia.MediaType.GIF -> GifImageHashtagFlags.isGifHashtagShowAvatar()
        }
        // Only the small-font cases switch to the long dimension: above 19 characters with an
        // avatar, or above 22 without one. Without small font the short dimension is always
        // returned.
        return if (useSmallFont && showAvatar && hashtagText.length > 19) {
            R.dimen.long_hashtag
        } else if (useSmallFont && !showAvatar && hashtagText.length > 22) {
            R.dimen.long_hashtag
        } else {
            R.dimen.short_hashtag
        }
    }
}
