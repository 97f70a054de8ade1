/*
 * For an Ended snapshot of the matching space, copies the creator with the given user as its user
 * result and queues a reducer that stores it and recomputes follow-host visibility.
 */
package com.twitter.rooms.cards.view

import unnamed.SpaceState
import unnamed.SpaceState.Ended
import unnamed.TwitterUser

internal class SpeakerFilter(private val spaceId: String, private val user: TwitterUser, private val model: SpacesCardViewModel) :
    (SpaceState) -> Unit {
    override fun invoke(state: SpaceState) {
        if (state is Ended && state.spaceId == spaceId) {
            val updatedSpaceCreator = state.creator.copy(userResult = user)
            model.setState(SpeakerUpdate(state, updatedSpaceCreator, user))
        }
    }
}
