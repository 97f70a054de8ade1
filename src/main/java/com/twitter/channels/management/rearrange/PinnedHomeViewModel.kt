/*
 * Backs the pinned home row: its state uses the latest-timeline string and drawable when the
 * switch manager reports the latest timeline, and the home ones otherwise, and a Tap intent emits
 * the Default navigation effect.
 */
package com.twitter.channels.management.rearrange

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.DrawableResources
import unnamed.HomeTimelineSwitchManager
import unnamed.NavigationTarget
import unnamed.PinnedIntent
import unnamed.PinnedViewState
import unnamed.ReleaseCompletable
import unnamed.StringResources
import unnamed.weaver

class PinnedHomeViewModel(
        releaseCompletable: ReleaseCompletable,
        timelineSwitchRepo: HomeTimelineSwitchManager
) : MviViewModel<PinnedViewState, PinnedIntent, NavigationTarget>(releaseCompletable,
        createState(timelineSwitchRepo)) {

    override val intents by weaver {
        registerProcessor(PinnedIntent.Tap::class) {
            dispatchEffect(NavigationTarget.Default)
        }
    }

    companion object {

        /**
         * This runs once, in the superclass constructor argument, so a later timeline switch does
         * not change this row's state.
         */
        fun createState(timelineSwitchRepo: HomeTimelineSwitchManager): PinnedViewState =
                if (timelineSwitchRepo.isLatestTimeline()) {
                    PinnedViewState(
                            pinnedString = StringResources.latestTimeline,
                            pinnedDrawable = DrawableResources.latestTimeline)
                } else {
                    PinnedViewState(
                            pinnedString = StringResources.homeTimeline,
                            pinnedDrawable = DrawableResources.homeTimeline)
                }
    }
}
