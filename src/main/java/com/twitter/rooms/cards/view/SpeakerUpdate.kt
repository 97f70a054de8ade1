/*
 * Reducer that stores the updated creator in the captured Ended state and decides whether the
 * follow-host button shows.
 */
package com.twitter.rooms.cards.view

import com.twitter.util.user.UserIdentifier
import unnamed.AudioSpaceParticipant
import unnamed.FriendshipUtils
import unnamed.SpaceState2 as SpaceState
import unnamed.SpaceState2.Ended
import unnamed.TwitterUser

internal class SpeakerUpdate(private val state: SpaceState, private val participant: AudioSpaceParticipant, private val user: TwitterUser) :
    (SpaceState) -> SpaceState {
    override fun invoke(state: SpaceState): SpaceState {
        // The button shows only when the creator is not the current user, is not a speaker, and
        // the user is neither followed nor has a follow request sent; any one failing hides it.
        return (this.state as Ended).copy(creator = participant,
            showFollowHostButton = participant.userId != UserIdentifier.getCurrent().stringId &&
                participant.isSpeaker.not() &&
                !FriendshipUtils.isFollowing(user.friendship) && !FriendshipUtils.isFollowRequestSent(user.friendship))
    }
}
