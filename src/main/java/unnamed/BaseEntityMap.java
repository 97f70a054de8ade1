package unnamed;

import java.io.IOException;
import java.util.Map;

/**
 * Rich text: a text and the entities (links, mentions, styles, ...) that stand on ranges of it, each entity
 * mapped to the range that it covers, with the flags that the text was given.
 *
 * @param <E> the kind of entity
 */
public class BaseEntityMap<E> {

    /** Empty text with no entities. */
    public static final BaseEntityMap<RangedEntity> EMPTY = new BaseEntityMap<>("", null);

    public static final BaseEntityMap<RangedEntity> DEFAULT = EMPTY;

    /** The entities are written through the span entities' registry. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static final Serializer2<RangedEntity> ENTITY = (Serializer2) SpanEntity.REGISTRY;

    public static final Serializer2<BaseEntityMap<RangedEntity>> SERIALIZER = new BaseEntityMapSerializer();

    private final String text;

    private final ImmutableMap<E, Range2> entities;

    private final int flags;

    public BaseEntityMap(String text, Map<E, Range2> entities) {
        this(text, entities, 0);
    }

    public BaseEntityMap(String text, Map<E, Range2> entities, int flags) {
        this.text = text;
        this.entities = entities == null ? ImmutableMap.empty() : ImmutableMap.copyOf(entities);
        this.flags = flags;
    }

    protected BaseEntityMap(BaseBuilder<E, ?, ?> builder) {
        this(builder.text, builder.entities, builder.flags);
    }

    public String getText() {
        return text;
    }

    public ImmutableMap<E, Range2> getEntities() {
        return entities;
    }

    public int getFlags() {
        return flags;
    }

    /** The range of the entity, or null when the text holds no such entity. */
    public Range2 getRange(E entity) {
        return entities.get(entity);
    }

    /** Where the entity starts, or -1 when the text holds no such entity. */
    public int getStart(E entity) {
        final Range2 range = getRange(entity);
        return range == null ? -1 : range.getStart();
    }

    /** Where the entity ends, or -1 when the text holds no such entity. */
    public int getEnd(E entity) {
        final Range2 range = getRange(entity);
        return range == null ? -1 : range.getEnd();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final BaseEntityMap<?> other = (BaseEntityMap<?>) o;
        return ObjectUtils.equals(text, other.text) && entities.equals(other.entities) && flags == other.flags;
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(text, entities, flags);
    }

    @Override
    public String toString() {
        return "BaseEntityMap{text=" + text + ", entities=" + entities + ", flags=" + flags + "}";
    }

    /**
     * The builder that subclasses' builders extend.
     *
     * @param <M> the rich text built
     * @param <B> the builder itself
     */
    public abstract static class BaseBuilder<E, M extends BaseEntityMap<E>, B extends BaseBuilder<E, M, B>>
            extends unnamed.Builder<M> {
        String text;
        Map<E, Range2> entities;
        int flags;

        @SuppressWarnings("unchecked")
        private B self() {
            return (B) this;
        }

        public B setText(String text) {
            this.text = text;
            return self();
        }

        public B setEntities(Map<E, Range2> entities) {
            this.entities = entities;
            return self();
        }

        public B setEntityMap(Map<E, Range2> entities) {
            return setEntities(entities);
        }

        public Map<E, Range2> getEntityMap() {
            return entities;
        }

        public B setFlags(int flags) {
            this.flags = flags;
            return self();
        }
    }

    /** Builds plain rich text. */
    public static final class Builder<E> extends BaseBuilder<E, BaseEntityMap<E>, Builder<E>> {
        @Override
        protected BaseEntityMap<E> createInstance() {
            return new BaseEntityMap<>(this);
        }
    }

    /** Text, entities with their ranges, flags. */
    private static final class BaseEntityMapSerializer extends ObjectSerializer2<BaseEntityMap<RangedEntity>> {
        private static Serializer2<ImmutableMap<RangedEntity, Range2>> entitiesSerializer() {
            return CollectionSerializers.immutableMapSerializer(ENTITY, DisplayTypeSerializer.RANGE);
        }

        @Override
        protected void serializeObject(Output output, BaseEntityMap<RangedEntity> value) throws IOException {
            output.writeString(value.text).writeObject(value.entities, entitiesSerializer()).writeInt(value.flags);
        }

        @Override
        protected BaseEntityMap<RangedEntity> deserializeObject(Input input, int version)
                throws IOException, ClassNotFoundException {
            final String text = input.readString();
            final ImmutableMap<RangedEntity, Range2> entities = input.readObject(entitiesSerializer());
            return new BaseEntityMap<>(text, entities, input.readInt());
        }
    }
}
