/*
 * Round-trips user settings through their serializer and checks the fields set on the builder and
 * a phone number left null. It also checks derived answers: ads personalization turned off reads
 * as opted out, while low-quality filtering stays off. A builder seeded from the settings read
 * back then changes only the phone number and keeps the rest.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.twitter.util.user.UserIdentifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserSettingsSerializerTest {

    @Test
    public void storedSettingsReadBackAndAChangedCopyKeepsTheRest() {
        UserSettings.Builder builder = new UserSettings.Builder();
        builder.owner = UserIdentifier.fromId(42L);
        builder.username = "someone";
        builder.isProtected = true;
        builder.nsfwFilterEnabled = true;
        builder.ssoConnections.add(new SsoConnection("7", SsoProvider.GOOGLE, null));
        // Most fields are set directly on the builder; only ads personalization goes through a
        // setter.
        UserSettings settings = builder.setAdsPersonalization(false).build();

        UserSettings read = ByteSerializer.deserialize(ByteSerializer.serialize(settings, UserSettings.SERIALIZER), UserSettings.SERIALIZER);

        assertEquals(UserIdentifier.fromId(42L), read.getOwner());
        assertEquals("someone", read.username);
        assertNull(read.formattedPhoneNumber);
        assertTrue(read.isProtected);
        assertTrue(read.nsfwFilterEnabled);
        assertTrue(read.isOptedOut());
        assertFalse(read.shouldFilterLowQuality());
        assertEquals(settings.ssoConnections, read.ssoConnections);

        UserSettings changed = new UserSettings.Builder(read).setPhoneNumber("+1 555").build();
        // The formatted number is expected to be the input exactly as given.
        assertEquals("+1 555", changed.formattedPhoneNumber);
        assertEquals("someone", changed.username);
        assertTrue(changed.isProtected);
    }
}
