/*
 * Base for text entities that cover a start-to-end range and carry an entity id, where each
 * subclass supplies a Builder and an EntitySerializer. Identity rests on the range alone: equals,
 * sameRange and hashCode read only start and end, so entities of different kinds or ids over the
 * same range are equal. The Builder starts every field at -1 and fills a missing id from start in
 * validate. The serializer writes id, start and end, and it reads the id back only for revision 2
 * or later.
 */
package unnamed;

import java.io.IOException;
import java.util.Comparator;

/**
 * A span with an entity identifier.
 */
public abstract class SpanEntity implements RangedEntity {
    /**
     * Built once, at class initialisation, from seven class and serializer pairs that cover
     * action, button, image, hashtag, link, sorted and titled metadata entities.
     */
    public static final Serializer2<SpanEntity> REGISTRY = createRegistry();

    /**
     * Orders by start only, so entities with equal starts compare as 0 whatever their ends.
     */
    public static final Comparator<SpanEntity> START_ORDER = PositionComparator.INSTANCE;

    public static Serializer2<SpanEntity> createRegistry() {
        return DisplayTypeSerializer.of(
                new RegistryEntryFactory<>(ActionEntity.class, new ActionEntity.Serializer()),
                new RegistryEntryFactory<>(ButtonEntity.class, new ButtonEntity.Serializer()),
                new RegistryEntryFactory<>(ImageEntity.class, new ImageEntity.Serializer()),
                new RegistryEntryFactory<>(HashTag.class, new HashTag.Serializer()),
                new RegistryEntryFactory<>(LinkEntity.class, new LinkEntity.Serializer()),
                new RegistryEntryFactory<>(SortedEntry.class, new SortedEntry.SortedEntrySerializer()),
                new RegistryEntryFactory<>(TitledMetadataItem.class, new TitledMetadataItem.MetadataSerializer()));
    }

    public final int entityId;

    public final int start;

    public final int end;

    protected SpanEntity(Builder builder) {
        entityId = builder.entityId;
        start = builder.start;
        end = builder.end;
    }

    public boolean sameRange(SpanEntity reference) {
        return this == reference || (reference != null && start == reference.start && end == reference.end);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof SpanEntity && sameRange((SpanEntity) obj));
    }

    public abstract Builder toBuilder();

    @Override
    public int hashCode() {
        // Mixes start and end; for example, start 3 and end 7 give 100. This agrees with equals,
        // since both use only the range.
        return start * 31 + end;
    }

    @Override
    public String toString() {
        return "Entity{entityId=" + entityId + ", start=" + start + ", end=" + end + '}';
    }

    protected static abstract class EntitySerializer<E extends SpanEntity, B extends Builder<E, B>>
            extends Serializer<E, B> {

        protected EntitySerializer(int size) {
            super(size);
        }

        /**
         * Revisions below 2 carry no id in the stream, so the builder keeps -1 and validate later
         * copies start into it. Start and end are always read, in that order.
         */
        protected void readEntity(Input input, B builder, int revision) throws IOException, ClassNotFoundException {
            if (revision >= 2) {
                builder.setEntityId(input.readInt());
            }
            builder.setStart(input.readInt())
                    .setEnd(input.readInt());
        }

        protected void writeEntity(Output output, E entity) throws IOException {
            // The field order must match readEntity: id, then start, then end.
            output.writeInt(entity.entityId).writeInt(entity.start).writeInt(entity.end);
        }

        /** The read step: a kind's own fields after the span's, in deserializeFields. */
        @Override
        protected void deserializeToBuilder(Input input, B builder, int revision) throws IOException, ClassNotFoundException {
            deserializeFields(input, builder, revision);
        }

        protected void deserializeFields(Input input, B builder, int revision) throws IOException, ClassNotFoundException {
            readEntity(input, builder, revision);
        }

        /** The write step: a kind's own fields after the span's, in serializeFields. */
        @Override
        protected void writeTo(Output output, E entity) throws IOException {
            serializeFields(output, entity);
        }

        protected void serializeFields(Output output, E entity) throws IOException {
            writeEntity(output, entity);
        }
    }

    public static abstract class Builder<E extends SpanEntity, B extends Builder<E, B>>
            extends unnamed.Builder<E> {
        /**
         * -1 marks a field as unset, and only entityId gets a replacement, in validate.
         */
        int entityId = -1;
        int start = -1;
        int end = -1;

        protected Builder() {
        }

        /**
         * Starts from an existing entity's id and range instead of -1.
         */
        protected Builder(SpanEntity entity) {
            entityId = entity.entityId;
            start = entity.start;
            end = entity.end;
        }

        @Override
        protected void validate() {
            super.validate();
            // For example, a builder with start 5 and no id set yields entityId 5, and an id
            // explicitly set to -1 is replaced the same way.
            if (entityId == -1) {
                entityId = start;
            }
        }

        public B setRange(Range2 range) {
            start = range.getStart();
            end = range.getEnd();
            // Returns this as the subclass type B so that calls can chain, as in readEntity's
            // setStart(...).setEnd(...).
            return (B) ObjectUtils.cast(this);
        }

        public int getEnd() {
            return end;
        }

        public int getStart() {
            return start;
        }

        public B setEnd(int end) {
            this.end = end;
            return (B) ObjectUtils.cast(this);
        }

        public B setEntityId(int entityId) {
            this.entityId = entityId;
            return (B) ObjectUtils.cast(this);
        }

        public B setStart(int start) {
            this.start = start;
            return (B) ObjectUtils.cast(this);
        }
    }

    private static class PositionComparator implements Comparator<SpanEntity> {

        public static final Comparator<SpanEntity> INSTANCE = new PositionComparator();

        @Override
        public int compare(SpanEntity o1, SpanEntity o2) {
            int start1 = o1.start;
            int start2 = o2.start;

            // Equivalent to - return Integer.compare(start1, start2);
            return start1 < start2 ? -1 : start1 == start2 ? 0 : 1;
        }
    }
}
