/*
 * Sorts share carousel entries by their position in a supplied list of identifiers. compare turns
 * each ExternalAppItems into an Identifier, and indexOfItem looks it up in a precomputed position
 * map, falling back to the package-level identifier for external activities whose exact identifier
 * is not listed.
 */
package unnamed

/**
 * Maintains the order of rooms external activity share targets based on the
 * given [shareCarouselTargetOrderedList]
 */
internal class ShareCarouselOrderComparator(
    shareCarouselTargetOrderedList: List<Identifier>
) : Comparator<ExternalAppItems> {
    /**
     * Maps each identifier to its first position; duplicates collapse to one key, so [A, B, A]
     * yields {A=0, B=1}.
     */
    private val orderIndex = shareCarouselTargetOrderedList
        .associateBy { it }
        .mapValues { shareCarouselTargetOrderedList.indexOf(it.value) }

    private fun indexOfItem(shareCarouselItemIdentifier: Identifier): Int {
        return when {
            orderIndex.containsKey(shareCarouselItemIdentifier) ->
                orderIndex[shareCarouselItemIdentifier]!!
            shareCarouselItemIdentifier is ExternalActivityIdentifier &&
            orderIndex.containsKey(shareCarouselItemIdentifier.toPackageIdentifier()) ->
                orderIndex[shareCarouselItemIdentifier.toPackageIdentifier()]!!
            // Items missing from the ordered list are sorted last
            else -> 999
        }
    }

    override fun compare(viewData1: ExternalAppItems, viewData2: ExternalAppItems): Int {
        val identifier1 = when (viewData1) {
            is ExternalAppViewData -> viewData1.toItem()
            else -> (viewData1 as ActionItemViewData).toItem()
        }

        val identifier2 = when (viewData2) {
            is ExternalAppViewData -> viewData2.toItem()
            else -> (viewData2 as ActionItemViewData).toItem()
        }
        // Difference of positions: with {A=0, B=1}, comparing A to B gives -1; two unlisted items
        // both get 999 and compare equal.
        return indexOfItem(identifier1) - indexOfItem(identifier2)
    }
}
