/*
 * Checks the compact binary layout that CompactProtocolWriter writes and Input reads. A present
 * object is written as its serializer's version and fields, and a null as one null mark. A
 * builder-backed Timestamp round-trips, yet reads a -1 value as null. A base-class serializer
 * writes two leading values before the object.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObjectSerializerTest {

    @Test
    public void objectsAreWrittenAsTheNullMarkOrTheirVersionAndFields() throws Exception {
        CompactProtocolWriter writer = new CompactProtocolWriter();
        Serializer2<CaptureVideoScribeMetadata> metadata = CaptureVideoScribeMetadata.CaptureVideoScribeMetadataSerializer.INSTANCE;
        // writeObject returns the writer, so both entries share one buffer, the metadata first and
        // the null after it.
        writer.writeObject(new CaptureVideoScribeMetadata(true), metadata).writeObject(null, metadata);

        // Read raw, the layout shows: version 1, then the single boolean field, then the null mark
        // for the second entry.
        Input raw = new Input(writer.toByteArray());
        assertEquals(1, raw.readVersion());
        assertTrue(raw.readBoolean());
        assertTrue(raw.readNull());
        // A fresh Input starts again at the first byte, because the raw one has already consumed
        // the buffer.
        Input input = new Input(writer.toByteArray());
        assertEquals(new CaptureVideoScribeMetadata(true), input.readObject(metadata));
        assertNull(input.readObject(metadata));
    }

    @Test
    public void builderSerializersBuildWhatTheyReadAndInvalidDataReadsAsNull() {
        Timestamp timestamp = new Timestamp.TimestampBuilder().setTimestamp(1234567890123L).build();
        assertEquals(timestamp, ByteSerializer.deserialize(ByteSerializer.serialize(timestamp, Timestamp.SERIALIZER), Timestamp.SERIALIZER));

        // Version 0 and then -1 as the long, written by hand; the Timestamp serializer reads these
        // bytes as null.
        byte[] unset = new CompactProtocolWriter().writeVersion(0).writeLong(-1).toByteArray();
        assertNull(ByteSerializer.deserialize(unset, Timestamp.SERIALIZER));
    }

    @Test
    public void baseClassSerializersWriteTheSubtypesPlaceThenTheObject() throws Exception {
        LiveEventAttribution attribution = new LiveEventAttribution.Builder("by").setUrl("https://example.com").build();
        byte[] bytes = ByteSerializer.serialize(attribution, LiveEventAttribution.SERIALIZER);

        Input input = new Input(bytes);
        // The version and an int, both 0, come before the attribution's own fields; the test's
        // name reads the int as the subtype's place.
        assertEquals(0, input.readVersion());
        assertEquals(0, input.readInt());
        assertEquals(attribution, ByteSerializer.deserialize(bytes, LiveEventAttribution.SERIALIZER));
    }
}
