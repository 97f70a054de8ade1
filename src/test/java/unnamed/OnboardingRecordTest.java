/*
 * Checks two things. A SerializedPayload written and read through SerializableRecord3's serializer
 * keeps its base fields, its own fields and its callback entities. DateRangeValidator passes dates
 * inside its DateInterval and gives a distinct label to dates on either side of it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Collections;

import org.junit.Test;

/** The onboarding records: their saved form through the records' registry, and the date step's range check. */
public class OnboardingRecordTest {

    @Test
    public void aSavedRecordReadsBackWithItsBaseAndOwnFields() throws Exception {
        // Each UiLink wraps a fresh DataLink; owner and target are compared with equals after the
        // trip, while the primary tag is checked only by its linkId.
        UiLink owner = new UiLink(new DataLink(), "owner");
        UiLink target = new UiLink(new DataLink(), "target");
        ScribeCallback callback = new ScribeCallback(CallbackTriggerType.CLICK, "https://example.com/cb",
                new ScribeConfig.Builder().setName("item").setJson("{}").build());
        SerializedPayload payload = new SerializedPayload.PayloadBuilder().setOwner(owner).setTarget(target)
                .setLabel("label").setPrimaryTag(new UiLink(new DataLink(), "next")).setVersion(3)
                .setEntities(Collections.singletonList(callback)).build();

        // The base type's serializer both writes and reads, and hands back a SerializableRecord3,
        // which the cast below expects to be a SerializedPayload.
        SerializableRecord3 read = ByteSerializer.deserialize(
                ByteSerializer.serialize(payload, SerializableRecord3.SERIALIZER), SerializableRecord3.SERIALIZER);

        SerializedPayload readPayload = (SerializedPayload) read;
        assertEquals(owner, readPayload.owner);
        assertEquals(target, readPayload.target);
        assertEquals("label", readPayload.label);
        assertEquals("next", read.getPrimaryTag().linkId);
        // The builder never set a secondary tag, so it reads back as null.
        assertNull(read.getSecondaryTag());
        assertEquals(3, read.getVersion());
        ScribeCallback readCallback = read.getEntities().get(0);
        assertEquals(CallbackTriggerType.CLICK, readCallback.getTrigger());
        assertEquals("https://example.com/cb", readCallback.getEndpoint());
        assertEquals("item", readCallback.getScribeConfig().name);
        // The read record's "step" entity is a PayloadEntity whose input carries the target link
        // given to the builder.
        assertEquals("target", ((PayloadEntity) read.findEntity("step")).getInput().target.linkId);
    }

    @Test
    public void theDateStepRejectsDatesOutsideItsValidInterval() {
        // Month 0 appears in the minimum, so months count from 0 here: (2010, 11, 31) is the last
        // day of 2010.
        DateInterval valid = new DateInterval.Builder().withMin(DateValue.of(1990, 0, 1))
                .withMax(DateValue.of(2010, 11, 31)).build();
        // The first label goes with dates past the maximum, the second with dates before the
        // minimum.
        DateRangeValidator validator = new DateRangeValidator(valid, "too late", "too early");

        // The maximum itself passes, with the same type 2 that the mid-interval date below gets.
        assertEquals(2, validator.apply(DateValue.of(2010, 11, 31)).type);
        // One day past the maximum is too late; on the next line, one day before the minimum is
        // too early.
        assertEquals("too late", validator.apply(DateValue.of(2011, 0, 1)).label);
        assertEquals("too early", validator.apply(DateValue.of(1989, 11, 31)).label);
        assertEquals(2, validator.apply(DateValue.of(2000, 5, 15)).type);
    }
}
