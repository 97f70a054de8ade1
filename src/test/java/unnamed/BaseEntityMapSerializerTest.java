/*
 * Checks that a stored page survives a round trip through ByteSerializer with its rich texts
 * intact: the text, the flags and the range recorded for each entity. One hashtag is put in the
 * entity map and another is left out, so lookups of both cases are covered.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseEntityMapSerializerTest {

    @Test
    public void aStoredPageReadsBackItsRichTextsWithEachEntitysRange() {
        HashTag hashtag = new HashTag.Builder().setText("news").setStart(0).setEnd(5).build();
        HashTag other = new HashTag.Builder().setText("other").setStart(6).setEnd(12).build();
        BaseEntityMap<RangedEntity> text = new BaseEntityMap.Builder<RangedEntity>().setText("#news today")
                .setEntities(Collections.singletonMap(hashtag, new Range2(0, 5))).setFlags(1).build();
        StoredPage page = new StoredPage.Builder().setKey("page").setVersion(2).setPrimaryData(text)
                .setSecondaryData(BaseEntityMap.EMPTY).build();

        StoredPage read = ByteSerializer.fromBytes(ByteSerializer.serialize(page, StoredPage.SERIALIZER), StoredPage.SERIALIZER);

        assertEquals(text, read.primaryData);
        assertEquals("#news today", read.primaryData.getText());
        assertEquals(1, read.primaryData.getFlags());
        assertEquals(0, read.primaryData.getStart(hashtag));
        assertEquals(5, read.primaryData.getEnd(hashtag));
        // The hashtag that was never put in the map reports -1 as its start.
        assertEquals(-1, read.primaryData.getStart(other));
        assertEquals(BaseEntityMap.EMPTY, read.secondaryData);
    }
}
