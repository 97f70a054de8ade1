package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The entities of a text, by kind: its links ({@link ButtonEntity}), media ({@link ActionEntity}),
 * mentions ({@link ImageEntity}), hashtags ({@link HashTag}), cashtags ({@link LinkEntity}) and any
 * other spans. Each list is in the order of the entities' starts.
 */
public class EntityMetadata {
    public static final EntityMetadata EMPTY = new Builder().createInstance();
    public static final Serializer2<EntityMetadata> SERIALIZER = new EntityMetadataSerializer();

    public final List<ButtonEntity> urls;
    public final List<ActionEntity> media;
    public final List<ImageEntity> mentions;
    public final List<HashTag> hashtags;
    public final List<LinkEntity> cashtags;
    public final List<SpanEntity> others;

    EntityMetadata(Builder builder) {
        this.urls = sorted(builder.urls);
        this.media = sorted(builder.media);
        this.mentions = sorted(builder.mentions);
        this.hashtags = sorted(builder.hashtags);
        this.cashtags = sorted(builder.cashtags);
        this.others = sorted(builder.others);
    }

    private static <E extends SpanEntity> List<E> sorted(List<E> entities) {
        List<E> copy = new ArrayList<>(entities);
        Collections.sort(copy, SpanEntity.START_ORDER);
        return Collections.unmodifiableList(copy);
    }

    /** All the entities of the metadata, in the order of their starts; none for null. */
    public static List<SpanEntity> entitiesOf(EntityMetadata metadata) {
        return metadata == null ? Collections.<SpanEntity>emptyList() : metadata.getAllEntities();
    }

    /** The metadata that {@link #SERIALIZER} wrote into bytes; null for none. */
    public static EntityMetadata deserialize(byte[] bytes) {
        return ByteSerializer.fromBytes(bytes, SERIALIZER);
    }

    public List<SpanEntity> getAllEntities() {
        List<SpanEntity> all = new ArrayList<>();
        all.addAll(urls);
        all.addAll(media);
        all.addAll(mentions);
        all.addAll(hashtags);
        all.addAll(cashtags);
        all.addAll(others);
        Collections.sort(all, SpanEntity.START_ORDER);
        return all;
    }

    /** The media entities, as the holder's items. */
    public List<ActionEntity> getItems() {
        return media;
    }

    /** More than one media entity: entries beyond the first. */
    public boolean hasMore() {
        return media.size() > 1;
    }

    public boolean hasUrls() {
        return !urls.isEmpty();
    }

    public boolean isEmpty() {
        return urls.isEmpty() && media.isEmpty() && mentions.isEmpty() && hashtags.isEmpty()
                && cashtags.isEmpty() && others.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EntityMetadata)) return false;
        EntityMetadata that = (EntityMetadata) o;
        return urls.equals(that.urls) && media.equals(that.media) && mentions.equals(that.mentions)
                && hashtags.equals(that.hashtags) && cashtags.equals(that.cashtags) && others.equals(that.others);
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(urls, media, mentions, hashtags, cashtags, others);
    }

    @Override
    public String toString() {
        return "EntityMetadata{urls=" + urls + ", media=" + media + ", mentions=" + mentions
                + ", hashtags=" + hashtags + ", cashtags=" + cashtags + ", others=" + others + "}";
    }

    public static final class Builder extends unnamed.Builder<EntityMetadata> {
        final List<ButtonEntity> urls = new ArrayList<>();
        final List<ActionEntity> media = new ArrayList<>();
        final List<ImageEntity> mentions = new ArrayList<>();
        final List<HashTag> hashtags = new ArrayList<>();
        final List<LinkEntity> cashtags = new ArrayList<>();
        final List<SpanEntity> others = new ArrayList<>();

        public Builder() {
        }

        /** A builder holding the entities of the metadata, to add or remove some; none for null. */
        public Builder(EntityMetadata metadata) {
            if (metadata != null) {
                addEntities(metadata.getAllEntities());
            }
        }

        /** Adds the entity to the list of its kind. */
        public Builder add(SpanEntity entity) {
            if (entity instanceof ButtonEntity) {
                urls.add((ButtonEntity) entity);
            } else if (entity instanceof ActionEntity) {
                media.add((ActionEntity) entity);
            } else if (entity instanceof ImageEntity) {
                mentions.add((ImageEntity) entity);
            } else if (entity instanceof HashTag) {
                hashtags.add((HashTag) entity);
            } else if (entity instanceof LinkEntity) {
                cashtags.add((LinkEntity) entity);
            } else if (entity != null) {
                others.add(entity);
            }
            return this;
        }

        /** Removes the entity (one equal to it) from the list of its kind. */
        public Builder remove(SpanEntity entity) {
            urls.remove(entity);
            media.remove(entity);
            mentions.remove(entity);
            hashtags.remove(entity);
            cashtags.remove(entity);
            others.remove(entity);
            return this;
        }

        public Builder addEntities(Iterable<? extends SpanEntity> entities) {
            if (entities != null) {
                for (SpanEntity entity : entities) {
                    add(entity);
                }
            }
            return this;
        }

        public Builder addButton(ButtonEntity url) {
            return add(url);
        }

        /** The mentions, in place of those that the builder held. */
        public Builder setMentionEntities(List<ImageEntity> mentionEntities) {
            mentions.clear();
            if (mentionEntities != null) {
                mentions.addAll(mentionEntities);
            }
            return this;
        }

        @Override
        protected EntityMetadata createInstance() {
            return new EntityMetadata(this);
        }
    }

    /** Writes all the entities as one list, each through {@link SpanEntity#REGISTRY}, and sorts them by kind when read. */
    private static final class EntityMetadataSerializer extends ObjectSerializer2<EntityMetadata> {
        private static final Serializer2<List<SpanEntity>> ENTITIES = CollectionSerializers.listSerializer(SpanEntity.REGISTRY);

        @Override
        protected void serializeObject(Output output, EntityMetadata metadata) throws IOException {
            output.writeObject(metadata.getAllEntities(), ENTITIES);
        }

        @Override
        protected EntityMetadata deserializeObject(Input input, int version) throws IOException, ClassNotFoundException {
            return new Builder().addEntities(input.readObject(ENTITIES)).createInstance();
        }
    }
}
