/*
 * Writes a Community2 with rules, invites, join actions, a banner and a viewer relationship
 * through Community2.SERIALIZER2 and checks that each reads back. It also reads bytes that end
 * before the relationship and expects that field null.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

class CommunitySerializerTest {

    /**
     * Only the relationship varies between calls; the strings Closed and Member are expected to
     * read back as AccessLevel2.CLOSED and CommunityRole.MEMBER.
     */
    private fun community(relationship: UserCommunityRelationship?) = Community2(
        "7", "Closed", Date(1_600_000_000_000L), "blue", "Gardeners", "Member",
        CommunityActions(CommunityJoinAction(CommunityJoinAction.Reason.ViewerIsMember)),
        null, null,
        SizedImageKey.SizedImageKeyBuilder().setName("banner").setWidth(600).setHeight(200).build(),
        null, null, "Plants", 120L, emptyList(), 2L,
        listOf(CommunityRule("r1", "Be kind", null), CommunityRule("r2", "No spam", "Ads get removed")),
        CommunityInvites.Invited(3), relationship
    )

    @Test
    fun aStoredCommunityReadsBackWithItsRulesInvitesAndActions() {
        val relationship = UserCommunityRelationship(
            UserCommunityActions(), null, ModerationState.Restricted(CommunityRule("r2", "No spam", null))
        )
        val bytes = ByteSerializer.serialize(community(relationship), Community2.SERIALIZER2)
        val read = ByteSerializer.fromBytes(bytes, Community2.SERIALIZER2)

        assertEquals(listOf("Be kind", "No spam"), read.rules.map { it.title })
        assertEquals(3, (read.invites as CommunityInvites.Invited).position)
        assertTrue(read.actions!!.joinAction.hasReason(CommunityJoinAction.Reason.ViewerIsMember))
        assertEquals(600, read.effectiveBannerMedia!!.width)
        assertEquals(AccessLevel2.CLOSED, read.accessType)
        assertEquals(CommunityRole.MEMBER, read.roleType)
        // The restricting rule has no description here, unlike rule r2 in the list, so only its id
        // is checked.
        assertEquals("r2", (read.viewerRelationship!!.moderationState as ModerationState.Restricted).rule!!.id)

        // Data stored before the viewer's relationship was added ends before it, and still reads.
        val older = ByteSerializer.serialize(community(null), Community2.SERIALIZER2)
        // Only the last byte is dropped, which the test takes to be all the null relationship
        // occupies; the reader must then stop cleanly and leave that field null.
        val readOlder = ByteSerializer.fromBytes(older.copyOf(older.size - 1), Community2.SERIALIZER2)
        assertEquals("Gardeners", readOlder.name)
        assertNull(readOlder.viewerRelationship)
    }
}
