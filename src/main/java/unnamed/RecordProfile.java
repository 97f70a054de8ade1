/*
 * Holds a record made of a label, kind, title, item lists and optional metadata, built through its
 * Builder and written to or read from a stream by its serializer. The constructor reads every
 * field from the builder through static getters, rejects a null label, kind or items list, and
 * passes items, links and tags through ListHelper.immutableCopy. The serializer writes ten fields
 * in a fixed order, and deserialize reads them back in that same order into a new Builder, so the
 * two sequences must stay aligned.
 */
package unnamed;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

public class RecordProfile {
    public static final Serializer2<RecordProfile> SERIALIZER = new RecordSerializer();
    public final String label;
    public final Payload2 kind;
    public final String title;
    public final List<ResolvedItem> items;
    public final RecordStatus status;
    public final RecordMode mode;
    public final List<CardData3> links;
    public final List<String> tags;
    public final String description;
    public final List<ChannelInfo2> attachments;

    public RecordProfile(Builder builder) {
        // Label and kind are required: a builder without them makes construction fail with
        // NullPointerException.
        this.label = Objects.requireNonNull(Builder.getLabel(builder));
        this.kind = Objects.requireNonNull(Builder.getKind(builder));
        this.title = Builder.getTitle(builder);
        // Items must be set on the builder because it has no default for them, unlike links and
        // tags.
        this.items = ListHelper.immutableCopy(Objects.requireNonNull(Builder.getItems(builder)));
        this.status = Builder.getStatus(builder);
        this.mode = Builder.getMode(builder);
        // Links and tags start as ActionList.empty() in the builder, so they are non-null unless a
        // caller explicitly sets null.
        this.links = ListHelper.immutableCopy(Builder.getLinks(builder));
        this.tags = ListHelper.immutableCopy(Builder.getTags(builder));
        this.description = Builder.getDescription(builder);
        // Attachments are stored as given, without immutableCopy, and may be null because the
        // serializer reads them as nullable.
        this.attachments = Builder.getAttachments(builder);
    }

    /**
     * Mutable builder whose setters return this for chaining; every field left unset stays null,
     * except links and tags.
     */
    public static final class Builder extends ObjectBuilder<RecordProfile> {
        private String label;
        private Payload2 kind;
        private RecordMode mode;
        private String title;
        private List<ResolvedItem> items;
        private RecordStatus status;
        private String description;
        private List<ChannelInfo2> attachments;
        private List<CardData3> links = ActionList.empty();
        private List<String> tags = ActionList.empty();

        /**
         * Static accessors that the RecordProfile constructor uses to read each builder field;
         * they return raw List types.
         */
        static List getTags(Builder builder) {
            return builder.tags;
        }

        static List getItems(Builder builder) {
            return builder.items;
        }

        static List getLinks(Builder builder) {
            return builder.links;
        }

        static String getTitle(Builder builder) {
            return builder.title;
        }

        static List getAttachments(Builder builder) {
            return builder.attachments;
        }

        static String getLabel(Builder builder) {
            return builder.label;
        }

        static RecordStatus getStatus(Builder builder) {
            return builder.status;
        }

        static String getDescription(Builder builder) {
            return builder.description;
        }

        static Payload2 getKind(Builder builder) {
            return builder.kind;
        }

        static RecordMode getMode(Builder builder) {
            return builder.mode;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setAttachments(List<ChannelInfo2> attachments) {
            this.attachments = attachments;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setStatus(RecordStatus status) {
            this.status = status;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setKind(Payload2 kind) {
            this.kind = kind;
            return this;
        }

        public Builder setMode(RecordMode mode) {
            this.mode = mode;
            return this;
        }

        /**
         * Produces the record from the builder's current fields; throws if label, kind or items
         * are null.
         */
        @Override
        protected RecordProfile createInstance() {
            return new RecordProfile(this);
        }

        public Builder setTags(List<String> tags) {
            this.tags = tags;
            return this;
        }

        public Builder setItems(List<ResolvedItem> items) {
            this.items = items;
            return this;
        }

        public Builder setLinks(List<CardData3> links) {
            this.links = links;
            return this;
        }
    }

    private static final class RecordSerializer extends Serializer<RecordProfile, Builder> {
        RecordSerializer() {
            super(1);
        }

        @Override
        protected Builder createBuilder() {
            return new Builder();
        }

        @Override
        protected void deserialize(Input input, Builder builder, int version) throws IOException, ClassNotFoundException {
            // Reads the fields in exactly the order serialize writes them: label, kind, mode,
            // title, items, status, links, description, tags, attachments. Label, kind, items,
            // links and tags are read as not-null values; mode, title, status, description and
            // attachments may be null.
            builder.setLabel(input.readNotNullString()).setKind(input.readNotNullObject(Payload2.SERIALIZER)).setMode(input.readNullableObject(RecordMode.SERIALIZER)).setTitle(input.readNullableString()).setItems(input.readNotNullObject(CollectionSerializers.listSerializer(ResolvedItem.SERIALIZER))).setStatus(input.readNullableObject(RecordStatus.SERIALIZER)).setLinks(input.readNotNullObject(CollectionSerializers.listSerializer(CardData3.SERIALIZER))).setDescription(input.readNullableString()).setTags(input.readNotNullObject(CollectionSerializers.listSerializer(DisplayTypeSerializer.STRING))).setAttachments(input.readNullableObject(CollectionSerializers.listSerializer(ChannelInfo2.SERIALIZER)));
        }

        @Override
        protected void serialize(Output output, RecordProfile record) throws IOException {
            // Any change to this order or to a field's serializer must be mirrored in deserialize,
            // or existing streams will be read into the wrong fields.
            output.writeString(record.label).writeObject(record.kind, Payload2.SERIALIZER).writeObject(record.mode, RecordMode.SERIALIZER).writeString(record.title).writeObject(record.items, CollectionSerializers.listSerializer(ResolvedItem.SERIALIZER)).writeObject(record.status, RecordStatus.SERIALIZER).writeObject(record.links, CollectionSerializers.listSerializer(CardData3.SERIALIZER)).writeString(record.description).writeObject(record.tags, CollectionSerializers.listSerializer(DisplayTypeSerializer.STRING)).writeObject(record.attachments, CollectionSerializers.listSerializer(ChannelInfo2.SERIALIZER));
        }
    }
}
