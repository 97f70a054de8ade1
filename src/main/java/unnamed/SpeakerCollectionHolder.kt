package unnamed

/**
 * Concrete [CollectionHolder] for [SpeakerState].
 */
internal class SpeakerCollectionHolder : CollectionHolder<SpeakerState?>()
