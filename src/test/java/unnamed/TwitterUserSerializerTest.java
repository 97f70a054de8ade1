/*
 * Round-trips users through their byte serializer and checks that the copy read back equals the
 * one written. This covers nested tip-jar settings, service levels and nullable Boolean flags. It
 * also checks values derived from stored fields: the friendship bits for following and
 * followed-by, the default-profile-image test on the URL, and the display name when no name is
 * set.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TwitterUserSerializerTest {

    private static TwitterUser readBack(TwitterUser user) {
        return ByteSerializer.fromBytes(ByteSerializer.serialize(user, TwitterUser.SERIALIZER), TwitterUser.SERIALIZER);
    }

    @Test
    public void aStoredUserReadsBackWithItsModelsAndFlags() {
        TwitterUser user = new TwitterUser.TwitterUserBuilder().setUserId(42).setName("Jane").setUsername("jane")
                .setProfileImageUrl("https://example.com/sticky/default_profile_images/a.png")
                .setProfileDescription(new AttributeMap("hello"))
                .setFollowersCount(7).setFollowing(true).setFollowedBy(false)
                .setTipJarSettings(new TipJarSettings.Builder().setHandleVenmo("jane-v").setIsEnabled(true).build())
                .setAdvertiserAccountServiceLevels(Collections.singletonList(
                        new AccountServiceLevel.Builder().setName("basic").build()))
                .setHasNftAvatar(Boolean.TRUE).setIsActiveCreator(Boolean.TRUE).build();

        TwitterUser read = readBack(user);

        assertEquals(user, read);
        assertEquals("jane-v", read.tipJarSettings.handleVenmo);
        assertTrue(read.tipJarSettings.isEnabled);
        // Bit 1 is expected from following=true, and bit 2 stays clear because followedBy=false.
        assertEquals(1, read.friendship & 1);
        assertEquals(0, read.friendship & 2);
        // The URL contains the default profile images path, which hasDefaultProfileImage is
        // expected to detect.
        assertTrue(read.hasDefaultProfileImage());
        assertEquals(Boolean.TRUE, read.isActiveCreator);
        assertNull(read.isTrustedFriendsListMember);

        // isActiveCreator is written last and only when set: a user without it reads back without it.
        TwitterUser plain = readBack(new TwitterUser.TwitterUserBuilder().setUserId(43).setUsername("joe").build());
        assertNull(plain.isActiveCreator);
        // With no name set, the display name is expected to fall back to the username.
        assertEquals("joe", plain.getDisplayName());
    }
}
