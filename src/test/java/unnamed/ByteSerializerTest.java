/*
 * Checks that ByteSerializer writes an object through a serializer and reads it back. A null
 * object, null bytes, and a single stray byte must each come back as null.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ByteSerializerTest {

    /**
     * Writes the first element as a string and the second as an int, so only a numeric second
     * element can be serialized.
     */
    private static final Serializer2<String[]> PAIR = new Serializer2<String[]>() {
        @Override
        public void serialize(Output<?> output, String[] value) {
            output.writeString(value[0]).writeInt(Integer.parseInt(value[1]));
        }

        @Override
        public String[] deserialize(Input input) throws IOException {
            return new String[] {input.readString(), String.valueOf(input.readInt())};
        }
    };

    @Test
    public void objectsReadBackFromTheirBytesAndNothingReadsAsNull() {
        byte[] bytes = ByteSerializer.serialize(new String[] {"name", "42"}, PAIR);

        assertArrayEquals(new String[] {"name", "42"}, ByteSerializer.deserialize(bytes, PAIR));
        assertNull(ByteSerializer.serialize(null, PAIR));
        assertNull(ByteSerializer.deserialize(null, PAIR));
        assertNull(ByteSerializer.deserialize(new byte[] {1}, PAIR));
    }
}
