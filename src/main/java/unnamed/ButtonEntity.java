/*
 * Holds a link span that doesn't change once built. Its Builder gathers the three urls, and
 * SpanEntity's builder gathers the position; only a builder with a url counts as valid. The nested
 * serializer writes the span's fields and then the three urls, and reads them back in that same
 * order, so its two methods must change together.
 */
package unnamed;

import java.io.IOException;

/**
 * A link in a text: the short url that the text holds, the url it expands to, the text shown for it
 * and where it stands in the text (start and end indices).
 */
public class ButtonEntity extends SpanEntity {
    /**
     * Refers to the nested Serializer class below, not the package's Serializer, because the
     * nested name shadows it inside this file.
     */
    public static final Serializer2<ButtonEntity> SERIALIZER = new Serializer();

    public final String url;
    public final String expandedUrl;
    public final String displayUrl;

    /**
     * start and end are set by SpanEntity's constructor from the same builder.
     */
    ButtonEntity(Builder builder) {
        super(builder);
        this.url = builder.url;
        this.expandedUrl = builder.expandedUrl;
        this.displayUrl = builder.displayUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ButtonEntity)) return false;
        ButtonEntity that = (ButtonEntity) o;
        // Two links match only when their position and all three urls match; the same url at
        // another place in the text is a different entity.
        return start == that.start && end == that.end && ObjectUtils.areEqual(url, that.url)
                && ObjectUtils.areEqual(expandedUrl, that.expandedUrl)
                && ObjectUtils.areEqual(displayUrl, that.displayUrl);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal entities hash alike; a field
        // added to one must be added to the other.
        return ObjectUtils.hash(url, expandedUrl, displayUrl, start, end);
    }

    @Override
    public Builder toBuilder() {
        // Copies every field into a new builder, so a changed copy can be built while this entity
        // stays as it is.
        return new Builder(this);
    }

    public static class Builder extends SpanEntity.Builder<ButtonEntity, Builder> {
        String url;
        String expandedUrl;
        String displayUrl;

        public Builder() {
        }

        public Builder(ButtonEntity entity) {
            super(entity);
            this.url = entity.url;
            this.expandedUrl = entity.expandedUrl;
            this.displayUrl = entity.displayUrl;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        /**
         * Same as setUrl.
         */
        public Builder url(String url) {
            return setUrl(url);
        }

        public Builder setExpandedUrl(String expandedUrl) {
            this.expandedUrl = expandedUrl;
            return this;
        }

        public Builder setDisplayUrl(String displayUrl) {
            this.displayUrl = displayUrl;
            return this;
        }

        @Override
        protected boolean isValid() {
            // Only the url is required; expandedUrl and displayUrl may stay null.
            return url != null;
        }

        @Override
        protected ButtonEntity createInstance() {
            return new ButtonEntity(this);
        }
    }

    /** The span's fields, then the link's own. */
    static final class Serializer extends EntitySerializer<ButtonEntity, Builder> {
        Serializer() {
            // The serializer's version, passed to the base class; deserializeFields receives a
            // revision and hands it to readEntity unchanged.
            super(2);
        }

        @Override
        protected Builder createBuilder() {
            return new Builder();
        }

        @Override
        protected void deserializeFields(Input input, Builder builder, int revision) throws IOException, ClassNotFoundException {
            readEntity(input, builder, revision);
            // Reads the three strings in the order serializeFields wrote them: url, expandedUrl,
            // displayUrl. Reordering the writes without the reads would swap those values on every
            // read.
            builder.setUrl(input.readString()).setExpandedUrl(input.readString()).setDisplayUrl(input.readString());
        }

        @Override
        protected void serializeFields(Output output, ButtonEntity entity) throws IOException {
            writeEntity(output, entity);
            output.writeString(entity.url).writeString(entity.expandedUrl).writeString(entity.displayUrl);
        }
    }
}
