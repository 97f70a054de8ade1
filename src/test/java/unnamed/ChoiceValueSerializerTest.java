/*
 * Checks that a choice value with null text survives a byte round trip through its own serializer
 * and keeps its position and enabled flag.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChoiceValueSerializerTest {

    @Test
    public void aStoredChoiceWithoutTextReadsBack() {
        // The last two constructor arguments are null, so the serializer must write and read
        // absent values.
        ChoiceValue read = ByteSerializer.fromBytes(
                ByteSerializer.serialize(new ChoiceValue(2, true, null, null), ChoiceValue.SERIALIZER), ChoiceValue.SERIALIZER);

        assertEquals(2, read.position);
        assertTrue(read.enabled);
        assertNull(read.text);
    }
}
