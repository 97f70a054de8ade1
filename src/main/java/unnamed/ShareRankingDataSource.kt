package unnamed

import java.util.concurrent.TimeUnit

/**
 * Orders share destinations by time-weighted share history, then appends the default ordering.
 */
internal class ShareRankingDataSource(
    private val shareEventDataSource: ListDataSource<ConstantFunction, List<ShareEvent>>,
    defaultOrderingListFactory: Factory<List<Identifier>>
) : ListDataSource<ConstantFunction, List<Identifier>> {

    private object ShareEventToDestination : (ShareEvent) -> Identifier {
        override fun invoke(shareEvent: ShareEvent) =
            shareEvent.shareTargetItemIdentifier
    }

    private class DestinationComparator(
        private val map: Map<Identifier, Int>
    ) : Comparator<Identifier> {

        /**
         * Sorts in descending order of summed weight. Unranked ids count as 0.
         */
        override fun compare(o1: Identifier, o2: Identifier) =
            compareValues(map[o2] ?: 0, map[o1] ?: 0)
    }

    private val shareTimeBuckets = ShareRankingConfig.getRehireCarouselOrdering()
    private val defaultOrderingList = defaultOrderingListFactory.create()

    /**
     * @return Weight of an event, taken from the time bucket that the time between [shareEventTime] and
     * [currentTime] falls into
     */
    private fun weightFor(
        currentTime: Long,
        shareEventTime: Long
    ): Int {
        // Timestamps are in seconds.
        val diffMinutes =
            TimeUnit.SECONDS.toMinutes(currentTime - shareEventTime)

        // The first threshold above diff wins. Example: thresholds [60, 1440], points [10, 5, 1]:
        // 30 min → 10, 100 min → 5, 2000 min → 1 (last point). points holds one more entry than
        // thresholds (RecencyBuckets).
        shareTimeBuckets.thresholds.forEachIndexed { index, threshold ->
            if (diffMinutes < threshold) {
                return shareTimeBuckets.points[index]
            }
        }

        return shareTimeBuckets.points.lastOrNull() ?: 0
    }

    private fun rankShareHistory(
        shareEventHistory: List<ShareEvent>
    ): List<Identifier> {
        val currentTime = now()
        val rankings = mutableMapOf<Identifier, Int>()
        shareEventHistory.forEach { shareEvent ->
            val identifier = shareEvent.shareTargetItemIdentifier
            rankings[identifier] = (rankings[identifier] ?: 0) +
                weightFor(
                    currentTime = currentTime,
                    shareEventTime = shareEvent.timeStamp
                )
        }
        // The sort is stable, so ties keep first-share order. Default ids are appended, skipping
        // those already ranked.
        return shareEventHistory
            .asSequence()
            .map(ShareEventToDestination)
            .distinct()
            .sortedWith(DestinationComparator(rankings))
            .plus(defaultOrderingList)
            .distinct()
            .toList()
    }

    override fun load(args: ConstantFunction): List<Identifier> {
        // args is ignored.
        return rankShareHistory(shareEventDataSource.load(ConstantFunction))
    }
}
