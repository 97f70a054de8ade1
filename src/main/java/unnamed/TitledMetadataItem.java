/*
 * Span entity with a title and a nullable Destination, created through a Builder and stored
 * through a versioned serializer. The Builder can start empty, or it can copy an existing item's
 * id, span bounds, title and destination, which is what toBuilder does. MetadataSerializer writes
 * the base entity, then the title, then the nullable destination. Reads take the same order and
 * branch on the stored version.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

/**
 * {@link SpanEntity} that carries a title and an optional {@link Destination}.
 */
public class TitledMetadataItem extends SpanEntity {

    private final String title;
    private final Destination metadata;

    public TitledMetadataItem(TitledMetadataItem.Builder builder) {
        super(builder);
        this.title = builder.title;
        this.metadata = builder.metadata;
    }

    public static final class Builder extends SpanEntity.Builder<TitledMetadataItem,
            TitledMetadataItem.Builder> {

        String title;
        Destination metadata;

        public Builder() { }

        /**
         * Copies every field the constructor reads, so building right away gives an item with the
         * same content.
         */
        public Builder(TitledMetadataItem item) {
            super.entityId = item.entityId;
            super.start = item.start;
            super.end = item.end;
            this.title = titleOf(item);
            this.metadata = metadataOf(item);
        }

        @Override
        protected TitledMetadataItem createInstance() {
            return new TitledMetadataItem(this);
        }

        public TitledMetadataItem.Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public TitledMetadataItem.Builder setMetadata(Destination metadata) {
            this.metadata = metadata;
            return this;
        }
    }

    /**
     * Static accessors that the Builder's copy constructor and the serializer use to read the
     * private fields.
     */
    static String titleOf(TitledMetadataItem entity) {
        return entity.title;
    }

    static Destination metadataOf(TitledMetadataItem entity) {
        return entity.metadata;
    }

    protected static class MetadataSerializer extends EntitySerializer<TitledMetadataItem,
            TitledMetadataItem.Builder> {

        public MetadataSerializer() {
            // Passes 3 to the base serializer; deserializeFields treats any version below 3 as
            // having no destination field.
            super(3);
        }

        @Override
        protected TitledMetadataItem.Builder createBuilder() {
            return new TitledMetadataItem.Builder();
        }

        @Override
        protected void deserializeFields(Input input, TitledMetadataItem.Builder builder,
                int version) throws IOException, ClassNotFoundException {
            // The base fields come first, in the same order that serializeFields writes them.
            super.readEntity(input, builder, version);
            builder.setTitle(input.readString());
            // For example, data at version 2 has its third field skipped and metadata stays null,
            // while version 3 data has it read as a nullable Destination.
            if (version < 3) {
                // Versions before 3 stored a value that is no longer used.
                input.skip();
            } else {
                builder.setMetadata(input.readNullable(Destination.getSerializer()));
            }
        }

        @Override
        protected void serializeFields(Output output, TitledMetadataItem entity) throws IOException {
            super.writeEntity(output, entity);
            output.writeString(titleOf(entity));
            // The destination is always written in nullable form, so the output always uses the
            // version-3 layout.
            output.writeNullable(metadataOf(entity), Destination.getSerializer());
        }
    }

    /**
     * Declared before LIST_SERIALIZER because that field's initializer uses it, and static fields
     * initialize in order.
     */
    public static final Serializer2<TitledMetadataItem> SERIALIZER = new MetadataSerializer();
    public final static Serializer2<List<TitledMetadataItem>> LIST_SERIALIZER =
            CollectionSerializers.listSerializer(SERIALIZER);

    public String getTitle() { return title; }

    public Destination getMetadata() { return metadata; }

    @Override
    public SpanEntity.Builder toBuilder() { return new TitledMetadataItem.Builder(this); }
}
