/*
 * Holds the thread reader header state, seeded with the user from the timeline item's header. Only
 * SpaceDisplayState.Hidden intents are handled: each one reads the current state and emits a
 * NavigateToProfileEffect for that user.
 */
package com.twitter.longform.threadreader.implementation

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.HeaderedItem
import unnamed.MviIntentTransformerBuilder
import unnamed.ProfileEffect2 as ProfileEffect
import unnamed.ReleaseCompletable
import unnamed.SpaceDisplayState
import unnamed.ThreadReaderHeaderViewState
import unnamed.weaver

internal class ThreadReaderHeaderViewModel(
    timelineItem: HeaderedItem,
    releaseCompletable: ReleaseCompletable
) : MviViewModel<ThreadReaderHeaderViewState, SpaceDisplayState, ProfileEffect>(
    releaseCompletable,
    ThreadReaderHeaderViewState(timelineItem.header.user)
) {

    /**
     * Routes Hidden intents to handleIntent; no other intent type is registered here.
     */
    override val intents: MviIntentTransformerBuilder<SpaceDisplayState> by weaver { onIntent<SpaceDisplayState.Hidden> { handleIntent(it) } }

    private fun handleIntent(intent: SpaceDisplayState) {
        when (intent) {
            is SpaceDisplayState.Hidden -> withState { emitEffect(ProfileEffect.NavigateToProfileEffect(it.user)) }
        }
    }
}
