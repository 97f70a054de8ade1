/*
 * Wraps a single long sticker id that is built only through StickerIdBuilder. It can be written to
 * a binary Output by the nested serializer, or as a JSON object with one sticker_id field. equals
 * and hashCode depend only on the id, so two instances holding the same number act as the same map
 * key.
 */
package unnamed;

import java.io.IOException;
import com.fasterxml.jackson.core.JsonGenerator;

public class StickerId {
    /**
     * Shared serializer instance; its write and read steps each handle exactly one long and must
     * stay symmetric.
     */
    public static final unnamed.Serializer<StickerId, StickerIdBuilder> serializer = new StickerIdSerializer();
    public final long stickerId;

    private static class StickerIdSerializer extends unnamed.Serializer<StickerId, StickerIdBuilder> {

        @Override
        protected StickerIdBuilder createBuilder() {
            return new StickerIdBuilder();
        }

        @Override
        protected void serializeField(Output output, StickerId object) throws IOException {
            output.writeLong(object.stickerId);
        }

        @Override
        protected void deserializeField(Input input, StickerIdBuilder builder, int i) throws IOException {
            // The field index i is not consulted; the single long read here is the one that
            // serializeField writes.
            long stickerId = input.readLong();
            builder.setStickerId(stickerId);
        }
    }

    public static final class StickerIdBuilder extends unnamed.Builder<StickerId> {
        /**
         * Stays 0 if setStickerId is never called before createInstance.
         */
        private long stickerId;

        public StickerIdBuilder setStickerId(long stickerId) {
            this.stickerId = stickerId;
            return this;
        }

        @Override
        protected StickerId createInstance() {
            return new StickerId(this);
        }
    }

    private StickerId(StickerIdBuilder builder) {
        this.stickerId = builder.stickerId;
    }

    public boolean isSameId(StickerId that) {
        // Identical references match at once, null never matches, and otherwise the two longs are
        // compared.
        return this == that || (that != null && ObjectUtils.equalLongs(this.stickerId, that.stickerId));
    }

    /**
     * Writes a one-field object; an id of 42 gives {"sticker_id":42}.
     */
    public void serialize(JsonGenerator gen) throws IOException {
        gen.writeStartObject();
        gen.writeNumberField("sticker_id", this.stickerId);
        gen.writeEndObject();
    }

    @Override
    public boolean equals(Object o) {
        return this == o || ((o instanceof StickerId) && isSameId((StickerId) o));
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hashLong(this.stickerId);
    }
}
