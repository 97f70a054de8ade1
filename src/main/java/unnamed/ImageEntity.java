/*
 * Represents a user mention as an immutable span entity. MentionEntityBuilder gathers the user
 * fields on top of the span fields its parent builder keeps, createInstance passes the builder to
 * the package-private constructor, and toBuilder goes back the other way for edits. The nested
 * serializer stores the span's fields through writeEntity and readEntity, then the three user
 * fields.
 */
package unnamed;

import java.io.IOException;

/**
 * A mention of a user in a text: the user's id, screen name and name, and the range it takes.
 */
public class ImageEntity extends SpanEntity {
    public static final Serializer2<ImageEntity> SERIALIZER = new Serializer();

    public final long userId;
    public final String screenName;
    public final String name;

    ImageEntity(MentionEntityBuilder builder) {
        super(builder);
        this.userId = builder.userId;
        this.screenName = builder.screenName;
        this.name = builder.name;
    }

    @Override
    public MentionEntityBuilder toBuilder() {
        return new MentionEntityBuilder(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The type test comes before the span comparison, so a mention never equals an entity that
        // is not an ImageEntity, even one with the same range.
        if (!(o instanceof ImageEntity) || !super.equals(o)) return false;
        ImageEntity that = (ImageEntity) o;
        return userId == that.userId && ObjectUtils.areEqual(screenName, that.screenName)
                && ObjectUtils.areEqual(name, that.name);
    }

    @Override
    public int hashCode() {
        // Mixes the parent's hash with the same three fields that equals compares, so equal
        // mentions hash alike.
        return ObjectUtils.hash(super.hashCode(), userId, screenName, name);
    }

    public static final class MentionEntityBuilder extends SpanEntity.Builder<ImageEntity, MentionEntityBuilder> {
        long userId;
        String screenName;
        String name;

        public MentionEntityBuilder() {
        }

        /**
         * Copies the span fields through the parent builder and the user fields here, so a builder
         * made from a mention starts with every field that equals compares.
         */
        public MentionEntityBuilder(ImageEntity mention) {
            super(mention);
            this.userId = mention.userId;
            this.screenName = mention.screenName;
            this.name = mention.name;
        }

        public MentionEntityBuilder setUserId(long userId) {
            this.userId = userId;
            return this;
        }

        public MentionEntityBuilder setScreenName(String screenName) {
            this.screenName = screenName;
            return this;
        }

        public MentionEntityBuilder setName(String name) {
            this.name = name;
            return this;
        }

        @Override
        protected ImageEntity createInstance() {
            return new ImageEntity(this);
        }
    }

    /** The span's fields, then the user's id, screen name and name. */
    static final class Serializer extends EntitySerializer<ImageEntity, MentionEntityBuilder> {
        Serializer() {
            super(2);
        }

        @Override
        protected MentionEntityBuilder createBuilder() {
            return new MentionEntityBuilder();
        }

        @Override
        protected void deserializeFields(Input input, MentionEntityBuilder builder, int revision) throws IOException, ClassNotFoundException {
            readEntity(input, builder, revision);
            // Reads in exactly the order serializeFields writes: span fields, id, screen name,
            // name; changing one side alone would shift every later field of stored mentions.
            builder.setUserId(input.readLong()).setScreenName(input.readString()).setName(input.readString());
        }

        @Override
        protected void serializeFields(Output output, ImageEntity entity) throws IOException {
            writeEntity(output, entity);
            output.writeLong(entity.userId).writeString(entity.screenName).writeString(entity.name);
        }
    }
}
