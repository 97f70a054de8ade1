/*
 * Holds the media item a carousel is showing, the items it belongs to, and flags about a
 * sensitive-content interstitial. The constructor exposes the items as an ExtendedIterable and
 * finds the current item's position by matching ids.
 */
package unnamed

class CarouselState(
    val current: MediaItem,
    items: Iterable<MediaItem>,
    private val isSensitiveEvent: Boolean = false,
    private val hasUserSelectedContinueOnInterstitialDialog: Boolean = false,
    private val isDocked: Boolean = false,
    private val wasShownInterstitialDialog: Boolean = false
) {
    companion object {
        /**
         * Builds a state from the provider's items with every interstitial flag set to false.
         */
        fun fromCollection(
            carouselItem: MediaItem,
            collectionProvider: StateProvider4<MediaItem>
        ): CarouselState {
            return CarouselState(
                carouselItem,
                collectionProvider.items,
                isSensitiveEvent = false,
                hasUserSelectedContinueOnInterstitialDialog = false,
                isDocked = false,
                wasShownInterstitialDialog = false
            )
        }
    }

    private val items = items
    /**
     * The cast reuses items that already support the fluent operations instead of wrapping them
     * again.
     */
    val itemsExtended: ExtendedIterable<MediaItem> =
        items as? ExtendedIterable<MediaItem> ?:
        IterablesUtil.asFluent(items)

    /**
     * This is computed once at construction by id equality rather than object identity, so a
     * different instance with the same id still matches.
     */
    val currentIndex = itemsExtended.indexOf { storedItem -> hasSameIdAsCurrent(storedItem) }

    private fun hasSameIdAsCurrent(storedItem: MediaItem): Boolean = storedItem.id == current.id

    val requiresInterstitial: Boolean
        get() {
            return when {
                !isSensitiveEvent -> true
                wasShownInterstitialDialog -> true
                hasUserSelectedContinueOnInterstitialDialog -> true
                isDocked -> true
                else -> {
                    return false
                }
            }
        }
}
