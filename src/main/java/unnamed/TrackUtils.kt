package unnamed

/**
 * Returns the Tweet of this item's source if the source is a [ContentSourceImpl]
 * whose Tweet has a media preview, else null.
 */
fun ContentItem.tweet(): Tweet? {
    val item = component1() as? ContentSourceImpl
    if (item != null && item.getTweet()?.hasMediaPreview() == true) {
        return item.getTweet()
    }
    return null
}

fun isDifferentSource(first: ContentItem?, second: ContentItem?): Boolean{
    val firstId = first?.component1()?.getId()
    val secondId = second?.component1()?.getId()
    // Case is ignored, and two null ids count as the same source, giving false.
    return !firstId.equals(secondId, ignoreCase = true)
}
