/*
 * Round-trips InputAction through InputAction.SERIALIZER with different input data and checks the
 * data comes back as its own subtype.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class InputActionSerializerTest {

    /**
     * Serializes and reads back in one step; every case here goes through it.
     */
    private static InputAction roundTrip(InputAction action) {
        return ByteSerializer.deserialize(ByteSerializer.serialize(action, InputAction.SERIALIZER), InputAction.SERIALIZER);
    }

    @Test
    public void inputDataKeepsItsKindAndFieldsThroughTheRegistry() {
        UiLink link = new UiLink(new LinkSource(), "next_link");
        // The raw phone is left null, so the contact must survive a null field and still compare
        // equal.
        ContactInput contact = new ContactInput.Builder().setCountryCode("DE").setEmail("a@b.c").setPhoneRaw(null)
                .setSource("signup").setTimestamp(42L).build();
        InputAction read = roundTrip(new InputAction(link, contact));
        assertEquals(link, read.uiLink);
        assertTrue(read.inputData instanceof ContactInput);
        assertEquals("a@b.c", ((ContactInput) read.inputData).email);
        assertEquals(42L, ((ContactInput) read.inputData).timestamp);
        assertEquals(contact, read.inputData);

        ToggleOptions options = new ToggleOptions.OptionsBuilder().enabled(true).visible(false).build();
        ToggleOptions readOptions = (ToggleOptions) roundTrip(new InputAction(link, options)).inputData;
        assertTrue(readOptions.enabled);
        assertEquals(false, readOptions.visible);

        // An action built without input data must read back with its input data still null.
        assertNull(roundTrip(new InputAction(link)).inputData);
    }
}
