/*
 * Backs a pinned row that always shows the latest-timeline string and drawable without consulting
 * any switch manager, and a Tap intent emits the Default navigation effect.
 */
package com.twitter.channels.management.rearrange

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.DrawableResources
import unnamed.NavigationTarget
import unnamed.PinnedIntent
import unnamed.PinnedViewState
import unnamed.ReleaseCompletable
import unnamed.StringResources
import unnamed.weaver

class PinnedLatestViewModel(
        releaseCompletable: ReleaseCompletable
) : MviViewModel<PinnedViewState, PinnedIntent, NavigationTarget>(releaseCompletable, createState()) {

    override val intents by weaver {
        registerProcessor(PinnedIntent.Tap::class) {
            dispatchEffect(NavigationTarget.Default)
        }
    }

    companion object {

        fun createState(): PinnedViewState =
                PinnedViewState(
                        pinnedString = StringResources.latestTimeline,
                        pinnedDrawable = DrawableResources.latestTimeline)
    }
}
