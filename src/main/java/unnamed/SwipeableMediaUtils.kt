/*
 * Decides whether a tweet's ad card counts as swipeable media. The card must be supported by
 * NavigationHelper and either use a SwipeableLayout or have a SWIPEABLE_MEDIA component; a null
 * tweet or ad gives false.
 */
package unnamed

object SwipeableMediaUtils {

    @JvmStatic
    fun hasSwipeableMediaCard(tweet: Tweet?): Boolean =
        tweet?.ad?.let { card ->
            NavigationHelper.get().isSupported(card) && hasSwipeableMedia(card)
        } ?: false

    @JvmStatic
    fun hasSwipeableMedia(unifiedCard: UnifiedCard): Boolean {
        val dataApi = unifiedCard.layout
        return if (dataApi is SwipeableLayout) {
            true
        } else {
            unifiedCard.components.any {
                it.name ==  ComponentType.SWIPEABLE_MEDIA
            }
        }
    }
}
