/*
 * Returns interest topic items with one option flag inverted; each call rebuilds the options, then
 * the item, through their builders.
 */
package unnamed

internal object InterestTopicUpdater {

  fun toggleFollow(interestTopicItem: ItemConfig2): ItemConfig2 {
    val newOptions = interestTopicItem.options.toBuilder()
      .setFollowed(!interestTopicItem.options.following)
      .build()
    return interestTopicItem.toBuilder().setTopic(newOptions).build()
  }

  /**
   * Only muted is inverted; the following flag keeps its current value.
   */
  fun toggleMute(interestTopicItem: ItemConfig2) : ItemConfig2 {
    val newOptions = interestTopicItem.options.toBuilder()
      .setMuted(!interestTopicItem.options.muted)
      .build()
    return interestTopicItem.toBuilder().setTopic(newOptions).build()
  }
}
