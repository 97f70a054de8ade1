/*
 * Decides whether a trailing ad should be handed back for deletion: it counts content slots among
 * the non-ad items and returns the ad only when that count is below the minimum spacing, computing
 * the answer once on first request.
 */
package unnamed

class AdSpacingCalculator(
    private val nonAds: List<TimelineItemProxy>,
    private val trailingAd: AdToDelete?,
    private val minSpacing: Int
) {
    private val trailingAdLazy by lazy {
        if (computeSlotCount() < minSpacing) {
            trailingAd
        } else {
            null
        }
    }

    // Each group counts as at least one slot.
    private fun computeSlotCount(): Int {
        val groupedBySource = nonAds.groupBy {
            it.getEntityGroupId()
        }

        return groupedBySource.values
            .sumBy {
                // A group holding three tweets counts 3 slots, while a group with no tweets still
                // counts 1.
                maxOf(1, it.count { proxy ->
                    proxy.isTweet()
                })
            }
    }

    fun getTrailingAdIfSpaced(): AdToDelete? {
        return trailingAdLazy
    }
}
