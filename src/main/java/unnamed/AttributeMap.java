/*
 * Holds a text with its entities, each mapped to a Range2, plus an EntityMetadata kept in
 * entityMap. When given null metadata, the text constructors fall back to EntityMetadata.EMPTY.
 * When given no range map, they build one from the metadata's entities. The serializer writes
 * version 3 data as text, range map and metadata, and it reads versions 0 to 3. Equality and
 * hashing both go through toString, so two instances match exactly when their string forms do.
 */
package unnamed;

import android.annotation.SuppressLint;

import java.io.IOException;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeMap extends BaseEntityMap<SpanEntity> implements Hashable {
    /**
     * Shared instance with empty text and empty metadata; deserialize returns it when decoding
     * yields null.
     */
    public static final AttributeMap EMPTY = new AttributeMap("");
    public static final Serializer<AttributeMap, AttributeMapBuilder> SERIALIZER = new AttributeMapSerializer();
    private final EntityMetadata entityMap;

    public static final class AttributeMapBuilder extends BaseEntityMap.BaseBuilder<SpanEntity, AttributeMap, AttributeMapBuilder> {
        EntityMetadata metadata;

        @Override
        protected AttributeMap createInstance() {
            return new AttributeMap(this);
        }

        public AttributeMapBuilder setMetadata(EntityMetadata entityMetadata) {
            this.metadata = entityMetadata;
            return this;
        }
    }

    private static class AttributeMapSerializer extends Serializer<AttributeMap, AttributeMapBuilder> {
        AttributeMapSerializer() {
            // 3 is the version written now; deserializeToBuilder branches on the stored version.
            super(3);
        }

        private static Serializer2<ImmutableMap<SpanEntity, Range2>> entityMapSerializer() {
            return CollectionSerializers.immutableMapSerializer(SpanEntity.REGISTRY, DisplayTypeSerializer.RANGE);
        }

        @Override
        protected AttributeMapBuilder createBuilder() {
            return new AttributeMapBuilder();
        }

        // Older versions stored the fields in a different order or without metadata.
        @Override
        @SuppressLint({"VisibleForTests"})
        protected void deserializeToBuilder(Input input, AttributeMapBuilder attributeMapBuilder, int version) throws IOException, ClassNotFoundException {
            if (version < 1) {
                // Version 0 order is text, then metadata, then the range map, which is read
                // directly rather than through readObject.
                attributeMapBuilder.setText(input.readString());
                attributeMapBuilder.setMetadata(EntityMetadata.SERIALIZER.deserialize(input));
                attributeMapBuilder.setEntityMap((Map) entityMapSerializer().deserialize(input));
            } else if (version < 2) {
                // In version 1, text and range map come first and metadata follows; the trailing
                // entity list is read only to move past it and is then dropped.
                attributeMapBuilder.setText(input.readRequiredString()).setEntityMap(input.readObject(entityMapSerializer()));
                attributeMapBuilder.setMetadata(EntityMetadata.SERIALIZER.deserialize(input));
                CollectionSerializers.readList(input, SpanEntity.REGISTRY);
            } else if (version < 3) {
                attributeMapBuilder.setText(input.readRequiredString()).setEntityMap(input.readObject(entityMapSerializer()));
                // Version 2 stored no metadata, so it is rebuilt from the range map's keys; an
                // absent or empty map gives EntityMetadata.EMPTY.
                attributeMapBuilder.setMetadata(AttributeMap.fromMetadataMap(attributeMapBuilder.getEntityMap()));
            } else {
                // Version 3 and later mirror serializeObject, so both must keep this field order.
                attributeMapBuilder.setText(input.readRequiredString()).setEntityMap(input.readObject(entityMapSerializer()));
                attributeMapBuilder.setMetadata(EntityMetadata.SERIALIZER.deserialize(input));
            }
        }

        @Override
        @SuppressLint({"VisibleForTests"})
        protected void serializeObject(Output output, AttributeMap attributeMap) throws IOException {
            // Writes text, range map and metadata in this order, which only the version 3 branch
            // of deserializeToBuilder reads back.
            output.writeString(attributeMap.getText()).writeObject(attributeMap.getEntities(), entityMapSerializer()).writeObject(attributeMap.getMetadata(), EntityMetadata.SERIALIZER);
        }
    }

    @Deprecated
    static EntityMetadata fromMetadataMap(Map<SpanEntity, Range2> map) {
        return (map == null || map.isEmpty()) ? EntityMetadata.EMPTY : new EntityMetadata.Builder().addEntities(map.keySet()).createInstance();
    }

    private AttributeMap(AttributeMapBuilder attributeMapBuilder) {
        super(attributeMapBuilder);
        // A builder without metadata yields EntityMetadata.EMPTY, so instances built here never
        // hold null metadata.
        this.entityMap = Preconditions2.defaultIfNull(attributeMapBuilder.metadata, EntityMetadata.EMPTY);
    }

    public static AttributeMap deserialize(byte[] bytes) {
        return Preconditions2.defaultIfNull(ByteSerializer.fromBytes(bytes, SERIALIZER), EMPTY);
    }

    // Builds the range map from the metadata entities when no map is given.
    static Map<SpanEntity, Range2> resolveMetadataMap(Map<SpanEntity, Range2> map, EntityMetadata entityMetadata) {
        // A given map wins even if it disagrees with the metadata.
        if (map != null) {
            return map;
        }
        Iterable<SpanEntity> entities = EntityMetadata.entitiesOf(entityMetadata);
        Map<SpanEntity, Range2> linkedHashMap = new LinkedHashMap<>();
        for (SpanEntity spanEntity : entities) {
            // Each range copies the entity's own bounds, so an entity with start 4 and end 9 maps
            // to Range2(4, 9); insertion order follows the metadata's iteration order.
            linkedHashMap.put(spanEntity, new Range2(spanEntity.start, spanEntity.end));
        }
        return ImmutableMap.copyOf(linkedHashMap);
    }

    public AttributeMap(EntityMapBuilder entityMapBuilder) {
        super(entityMapBuilder);
        // Takes the builder's metadata as it is, without the EMPTY fallback the other constructors
        // apply.
        this.entityMap = entityMapBuilder.metadata;
    }

    public AttributeMap(String text) {
        this(text, null, null);
    }

    public AttributeMap(String text, EntityMetadata entityMetadata) {
        this(text, entityMetadata, null);
    }

    public AttributeMap(String text, EntityMetadata entityMetadata, Map<SpanEntity, Range2> map) {
        // Null metadata becomes EMPTY both for building the range map and for the stored field, so
        // the two stay in step.
        super(text, resolveMetadataMap(map, Preconditions2.defaultIfNull(entityMetadata, EntityMetadata.EMPTY)));
        this.entityMap = Preconditions2.defaultIfNull(entityMetadata, EntityMetadata.EMPTY);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof AttributeMap) && obj.toString().equals(toString()));
    }

    public EntityMetadata getMetadata() {
        return this.entityMap;
    }

    /** The entities placed in the text, each with its range in {@link #getEntities()}. */
    public Collection<SpanEntity> getEntries() {
        return getEntities().keySet();
    }

    /** The entity set under the name that a post's callers give it, whose items are the media. */
    public EntityMetadata getMedia() {
        return this.entityMap;
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hashOf(toString());
    }

    public EntityMapBuilder toBuilder() {
        return new EntityMapBuilder(this);
    }

    public Map<SpanEntity, MutableRange> getAttributeValues() {
        return MapUtils.toMutableRangeMap(getEntities());
    }

    public boolean isAllFlagged(SpanEntity spanEntity) {
        Range2 range = getRange(spanEntity);
        // True only for an entity whose range has zero length, such as start 5 and end 5; an
        // entity for which getRange returns null gives false.
        return range != null && range.getStart() == range.getEnd();
    }
}
