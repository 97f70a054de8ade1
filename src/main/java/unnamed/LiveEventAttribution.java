/*
 * Immutable value with a text and an optional url, built through Builder and persisted by a nested
 * serializer exposed as SERIALIZER. Equality and the hash both use the two fields. The serializer
 * writes text and then url, and reads them back in that same order with url read as nullable, so
 * read and write have to change together.
 */
package unnamed;

import java.io.IOException;

public class LiveEventAttribution {

    /**
     * Registers the class with its serializer in a registry entry, then wraps that entry with
     * DisplayTypeSerializer.
     */
    public static final Serializer2<LiveEventAttribution> SERIALIZER = DisplayTypeSerializer.wrap(RegistryEntryFactory.create(LiveEventAttribution.class, new LiveEventAttributionSerializer()));

    public final String text;
    public final String url;


    LiveEventAttribution(Builder builder) {
        text = builder.text;
        url = builder.url;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Compares exact classes rather than using instanceof, so an instance of a subclass never
        // equals an instance of this class.
        if (other == null || getClass() != other.getClass()) return false;
        LiveEventAttribution that = (LiveEventAttribution) other;
        return (ObjectUtils.equal(this.text, that.text)) &&
                ObjectUtils.equal(this.url, that.url);
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(text, url);
    }

    @Override
    public String toString() {
        return "LiveEventAttribution{" +
                "text='" + text + '\'' +
                ", url='" + url + '\'' +
                '}';
    }

    protected static class LiveEventAttributionSerializer extends ObjectSerializer2<LiveEventAttribution> {

        @Override
        protected LiveEventAttribution read(Input input, int revision) throws IOException, ClassNotFoundException {
            String text = input.readString();
            String url = input.readNullableString();

            return new Builder(text)
                    .setUrl(url)
                    .build();
        }

        @Override
        protected void write(Output output, LiveEventAttribution object) throws IOException {
            output.writeString(object.text)
                    .writeString(object.url);
        }
    }

    public static final class Builder extends unnamed.Builder<LiveEventAttribution> {
        /**
         * text is fixed when the builder is constructed; url stays null unless setUrl is called.
         */
        final String text;

        String url;

        public Builder(String text) {
            this.text = text;
        }

        /**
         * Builds the value from this builder's current text and url.
         */
        @Override
        protected LiveEventAttribution createInstance() {
            return new LiveEventAttribution(this);
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }
    }
}
