/*
 * Builds ListMetadata through its builder, round-trips it through ListMetadata.SERIALIZER, and
 * checks that buildOrNull gives null when no name is set.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;

public class ListMetadataSerializerTest {

    @Test
    public void storedListMetadataReadsBackThroughItsBuilder() {
        ListMetadata metadata = new ListMetadata.ListMetadataBuilder().setName("friends").setEnabled(true)
                .setDescription("close ones").setVisible(false).setUsers(Collections.emptyList()).buildOrNull();

        ListMetadata read = ByteSerializer.fromBytes(ByteSerializer.serialize(metadata, ListMetadata.SERIALIZER),
                ListMetadata.SERIALIZER);

        assertEquals("friends", read.name);
        assertTrue(read.enabled);
        assertEquals("close ones", read.description);
        assertFalse(read.visible);
        assertTrue(read.users.isEmpty());
    }

    @Test
    public void aBuilderWithoutItsNameMakesNoList() {
        // Users are set but the name is not, which makes buildOrNull return null.
        assertNull(new ListMetadata.ListMetadataBuilder().setUsers(Collections.emptyList()).buildOrNull());
    }
}
