/*
 * Refreshes the host and speaker details in the replay state from an audio space state. If no host
 * id is stored yet, it starts watching the primary admin's cached user record. On every call it
 * then picks a speaker and applies a ReplaySpeakerStateUpdate.
 */
package com.twitter.rooms.ui.core.replay

import com.twitter.util.user.UserIdentifier
import unnamed.AudioSpaceState
import unnamed.OptionalTransformers
import unnamed.RoomReplayConsumptionViewState
import unnamed.RoomSpeakerLookup
import unnamed.UserScopedCache
import unnamed.findPrimaryAdmin

internal class ReplayHostResolver(
    private val audioState: AudioSpaceState,
    private val model: RoomReplayConsumptionViewModel,
    private val userCache: UserScopedCache
) : (RoomReplayConsumptionViewState) -> Unit {
    override fun invoke(state: RoomReplayConsumptionViewState) = onReplayStateChanged(state)

    fun onReplayStateChanged(replayConsumptionState: RoomReplayConsumptionViewState) {
        val primaryAdmin = audioState.participants.findPrimaryAdmin()
        // The cache subscription starts only when the state has no host id and the audio state has
        // a primary admin; ReplayUserLookup receives each value that is present.
        if (replayConsumptionState.hostTwitterId == null && primaryAdmin != null) {
            val hostId = primaryAdmin.twitterUserIdLong
            // The subscription helper is an extension member of the view model
            with(model) {
                userCache.observe(UserIdentifier.fromId2(hostId))
                    .compose(OptionalTransformers.presentValuesTransformer())
                    .subscribeAndHandle(onNext = ReplayUserLookup(model, hostId))
            }
        }
        val speakerFromState = RoomSpeakerLookup.findSpeaker(audioState)
        val hasJoinedTalk = speakerFromState != null
        // Speakers are tried in this order: the one found in the audio state, then the one already
        // in the replay state, then the primary admin; hasJoinedTalk is true only in the first
        // case.
        val speaker = speakerFromState ?: replayConsumptionState.speakerUserItem ?: primaryAdmin
        model.updateState(ReplaySpeakerStateUpdate(speaker, model, primaryAdmin, audioState, hasJoinedTalk))
    }
}
