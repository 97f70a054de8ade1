package unnamed

import com.twitter.rooms.model.AudioSpaceTopicItem

/** Returns a set containing the values in [this] collection of the [AudioSpaceTopicItem.categoryId]. */
fun Collection<AudioSpaceTopicItem>.categoryIdSet(): Set<String> =
    this.map { it.categoryId }.toSet()
