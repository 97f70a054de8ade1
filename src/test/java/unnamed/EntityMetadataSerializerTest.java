/*
 * Round-trips entity metadata holding a link, a hashtag and a mention through
 * EntityMetadata.SERIALIZER and checks each kind in its typed list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EntityMetadataSerializerTest {

    @Test
    public void eachKindReadsBackThroughTheSpanRegistryAndARemovedLinkGoes() {
        ButtonEntity link = new ButtonEntity.Builder().setUrl("https://t.co/x").setExpandedUrl("https://example.com")
                .setDisplayUrl("example.com").setStart(20).setEnd(43).build();
        ImageEntity mention = new ImageEntity.MentionEntityBuilder().setUserId(12).setScreenName("jack")
                .setName("Jack").setStart(0).setEnd(5).build();
        HashTag hashtag = new HashTag.Builder().setText("news").setStart(6).setEnd(11).build();
        EntityMetadata metadata = new EntityMetadata.Builder().addEntities(Arrays.asList(link, hashtag, mention)).build();

        EntityMetadata read = EntityMetadata.deserialize(ByteSerializer.serialize(metadata, EntityMetadata.SERIALIZER));

        assertEquals(metadata, read);
        assertEquals("jack", read.mentions.get(0).screenName);
        assertEquals("https://example.com", read.urls.get(0).expandedUrl);
        // Added as link, hashtag, mention, the entities are expected back by start offset instead:
        // mention at 0, hashtag at 6, link at 20.
        assertEquals(Arrays.<SpanEntity>asList(mention, hashtag, link), EntityMetadata.entitiesOf(read));
        // A builder seeded from the read metadata drops the link on remove, leaving no URLs.
        assertFalse(new EntityMetadata.Builder(read).remove(link).build().hasUrls());
    }
}
