package unnamed

/**
 * A general list item.
 * There are types of [ListItem2]s
 *      e.g
 *      [CardItem]
 *      [SectionHeaderItem]
 */
sealed class ListItem2 {
    /**
     * index and uuid take part in equality, so identical spaces at different positions differ.
     */
    data class CardItem(
        val audioSpace: AudioSpaceMetadata,
        val socialProof: SocialProof?,
        val index: Int,
        val uuid: String?
    ) : ListItem2()

    data class SectionHeaderItem(
        val title: String,
        val subtitle: String
    ) : ListItem2()
}
