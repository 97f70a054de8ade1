/*
 * Shows a vertical grid of topic tiles behind a show-more footer and stores how many tiles are
 * revealed for each carousel's groupEntryId in ShowMoreCacheManager. The companion's createState
 * builds the first state before the view model exists and writes that count back to the cache;
 * init then logs a footer impression if the button is visible. Each Confirm logs a click and grows
 * the count from the cached value, while Dismiss clears the cache. canSkipShowMore gates both
 * createState and Confirm, so the forced unwrap and cast run only for reveal-by-count carousels
 * that have items.
 */
package com.twitter.topics.verticalgrid.ui

import com.twitter.app.arch.mvi.MviViewModel
import kotlin.math.min
import unnamed.Choice3
import unnamed.ModuleShowMoreBehaviorRevealByCount
import unnamed.ReleaseCompletable
import unnamed.ShowMoreCacheManager
import unnamed.TimelineCarousel
import unnamed.TimelineItemScribeLogger
import unnamed.VerticalGridCarousels
import unnamed.VerticalGridOfTopicTilesEffect
import unnamed.VerticalGridOfTopicTilesViewState
import unnamed.VerticalGridTimelineItem
import unnamed.weaver

class VerticalGridOfTopicTilesViewModel(
    releaseCompletable: ReleaseCompletable,
    carousel: TimelineCarousel<*>,
    val showMoreCacheManager: ShowMoreCacheManager,
    val scribeHelper: TimelineItemScribeLogger,
) : MviViewModel<VerticalGridOfTopicTilesViewState, Choice3, VerticalGridOfTopicTilesEffect>(
    releaseCompletable,
    createState(carousel, showMoreCacheManager),
) {
    init {
        withState { state ->
            carousel.scribeItem?.let {
                if (state.showTheShowMoreButton) {
                    scribeHelper.logShowMoreFooter(it, "impression")
                }
            }
        }
    }

    override val intents by weaver {
        registerProcessor(Choice3.Confirm::class) {
            carousel.scribeItem?.let {
                scribeHelper.logShowMoreFooter(it, "click")
            }
            withState { state ->
                if (canSkipShowMore(carousel, state.verticalGridTimelineItems)) {
                    setState { state }
                } else {
                    // The new count is the carousel's reveal step plus the cached count, capped at
                    // the item total. For example, a step of 4, a cached 6 and 8 items give
                    // min(10, 8) = 8, which hides the button.
                    val showMoreDisplayCount =
                        (carousel.showMore!!.behavior as ModuleShowMoreBehaviorRevealByCount).revealCount +
                            showMoreCacheManager.getDisplayCount(carousel.groupEntryId)
                    val displayCount: Int = min(showMoreDisplayCount, state.verticalGridTimelineItems.size)
                    // Saving the count lets a later createState for the same groupEntryId restore
                    // it.
                    showMoreCacheManager.setDisplayCount(carousel.groupEntryId, displayCount)
                    setState {
                        VerticalGridOfTopicTilesViewState(
                            displayCount,
                            state.verticalGridTimelineItems,
                            state.verticalGridTimelineItems.size > displayCount,
                        )
                    }
                }
            }
        }
        registerProcessor(Choice3.Dismiss::class) {
            // clear() is called without a groupEntryId, so it is not scoped to this carousel.
            showMoreCacheManager.clear()
        }
    }

    companion object {
        fun createState(
            carousel: TimelineCarousel<*>,
            showMoreCacheManager: ShowMoreCacheManager,
        ): VerticalGridOfTopicTilesViewState {
            // The cast throws if any carousel item is not a VerticalGridTimelineItem.
            val verticalGridTimelineItems = carousel.carouselItems.map {
                it as VerticalGridTimelineItem
            }
            if (canSkipShowMore(carousel, verticalGridTimelineItems)) {
                return VerticalGridOfTopicTilesViewState(verticalGridTimelineItems.size, verticalGridTimelineItems, false)
            }

            // A cached count takes precedence over the carousel's initialRevealCount. For example,
            // an initial 4 with 10 items and no cache entry shows 4 tiles with the button.
            val initialDisplayCount: Int = if (showMoreCacheManager.contains(carousel.groupEntryId)) {
                showMoreCacheManager.getDisplayCount(carousel.groupEntryId)
            } else {
                (carousel.showMore!!.behavior as ModuleShowMoreBehaviorRevealByCount).initialRevealCount
            }
            showMoreCacheManager.setDisplayCount(carousel.groupEntryId, initialDisplayCount)
            return VerticalGridOfTopicTilesViewState(
                initialDisplayCount,
                verticalGridTimelineItems,
                verticalGridTimelineItems.size > initialDisplayCount,
            )
        }

        /**
         * Returns true for the "unspecified" group id, a carousel that does not reveal by count,
         * or an empty list; callers then show all items with no button.
         */
        fun canSkipShowMore(
            carousel: TimelineCarousel<*>,
            verticalGridTimelineItems: List<VerticalGridTimelineItem>,
        ): Boolean = carousel.groupEntryId == "unspecified" ||
            !VerticalGridCarousels.isRevealByCount(carousel) ||
            verticalGridTimelineItems.isEmpty()
    }
}
