/*
 * Checks how an AudioSpaceParticipant becomes a RoomUserItem for the speaker role. The user id,
 * name and profile image come from its TwitterUser. An earlier item passed in with the same user
 * id supplies the talking and muted state.
 */
package unnamed

import com.twitter.rooms.model.helpers.RoomUserItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoomParticipantsTest {

    @Test
    fun aSpeakersRowTakesTheUsersIdNameAndImageAndKeepsAnEarlierEntrysState() {
        val user = TwitterUser.TwitterUserBuilder().setUserId(42).setName("Jane").setUsername("jane")
            .setProfileImageUrl("https://example.com/jane.png").build()
        val participant = AudioSpaceParticipant("p42", false, true, null, user)

        val fresh = participant.createUserItem(SpaceParticipantRole.SPEAKER, roomId = "room")
        // The numeric user id 42 comes back as the string "42", the same string that the earlier
        // item below is built with.
        assertEquals("42", fresh.twitterUserId)
        assertEquals("Jane", fresh.displayName)
        assertEquals("https://example.com/jane.png", fresh.profileImageUrl)
        // No earlier entry: muted by a guest counts as locally muted.
        assertTrue(fresh.isLocallyMuted)

        val earlier = RoomUserItem("42", isTalking = true, isLocallyMuted = false)
        val again = participant.createUserItem(SpaceParticipantRole.SPEAKER, setOf(earlier), "room")
        assertTrue(again.isTalking)
        // The earlier item's false wins over the true that a fresh item gets.
        assertEquals(false, again.isLocallyMuted)
    }
}
