/*
 * Extends a TrackSpec with a timestamp in milliseconds and a TimelineEntry, built through
 * StickerBuilder and serialized through StickerSerializer. The builder collects both values, and
 * the private constructor copies them through static accessors. The serializer writes the parent
 * fields, then the timestamp, then the entry, and reads them back in that same order.
 */
package unnamed;

import java.io.IOException;

public class StickerAttachment extends TrackSpec {
    public static final ObjectSerializer<StickerAttachment> SERIALIZER = new StickerSerializer();
    public final TimelineEntry metadata;
    public final long timestampMs;

    private StickerAttachment(StickerBuilder builder) {
        super(builder);
        this.timestampMs = StickerBuilder.getTimestamp(builder);
        this.metadata = StickerBuilder.getMetadata(builder);
    }

    private boolean equalsFields(StickerAttachment stickerData) {
        // Equality adds only the timestamp to the parent's check and ignores metadata; hashCode
        // combines the same two parts, so equal objects hash alike.
        return super.equals(stickerData) && this.timestampMs == stickerData.timestampMs;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof StickerAttachment) && equalsFields((StickerAttachment) obj));
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.STICKER;
    }

    @Override
    public int hashCode() {
        return ObjectUtils.combine(super.hashCode(), this.timestampMs);
    }

    @Override
    public boolean hasRange() {
        // Returns true for every sticker, whatever its fields hold.
        return true;
    }

    public static final class StickerBuilder extends TrackSpecBuilder<StickerAttachment, StickerBuilder> {
        private TimelineEntry metadata;
        private long timestamp;

        static TimelineEntry getMetadata(StickerBuilder builder) {
            return builder.metadata;
        }

        static long getTimestamp(StickerBuilder builder) {
            return builder.timestamp;
        }

        @Override
        public boolean hasTimestamp() {
            // A timestamp of 0 counts as unset, so an explicit 0 cannot be told apart from no
            // value.
            return this.timestamp != 0;
        }

        @Override
        protected StickerAttachment createObject() {
            return new StickerAttachment(this);
        }

        public StickerBuilder setMetadata(TimelineEntry metadata) {
            this.metadata = metadata;
            return this;
        }

        public StickerBuilder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }
    }

    protected static class StickerSerializer extends TrackSpecSerializer<StickerAttachment, StickerBuilder> {
        public StickerSerializer() {
        }

        @Override
        protected StickerBuilder createBuilder() {
            return new StickerBuilder();
        }

        @Override
        protected void deserializeFields(Input input, StickerBuilder stickerBuilder, int i) throws IOException, ClassNotFoundException {
            super.deserializeFields(input, stickerBuilder, i);
            stickerBuilder.setTimestamp(input.readLong());
            stickerBuilder.setMetadata((TimelineEntry) input.readObject(TimelineEntry.SERIALIZER));
        }

        @Override
        public void serializeFields(Output output, StickerAttachment stickerData) throws IOException {
            super.serializeFields(output, stickerData);
            output.writeLong(stickerData.timestampMs);
            output.writeObject(stickerData.metadata, TimelineEntry.SERIALIZER);
        }
    }
}
