/*
 * Builds the grouped share sheet rows for one shared item. Action items from the options are split
 * into default actions, whose types are listed in TweetActionConstants.actions, and all others.
 * Share packages are fetched for the item and any on the deny list are dropped. The rest are
 * sorted by ShareCarouselOrderComparator using the ids from the ordering data source.
 * RehireShareCarouselConfig decides whether the default actions get their own group or are merged
 * with the packages.
 */
package unnamed

import io.reactivex.Single
import unnamed.CarouselActionItems.CarouselGroup
import unnamed.CarouselActionItems.SharePackageViewData

class GroupedShareSheetDataProvider(
    private val sharedItem: ShareableItem,
    private val viewOptions: ShareOptions,
    private val carouselActionItemFactory:
        Mapper2<CarouselActionItems.ActionItemViewData, CarouselActionItems.ActionItemViewData>,
    private val sharePackageDataSource:
        ListDataSource<ShareableItem, List<SharePackageInfo>>,
    private val shareTargetOrderingDataSource:
        ListDataSource<ConstantFunction, List<Identifier>>
) : ShareSheetDataProvider {

    private val excludedPackages = RehireShareCarouselConfig.denyList

    override fun getGroupedViewDataSingle(): Single<List<CarouselActionItems>> =
        Single.fromCallable {
            getGroupedViewData()
        }

    private fun isDefaultAction(actionItem: CarouselActionItems.ActionItemViewData): Boolean =
        actionItem.actionType in TweetActionConstants.actions

    /**
     * A package is dropped if its name ends with any deny-list entry, ignoring case.
     */
    private fun isNotExcluded(shareSheetViewData: SharePackageViewData): Boolean =
        excludedPackages.all { blocked ->
            !shareSheetViewData.packageName.endsWith(blocked, ignoreCase = true)
        }

    private fun getGroupedViewData(): List<CarouselActionItems> {
        val actionItems = viewOptions.actionItems.map { CarouselActionItems.ActionItemViewData(it) }
        val (defaultActions, additionalActions) = actionItems.partition { isDefaultAction(it) }
        val packageData = sharePackageDataSource[sharedItem]
        val packageCrowningIds = shareTargetOrderingDataSource[ConstantFunction]
        val comparatorFactory = ShareCarouselOrderComparator(packageCrowningIds)
        val packageViewData = packageData.map { SharePackageViewData(it) }
                .filter { isNotExcluded(it) }
        return when {

            RehireShareCarouselConfig.isSecondCarouselEnabled -> {
                val defaultActionGroup = CarouselGroup(defaultActions.map { carouselActionItemFactory.apply(it) }, true)
                // Resulting order: the non-default actions, then the mapped defaults as one group
                // flagged true, then the sorted package group.
                additionalActions + defaultActionGroup + CarouselGroup(packageViewData.sortedWith(comparatorFactory))
            }

            else -> {
                // Otherwise the mapped defaults and the packages are sorted together into a single
                // group placed after the non-default actions.
                val additionalActionViewData = (defaultActions.map { carouselActionItemFactory.apply(it) }) + packageViewData
                (additionalActions + CarouselGroup(additionalActionViewData.sortedWith(comparatorFactory)))
            }
        }
    }
}
