/*
 * Round-trips a ScribeAssociation2 through its SERIALIZER, then reads the null written after it
 * from the same Input.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ScribeAssociationSerializerTest {

    @Test
    public void associationReadsBackWhatItsSerializerWrote() throws Exception {
        // 1L << 40 is 1099511627776, beyond int range, so the item id shows that the long is not
        // cut down to an int.
        ScribeAssociation2 association = new ScribeAssociation2().setPage("home").setSection("timeline")
                .setComponent(6).setItemId(1L << 40).setItemType(5);
        CompactProtocolWriter output = new CompactProtocolWriter();
        output.writeObject(association, ScribeAssociation2.SERIALIZER).writeObject(null, ScribeAssociation2.SERIALIZER);

        Input input = new Input(output.toByteArray());
        ScribeAssociation2 read = ScribeAssociation2.SERIALIZER.deserialize(input);
        // Page and section come back joined by a colon as the prefix, the int component 6 comes
        // back as the string "6", and the unset element reads as null.
        assertEquals("home:timeline", read.getPrefix());
        assertEquals("6", read.getComponent());
        assertNull(read.getElement());
        assertEquals(1L << 40, read.getItemId());
        assertEquals(5, read.getItemType());
        assertNull(ScribeAssociation2.SERIALIZER.deserialize(input));
    }
}
