package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * A media entity of a post: its id and kind (image, video, GIF, 3D model), the url of its image, its
 * size in pixels, its description and alt text, and the post it was first posted with; as a span, the
 * range of the post's text that its link takes.
 */
public class ActionEntity extends SpanEntity {
    public static final Serializer2<ActionEntity> SERIALIZER = new Serializer();

    public enum MediaType {
        UNKNOWN, IMAGE, VIDEO, ANIMATED_GIF, MODEL3D
    }

    /** The kinds of media under the other name that callers use: the same values as {@link MediaType}. */
    public interface Type {
        MediaType UNKNOWN = MediaType.UNKNOWN;
        MediaType IMAGE = MediaType.IMAGE;
        MediaType VIDEO = MediaType.VIDEO;
        MediaType ANIMATED_GIF = MediaType.ANIMATED_GIF;
        MediaType MODEL3D = MediaType.MODEL3D;
    }

    public final long id;
    public final long mediaId;
    public final MediaType mediaType;
    /** The kind of media under the other name that callers read. */
    public final MediaType type;
    public final String url;
    public final Size3 size;
    public final String description;
    public final String altText;
    public final long sourceTweetId;
    /** The tags on the media (the users tagged in it). */
    public final List<EntityTag> entries;

    ActionEntity(Builder builder) {
        super(builder);
        this.id = builder.id;
        this.mediaId = builder.id;
        this.mediaType = builder.mediaType;
        this.type = builder.mediaType;
        this.url = builder.url;
        this.size = builder.size;
        this.description = builder.description;
        this.altText = builder.altText;
        this.sourceTweetId = builder.sourceTweetId;
        this.entries = builder.entries;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ActionEntity)) return false;
        ActionEntity that = (ActionEntity) o;
        return id == that.id && sourceTweetId == that.sourceTweetId && mediaType == that.mediaType
                && ObjectUtils.areEqual(url, that.url) && ObjectUtils.areEqual(size, that.size)
                && ObjectUtils.areEqual(description, that.description)
                && ObjectUtils.areEqual(altText, that.altText);
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(id, mediaType, url, size, description, altText, sourceTweetId);
    }

    @Override
    public Builder toBuilder() {
        return new Builder(this);
    }

    public static final class Builder extends SpanEntity.Builder<ActionEntity, Builder> {
        long id;
        MediaType mediaType = MediaType.UNKNOWN;
        String url;
        Size3 size = Size3.ZERO;
        String description;
        String altText;
        long sourceTweetId;
        List<EntityTag> entries = Collections.emptyList();

        public Builder() {
        }

        public Builder(ActionEntity entity) {
            super(entity);
            this.id = entity.id;
            this.mediaType = entity.mediaType;
            this.url = entity.url;
            this.size = entity.size;
            this.description = entity.description;
            this.altText = entity.altText;
            this.sourceTweetId = entity.sourceTweetId;
            this.entries = entity.entries;
        }

        public Builder setId(long id) {
            this.id = id;
            return this;
        }

        public Builder setType(MediaType mediaType) {
            this.mediaType = mediaType != null ? mediaType : MediaType.UNKNOWN;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setImageUrl(String url) {
            return setUrl(url);
        }

        public Builder setSize(Size3 size) {
            this.size = size != null ? size : Size3.ZERO;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setAltText(String altText) {
            this.altText = altText;
            return this;
        }

        public Builder setSourceTweetId(long sourceTweetId) {
            this.sourceTweetId = sourceTweetId;
            return this;
        }

        @Override
        protected ActionEntity createInstance() {
            return new ActionEntity(this);
        }
    }

    /** The span's fields, then the media's own. */
    static final class Serializer extends EntitySerializer<ActionEntity, Builder> {
        Serializer() {
            super(2);
        }

        @Override
        protected Builder createBuilder() {
            return new Builder();
        }

        @Override
        protected void deserializeFields(Input input, Builder builder, int revision) throws IOException, ClassNotFoundException {
            readEntity(input, builder, revision);
            builder.setId(input.readLong()).setType(MediaType.values()[input.readInt()])
                    .setUrl(input.readString()).setSize(Size3.of(input.readInt(), input.readInt()))
                    .setDescription(input.readString()).setAltText(input.readString())
                    .setSourceTweetId(input.readLong());
        }

        @Override
        protected void serializeFields(Output output, ActionEntity entity) throws IOException {
            writeEntity(output, entity);
            output.writeLong(entity.id).writeInt(entity.mediaType.ordinal()).writeString(entity.url)
                    .writeInt(entity.size.getWidth()).writeInt(entity.size.getHeight())
                    .writeString(entity.description).writeString(entity.altText).writeLong(entity.sourceTweetId);
        }
    }
}
