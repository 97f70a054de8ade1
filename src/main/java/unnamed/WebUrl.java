/*
 * Models a typed entity that carries a URL and a display URL, with a serializer that writes and
 * reads both after the base fields. The Builder collects the two strings, and isValidBase adds
 * checks on both of them to the base validity. Static accessors let the constructor read the
 * builder's private fields and let the serializer read the entity's private fields.
 */
package unnamed;

import java.io.IOException;

public class WebUrl extends TypedEntity {

    public static final Serializer<WebUrl, Builder> SERIALIZER = new WebUrlSerializer();

    private final String url;
    private final String displayUrl;

    private WebUrl(Builder builder) {
        super(builder);
        url = Preconditions2.checkNotNull(Builder.getUrl(builder));
        displayUrl = Preconditions2.checkNotNull(Builder.getDisplayUrl(builder));
    }

    static String displayUrlOf(WebUrl webURL) { return webURL.displayUrl; }
    static String urlOf(WebUrl webURL) { return webURL.url; }

    @Override
    public String getType() {
        return "web_url";
    }

    public String getUrl() {
        return url;
    }

    protected static final class WebUrlSerializer extends TypedEntity.BaseSerializer<WebUrl, Builder> {

        @Override
        protected Builder createBuilder() {
            return new Builder();
        }

        @Override
        protected void readFields(Input input,
                Builder target, int version) throws IOException, ClassNotFoundException {
            // The read order must match writeFields: base fields, then url, then displayUrl. The
            // version is passed only to the base reader.
            super.readBaseFields(input, target, version);
            target.setUrl(input.readString());
            target.setDisplayUrl(input.readString());
        }

        @Override
        protected void writeFields(Output output, WebUrl value) throws IOException {
            super.writeBaseFields(output, value);
            output.writeString(urlOf(value));
            output.writeString(displayUrlOf(value));
        }
    }

    public static final class Builder extends TypedEntity.BaseBuilder<WebUrl, Builder> {
        private String url;
        private String displayUrl;

        @Override
        protected WebUrl createInstance() {
            return new WebUrl(this);
        }

        @Override
        public boolean isValidBase() {
            // Adds isNotEmpty checks on both URL strings to the base builder's validity.
            return super.isValidBase()
                   && StringUtilsKt.isNotEmpty(url)
                   && StringUtilsKt.isNotEmpty(displayUrl);
        }

        public Builder setDisplayUrl(String displayUrl) {
            this.displayUrl = displayUrl;
            return ObjectUtils.cast(this);
        }

        public Builder setUrl(String url) {
            this.url = url;
            return ObjectUtils.cast(this);
        }

        static String getDisplayUrl(Builder builder) { return builder.displayUrl; }
        static String getUrl(Builder builder) { return builder.url; }
    }
}
