/*
 * Removes pages with a repeated tab identifier, keeping the first page for each, then compares
 * title and identifier pairs with the adapter's current pages. It returns an empty list when
 * nothing would change.
 */
package unnamed

/**
 * Removes pages with duplicate tab identifiers and checks whether the
 * result differs from what the adapter already shows. If it doesn't, an
 * empty list is returned.
 */
class TabPageDiffer {

    /**
     * Only home timeline and paged tab args carry an identifier, so any other args type throws.
     */
    private fun extractTabIdentifier(args: FragmentArgs2): String =
        when (args) {
            is HomeTimelineArgs -> args.uniqueTabIdentifier
            is PagedTabArgs -> args.uniqueTabIdentifier
            else -> throw IllegalArgumentException(
                "Invalid args class " + args.javaClass.simpleName
            )
        }

    private fun buildPageKeys(pageInfos: List<PageInfo>): List<TwoTuple<String?, String>> =
        pageInfos.map { page ->
            Pair(
                page.title?.toString(),
                extractTabIdentifier(page.fragmentArgs)
            )
        }

    fun dedupePages(
        pageInfos: List<PageInfo>,
        pagesCurrentlyInAdapter: List<PageInfo>
    ): List<PageInfo> {
        if (pageInfos.isEmpty()) return emptyList()

        val seenTabIds = mutableSetOf<String>()
        val newPages = mutableListOf<PageInfo>()

        for (pageInfo in pageInfos) {
            val tabId = extractTabIdentifier(pageInfo.fragmentArgs)
            if (seenTabIds.add(tabId)) {
                newPages.add(pageInfo)
            }
        }

        // The pairs are compared in order, so a reorder counts as a change: an adapter showing [A,
        // B] with new pages [B, A] returns the new list.
        return if (buildPageKeys(pagesCurrentlyInAdapter) == buildPageKeys(newPages)) {
            emptyList()
        } else {
            newPages
        }
    }
}
