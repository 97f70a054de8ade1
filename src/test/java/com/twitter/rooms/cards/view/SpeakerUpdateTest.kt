/*
 * Checks that SpeakerUpdate sets showFollowHostButton on an Ended space state according to whether
 * the given participant's user is the signed-in user. The test signs in user 5201 first, then
 * applies the update once for a participant with id 7 and once for one with id 5201. signOut
 * invalidates that session after each test so later tests start without it.
 */
package com.twitter.rooms.cards.view

import com.twitter.util.user.UserIdentifier
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AudioSpaceParticipant
import unnamed.Behaviour
import unnamed.SpaceState2
import unnamed.TwitterUser
import unnamed.UserSessionManager

@RunWith(RobolectricTestRunner::class)
class SpeakerUpdateTest {

    private val me = UserIdentifier.fromId(5201)

    @After
    fun signOut() {
        if (UserSessionManager.get().hasUser(me)) {
            UserSessionManager.get().getLifecycle(me).invalidate()
        }
    }

    @Test
    fun theFollowButtonShowsForAnotherUsersSpaceButNotForTheCurrentUsersOwn() {
        UserSessionManager.get().addUser(me)
        val ended = SpaceState2.Ended("space", emptyList(), participant(7), null, Behaviour.NONE, 3, null, emptySet())

        val other = participant(7)
        // The update is built with the same Ended state it is invoked on, and the result is cast
        // back to Ended to read the flag.
        val shown = SpeakerUpdate(ended, other, other.userData!!).invoke(ended) as SpaceState2.Ended
        assertTrue(shown.showFollowHostButton)

        val own = participant(me.id)
        val hidden = SpeakerUpdate(ended, own, own.userData!!).invoke(ended) as SpaceState2.Ended
        assertFalse(hidden.showFollowHostButton)
    }

    private fun participant(userId: Long): AudioSpaceParticipant {
        val user = TwitterUser.TwitterUserBuilder().setUserId(userId).setName("Host")
            .setProfileImageUrl("https://example.com/host.png").build()
        // The participant id is derived from the user id, for example p7, so the two participants
        // never share an id.
        return AudioSpaceParticipant("p$userId", false, false, null, user)
    }
}
