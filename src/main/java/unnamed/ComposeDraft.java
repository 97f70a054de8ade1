/*
 * Immutable record of a compose draft's display and state fields, built through its nested Builder
 * and saved by a versioned serializer. The Builder collects values through chained setters, and
 * the private constructor copies each one into a public final field through the Builder's static
 * accessors, so values never set arrive as null, false or 0. The Serializer writes every field in
 * a fixed order. On read it walks the same order, skips slots that older data versions carried,
 * and leaves fields missing from version 1 data at their Builder defaults. Reads and writes must
 * stay aligned field by field.
 */
package unnamed;

import java.io.IOException;

public class ComposeDraft {

    /**
     * Shared serializer instance; both serialize and deserialize rely on the exact field order in
     * the nested Serializer, so a new field needs a write and a matching read at the same
     * position.
     */
    public static final Serializer2<ComposeDraft> SERIALIZER = new Serializer();

    /**
     * Null when the builder never received a visibility; only deserialize puts PUBLIC in place of
     * a missing value, so drafts built directly in code can still carry null.
     */
    public final DraftVisibility visibility;

    public final boolean starred;

    public final DraftAttachments attachments;

    /**
     * Stays null for version 1 data, because deserialize returns before reading location and every
     * field after it.
     */
    public final DraftLocation location;

    public final DraftOwner owner;

    public final DataRecord extra;

    public final DraftMeta meta;

    public final long count;

    public final long durationMs;

    public final String id;

    public final String label;

    public final String subtitle;

    public final String header;

    public final long timestampMs;

    public final boolean pinned;

    public final boolean hidden;

    public final boolean pending;

    public final boolean archived;

    public final String title;

    /**
     * Decides isPlayable; it may be null, in which case the draft is not playable.
     */
    public final PromotedTweetInfo promotedInfo;

    public final DraftSource source;

    public final StringWrapper text;

    public final String displayText;

    public final int position;

    /**
     * Copies each builder value once; the order of these assignments does not matter because each
     * reads its own builder field, unlike the serializer's order, which does.
     */
    private ComposeDraft(ComposeDraft.Builder builder) {
        timestampMs = ComposeDraft.Builder.getTimestampMs(builder);
        id = ComposeDraft.Builder.getId(builder);
        pinned = ComposeDraft.Builder.isPinned(builder);
        archived = ComposeDraft.Builder.isArchived(builder);
        hidden = ComposeDraft.Builder.isHidden(builder);
        title = ComposeDraft.Builder.getTitle(builder);
        subtitle = ComposeDraft.Builder.getSubtitle(builder);
        header = ComposeDraft.Builder.getHeader(builder);
        starred = ComposeDraft.Builder.isStarred(builder);
        displayText = ComposeDraft.Builder.getDisplayText(builder);
        position = ComposeDraft.Builder.getPosition(builder);
        label = ComposeDraft.Builder.getLabel(builder);
        attachments = ComposeDraft.Builder.getAttachments(builder);
        promotedInfo = ComposeDraft.Builder.getPromotedInfo(builder);
        owner = ComposeDraft.Builder.getOwner(builder);
        count = ComposeDraft.Builder.getCount(builder);
        location = ComposeDraft.Builder.getLocation(builder);
        pending = ComposeDraft.Builder.isPending(builder);
        durationMs = ComposeDraft.Builder.getDurationMs(builder);
        extra = ComposeDraft.Builder.getExtra(builder);
        meta = ComposeDraft.Builder.getMeta(builder);
        source = ComposeDraft.Builder.getSource(builder);
        text = ComposeDraft.Builder.getText(builder);
        visibility = ComposeDraft.Builder.getVisibility(builder);
    }

    /**
     * Checks promotedInfo for null first, so a draft without promoted info reports false instead
     * of throwing.
     */
    public boolean isPlayable() {
        return promotedInfo != null && promotedInfo.isPlayable();
    }

    /**
     * Mutable collector for every draft field; setters return this for chaining, and fields never
     * set keep Java defaults (null, false, 0), which pass straight into the draft. The static
     * accessors at the bottom hand each private field to the draft's constructor.
     */
    public static final class Builder extends unnamed.Builder<ComposeDraft> {

        private DraftVisibility visibility;

        public Builder setAttachments(DraftAttachments attachments) {
            this.attachments = attachments;
            return this;
        }

        public Builder setPinned(boolean pinned) {
            this.pinned = pinned;
            return this;
        }

        public Builder setLocation(DraftLocation location) {
            this.location = location;
            return this;
        }

        public Builder setMeta(DraftMeta meta) {
            this.meta = meta;
            return this;
        }

