/*
 * Turns carousel metadata and an optional selected item into a MetadataSnapshot, fetching the
 * referenced ids from the repository when there are any. Ids come from the selected item first,
 * then from each metadata item, and zeros are skipped; with no ids, the snapshot holds only the
 * metadata.
 */
package unnamed

class CarouselItemMapper(private val tweetRepository: CachedUserRepository) : DialogCreator<CarouselMetadata, NullableOptional<MediaItem>, Single<MetadataSnapshot>> {
  override fun create(metadata: CarouselMetadata, carouselItem: NullableOptional<MediaItem>): Single<MetadataSnapshot> {
    // With no selection the id is 0, which collectTweetIds never requests.
    val tweetId = if (carouselItem.isPresent) CarouselItemIds.ofSelectedItem(carouselItem.get()) else 0L
    // The id list is built again for the fetch below when it is not empty.
    return if (collectTweetIds(metadata, carouselItem).isEmpty()) {
      Single.just(MetadataSnapshot.Builder(metadata).build())
    } else {
      tweetRepository
        .getUsersByIds(collectTweetIds(metadata, carouselItem))
        .single(emptyMap()).map { tweets -> buildCarouselResult(metadata, tweetId, tweets) }
    }
  }

  private fun collectTweetIds(metadata: CarouselMetadata, selectedItem: NullableOptional<MediaItem>): List<Long> {
    val tweetIds = ActionList.get<Long>()
    if (selectedItem.isPresent) {
      val selectedBrowsableId = CarouselItemIds.ofSelectedItem(selectedItem.get())
      if (selectedBrowsableId != 0L) {
        tweetIds.add(selectedBrowsableId)
      }
    }
    for (browsableItem in metadata.items) {
      val id = CarouselItemIds.ofItem(browsableItem)
      if (id != 0L) {
        tweetIds.add(id)
      }
    }
    return tweetIds.build()
  }

  private companion object {
    /**
     * The selected tweet is looked up by id and comes out null when it was not returned; all
     * returned tweets are copied into a new list.
     */
    private fun buildCarouselResult(
      metadata: CarouselMetadata,
      tweetId: Long,
      tweets: Map<Long, Tweet2>
    ): MetadataSnapshot {
      return MetadataSnapshot.Builder(metadata)
        .setSelectedTweet(tweets[tweetId])
        .setTweets(ArrayList(tweets.values))
        .build()
    }
  }
}
