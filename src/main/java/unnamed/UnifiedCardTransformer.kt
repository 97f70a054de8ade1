package unnamed

class UnifiedCardTransformer {

  fun rebuildCardItems(originalUnifiedCard: UnifiedCard): UnifiedCard {
    // Cards with fewer than two components, or without leading swipeable media, come back
    // unchanged.
    return if (originalUnifiedCard.components.size < 2 ||
        originalUnifiedCard.components[0] !is SwipeableMediaComponent) {
      originalUnifiedCard
    } else {
      // represents all component except the first (which is carousel specific)
      val allRemainingComponents: List<Component> = originalUnifiedCard.components.slice(1 until originalUnifiedCard.components.size)
      // create shallow copies of the list of remaining units, for each media component
      val newComponentItems = ArrayList<List<Any>>(
          (originalUnifiedCard.components[0] as SwipeableMediaComponent).mediaList.map { media ->
            arrayListOf<Any>(
                MediaComponentBuilder()
                    .setMediaEntity(media.mediaEntity)
                    .setDestination(media.destination)
                    .build()
            ).apply {
              // adding the common portion of the carousel
              addAll(allRemainingComponents)
            }
          })

      originalUnifiedCard.copy(mediaDestinationCarouselMedia = MultiDestCarouselMedia(newComponentItems))
    }
  }

  fun isEligibleForBinding(bindData: UnifiedCardBindData) =
      bindData.isCarouselOnly && UnifiedCardFeatures.isEnabled()
}
