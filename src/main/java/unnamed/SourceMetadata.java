/*
 * Sparse record with three named slots, type, source and provider, filled either from a builder or
 * from a Media object. Slot numbers map to names through FIELD_NAMES, which keyName reads. Both
 * constructors put type and source, and put provider only when it is non-null. PARSER writes the
 * three slot values as strings in slot order and reads them back in the same order into a builder.
 */
package unnamed;

import java.io.IOException;

public class SourceMetadata extends ScribeSparseObject {
    public static final Serializer2<SourceMetadata> PARSER = new SourceMetadataParser();
    /**
     * The array index is the slot number, so keyName(2) returns provider. The array length, 3, is
     * passed to the superclass as the slot count.
     */
    private static final String[] FIELD_NAMES = {"type", "source", "provider"};

    private SourceMetadata(SourceMetadataBuilder builder) {
        super(FIELD_NAMES.length);
        put(0, SourceMetadataBuilder.getType(builder));
        put(1, SourceMetadataBuilder.getSource(builder));
        // Only provider is optional here; type and source are put even when they are null.
        if (SourceMetadataBuilder.getProvider(builder) != null) put(2, SourceMetadataBuilder.getProvider(builder));
    }

    public SourceMetadata(Media media) {
        super(FIELD_NAMES.length);
        // The type comes from the media type's typeName, and the source and the optional provider
        // name come from the media's config.
        put(0, media.getMediaType().typeName);
        MediaSource3 mediaSource = media.getConfig();
        put(1, mediaSource.getSource());
        MediaProvider provider = mediaSource.getProvider();
        if (provider != null) put(2, provider.providerName);
    }

    @Override
    protected String keyName(int index) { return FIELD_NAMES[index]; }

    private static final class SourceMetadataParser extends Serializer<SourceMetadata, SourceMetadataBuilder> {
        @Override
        protected SourceMetadataBuilder createBuilder() { return new SourceMetadataBuilder(); }

        @Override
        protected void deserializeToBuilder(Input input, SourceMetadataBuilder v, int elements) throws IOException {
            // Reads type, source and provider in the order serializeObject writes them. The
            // elements argument is not used.
            v.setType(input.readString());
            v.setSource(input.readString());
            v.setProvider(input.readString());
        }

        @Override
        protected void serializeObject(Output output, SourceMetadata info) throws IOException {
            // Values are fetched by slot position 0, 1 and 2 and cast to String, matching the
            // order in which the builder is filled on read.
            output.writeString((String) info.getValues().get(0));
            output.writeString((String) info.getValues().get(1));
            output.writeString((String) info.getValues().get(2));
        }
    }

    public static final class SourceMetadataBuilder extends Builder<SourceMetadata> {
        private String type;
        private String provider;
        private String source;

        static String getProvider(SourceMetadataBuilder builder) { return builder.provider; }
        static String getSource(SourceMetadataBuilder builder) { return builder.source; }
        static String getType(SourceMetadataBuilder builder) { return builder.type; }

        @Override
        protected SourceMetadata createInstance() { return new SourceMetadata(this); }

        /**
         * Each setter returns the builder so calls can be chained before createInstance builds the
         * record.
         */
        public SourceMetadataBuilder setType(String type) { this.type = type; return this; }
        public SourceMetadataBuilder setProvider(String provider) { this.provider = provider; return this; }
        public SourceMetadataBuilder setSource(String source) { this.source = source; return this; }
    }
}