        private DraftMeta meta;

        public Builder setExtra(DataRecord extra) {
            this.extra = extra;
            return this;
        }

        public Builder setDisplayText(String displayText) {
            this.displayText = displayText;
            return this;
        }

        public Builder setHeader(String header) {
            this.header = header;
            return this;
        }

        public Builder setOwner(DraftOwner owner) {
            this.owner = owner;
            return this;
        }

        public Builder setTimestampMs(long timestampMs) {
            this.timestampMs = timestampMs;
            return this;
        }

        public Builder setPending(boolean pending) {
            this.pending = pending;
            return this;
        }

        public Builder setArchived(boolean archived) {
            this.archived = archived;
            return this;
        }

        public Builder setHidden(boolean hidden) {
            this.hidden = hidden;
            return this;
        }

        public Builder setStarred(boolean starred) {
            this.starred = starred;
            return this;
        }


        public Builder setText(StringWrapper text) {
            this.text = text;
            return this;
        }

        public Builder setSource(DraftSource source) {
            this.source = source;
            return this;
        }

        public Builder setVisibility(DraftVisibility visibility) {
            this.visibility = visibility;
            return this;
        }

        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        /**
         * The value set here alone decides the built draft's isPlayable result.
         */
        public Builder setPromotedInfo(PromotedTweetInfo info) {
            promotedInfo = info;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setCount(long count) {
            this.count = count;
            return this;
        }

        public Builder setDurationMs(long durationMs) {
            this.durationMs = durationMs;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        private long timestampMs;

        private String id;

        private boolean pinned;

        private boolean archived;

        private boolean hidden;

        private String title;

        private String subtitle;

        private String header;

        private boolean starred;

        private String displayText;

        private int position;

        private String label;

        private DraftAttachments attachments;

        private PromotedTweetInfo promotedInfo;

        private DraftOwner owner;

        private long count;

        private DraftLocation location;

        private boolean pending;

        private long durationMs;

        private DataRecord extra;

        private DraftSource source;

        private StringWrapper text;

        /**
         * Each call makes a new draft from the builder's values at that moment; the draft's fields
         * are final, so later setter calls do not change a draft already created.
         */
        @Override
        protected ComposeDraft createInstance() {
            return new ComposeDraft(this);
        }

        static long getTimestampMs(Builder b) {
            return b.timestampMs;
        }

        static String getId(Builder b) {
            return b.id;
        }

        static boolean isPinned(Builder b) {
            return b.pinned;
        }

        static boolean isArchived(Builder b) {
            return b.archived;
        }

        static boolean isHidden(Builder b) {
            return b.hidden;
        }

        static String getTitle(Builder b) {
            return b.title;
        }

        static String getSubtitle(Builder b) {
            return b.subtitle;
        }

        static String getHeader(Builder b) {
            return b.header;
        }

        static boolean isStarred(Builder b) {
            return b.starred;
        }

        static String getDisplayText(Builder b) {
            return b.displayText;
        }

        static int getPosition(Builder b) {
            return b.position;
        }

        static String getLabel(Builder b) {
            return b.label;
        }

        static DraftAttachments getAttachments(Builder b) {
            return b.attachments;
        }

        static PromotedTweetInfo getPromotedInfo(Builder b) {
            return b.promotedInfo;
        }

        static DraftOwner getOwner(Builder b) {
            return b.owner;
        }

        static long getCount(Builder b) {
            return b.count;
        }

        static DraftLocation getLocation(Builder b) {
            return b.location;
        }

        static boolean isPending(Builder b) {
            return b.pending;
        }

        static long getDurationMs(Builder b) {
            return b.durationMs;
        }

        static DataRecord getExtra(Builder b) {
            return b.extra;
        }

        static DraftMeta getMeta(Builder b) {
            return b.meta;
        }

        static DraftSource getSource(Builder b) {
            return b.source;
        }

        static StringWrapper getText(Builder b) {
            return b.text;
        }

        static DraftVisibility getVisibility(Builder b) {
            return b.visibility;
        }
    }

    /**
     * Versioned serializer for drafts; the base class is given 12, the highest version that
     * deserialize reads without skipping anything, and createBuilder supplies the empty builder
     * that deserialize fills.
     */
    private static class Serializer extends unnamed.Serializer<ComposeDraft, ComposeDraft.Builder> {

        protected Serializer() {
            super(12);
        }

        @Override
        protected ComposeDraft.Builder createBuilder() {
            return new ComposeDraft.Builder();
        }

        /**
         * Writes all 24 fields in a fixed order with no skipped slots, which is the version 12
         * layout; deserialize reads the same sequence, so moving any write here without moving the
         * matching read shifts every field after it.
         */
        @Override
        protected void serialize(Output output, ComposeDraft draft) throws IOException {
            // Nested objects go through their own serializers and visibility through an enum
            // serializer from DisplayTypeSerializer; each read in deserialize must use the same
            // serializer as the write.
            output.writeLong(draft.timestampMs)
                    .writeString(draft.id)
                    .writeString(draft.subtitle)
                    .writeString(draft.header)
                    .writeBoolean(draft.pinned)
                    .writeBoolean(draft.archived)
                    .writeBoolean(draft.hidden)
                    .writeString(draft.title)
                    .writeBoolean(draft.starred)
                    .writeString(draft.displayText)
                    .writeInt(draft.position)
                    .writeString(draft.label)
                    .writeObject(draft.attachments, DraftAttachments.SERIALIZER)
                    .writeObject(draft.promotedInfo, PromotedTweetInfo.SERIALIZER)
                    .writeObject(draft.owner, DraftOwner.SERIALIZER)
                    .writeLong(draft.count)
                    .writeObject(draft.location, DraftLocation.SERIALIZER)
                    .writeBoolean(draft.pending)
                    .writeLong(draft.durationMs)
                    .writeObject(draft.extra, DataRecord.SERIALIZER)
                    .writeObject(draft.meta, DraftMeta.SERIALIZER)
                    .writeObject(draft.source, DraftSource.SERIALIZER)
                    .writeObject(draft.text, StringWrapper.SERIALIZER)
                    .writeObject(draft.visibility, DisplayTypeSerializer.forEnum(DraftVisibility.class));

        }

        /**
         * Fills the builder by reading fields in write order, using the stored version to skip
         * slots that older formats held and to stop early on version 1 data. Example: version 10
         * data reads through extra, skips one object, reads meta, source and text, skips one more
         * object, then reads visibility.
         */
        @Override
        protected void deserialize(Input input, ComposeDraft.Builder builder, int version) throws IOException, ClassNotFoundException {
            builder.setTimestampMs(input.readLong())
                    .setId(input.readString())
                    .setSubtitle(input.readString())
                    .setHeader(input.readString())
                    .setPinned(input.readBoolean())
                    .setArchived(input.readBoolean())
                    .setHidden(input.readBoolean())
                    .setTitle(input.readString());

            // Data older than version 9 stored one extra string right after the title; it is read
            // and thrown away so that starred lines up with its own slot.
            if (version < 9) {
                // skip read
                input.readString();
            }

            builder.setStarred(input.readBoolean())
                    .setDisplayText(input.readString())
                    .setPosition(input.readInt())
                    .setLabel(input.readString())
                    .setAttachments(input.readObject(DraftAttachments.SERIALIZER))
                    .setPromotedInfo(input.readObject(PromotedTweetInfo.SERIALIZER))
                    .setOwner(input.readObject(DraftOwner.SERIALIZER))
                    .setCount(input.readLong());

            // Version 1 data ends after count, so location, pending, durationMs, extra, meta,
            // source, text and visibility stay at builder defaults; on this path visibility stays
            // null instead of becoming PUBLIC.
            if (version == 1) {
                // One more object may follow; it is skipped unless the next field's type code is
                // 12, in which case nothing is read.
                if (input.peekFieldType() != 12) {
                    ByteSerializer.skipObject(input);
                }
                return;
            }

            builder.setLocation(input.readObject(DraftLocation.SERIALIZER))
                    .setPending(input.readBoolean())
                    .setDurationMs(input.readLong())
                    .setExtra(input.readObject(DataRecord.SERIALIZER));

            // Versions below 11 held an object between extra and meta that has no field now;
            // skipping it keeps meta aligned.
            if (version < 11) {
                ByteSerializer.skipObject(input);
            }

            builder.setMeta(input.readObject(DraftMeta.SERIALIZER))
                    .setSource(input.readObject(DraftSource.SERIALIZER))
                    .setText(input.readObject(StringWrapper.SERIALIZER));

            // Versions below 12 held an object between text and visibility; skipping it keeps
            // visibility aligned.
            if (version < 12) {
                ByteSerializer.skipObject(input);
            }

            // A null visibility falls back to PUBLIC here; this is the only place that default is
            // applied, and version 1 reads return before they reach it.
            builder.setVisibility(Preconditions2.defaultIfNull(
                    input.readObject(DisplayTypeSerializer.forEnum(DraftVisibility.class)), DraftVisibility.PUBLIC));
        }
    }
}
