/*
 * Immutable configuration holding an account id, media type, source, width, height, label, footer
 * and a headers map, built through PlatformConfigBuilder and saved or restored by CODEC. The
 * builder's setters fill private fields, createInstance passes the builder to the private
 * constructor, and the constructor copies every field through the builder's static getters. The
 * codec writes the fields in a fixed order and reads them back in that same order, so its two
 * methods must change together.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public class PlatformConfig {

    public static final PlatformConfigCodec CODEC = new PlatformConfigCodec();

    public final String accountId;

    public final String mediaType;

    public final String source;

    public final int width;

    public final String label;

    public final int height;

    public final String footer;

    /**
     * The map is stored as handed to setHeaders, with no copy in this code, so later changes to
     * the caller's map show through here.
     */
    public final Map<String, String> headers;

    /**
     * Only the builder creates instances, and any field never set on it stays null or 0.
     */
    private PlatformConfig(PlatformConfigBuilder builder) {
        this.accountId = PlatformConfigBuilder.getAccountId(builder);
        this.mediaType = PlatformConfigBuilder.getMediaType(builder);
        this.source = PlatformConfigBuilder.getSource(builder);
        this.width = PlatformConfigBuilder.getWidth(builder);
        this.label = PlatformConfigBuilder.getLabel(builder);
        this.height = PlatformConfigBuilder.getHeight(builder);
        this.footer = PlatformConfigBuilder.getFooter(builder);
        this.headers = PlatformConfigBuilder.getHeaders(builder);
    }

    /**
     * Each setter stores its value and returns this for chaining, and no value is checked.
     */
    public static final class PlatformConfigBuilder extends Builder<PlatformConfig> {

        private String accountId;
        private String mediaType;
        private String source;
        private int width;
        private String label;
        private int height;
        private String footer;
        private Map<String, String> headers;

        /**
         * The outer constructor reads every builder field through these static getters.
         */
        static String getLabel(PlatformConfigBuilder builder) {
            return builder.label;
        }

        static int getWidth(PlatformConfigBuilder builder) {
            return builder.width;
        }

        static String getSource(PlatformConfigBuilder builder) {
            return builder.source;
        }

        static String getFooter(PlatformConfigBuilder builder) {
            return builder.footer;
        }

        static int getHeight(PlatformConfigBuilder builder) {
            return builder.height;
        }

        /**
         * Returns a raw Map, which the constructor assigns to the typed headers field.
         */
        static Map getHeaders(PlatformConfigBuilder builder) {
            return builder.headers;
        }

        static String getMediaType(PlatformConfigBuilder builder) {
            return builder.mediaType;
        }

        static String getAccountId(PlatformConfigBuilder builder) {
            return builder.accountId;
        }

        @Override
        protected PlatformConfig createInstance() {
            return new PlatformConfig(this);
        }

        public PlatformConfigBuilder setHeaders(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public PlatformConfigBuilder setMediaType(String mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        public PlatformConfigBuilder setAccountId(String accountId) {
            this.accountId = accountId;
            return this;
        }

        public PlatformConfigBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        public PlatformConfigBuilder setWidth(int width) {
            this.width = width;
            return this;
        }

        public PlatformConfigBuilder setSource(String source) {
            this.source = source;
            return this;
        }

        public PlatformConfigBuilder setFooter(String footer) {
            this.footer = footer;
            return this;
        }

        public PlatformConfigBuilder setHeight(int height) {
            this.height = height;
            return this;
        }
    }
    private static final class PlatformConfigCodec extends Serializer<PlatformConfig, PlatformConfigBuilder> {

        @Override
        protected PlatformConfigBuilder createBuilder() {
            return new PlatformConfigBuilder();
        }

        /**
         * Reads the fields in the exact order serialize writes them: account id, media type,
         * source, width, label, height, headers, footer. The version argument is not consulted, so
         * every stored version is read with this one layout. Headers use the same string-to-string
         * map serializer as on the write side.
         */
        @Override
        protected void deserialize(Input input, PlatformConfigBuilder builder, int version) throws IOException, ClassNotFoundException {
            ((((builder.setAccountId(input.readNotNullString())).setMediaType(input.readNotNullString()))
                    .setSource(input.readNotNullString()))
                    .setWidth(input.readInt())
                    .setLabel(input.readString()))
                    .setHeight(input.readInt())
                    .setHeaders((Map)input.readObject(CollectionSerializers.mapSerializer(DisplayTypeSerializer.STRING, DisplayTypeSerializer.STRING)))
                    .setFooter(input.readNotNullString());
        }

        /**
         * Width and height are ints written between the strings. Reordering these writes without
         * matching deserialize would misalign stored data, for example by reading a string where
         * an int was written.
         */
        @Override
        protected void serialize(Output output, PlatformConfig config) throws IOException {
            ((((output.writeString(config.accountId)
                    .writeString(config.mediaType))
                    .writeString(config.source))
                    .writeInt(config.width))
                    .writeString(config.label))
                    .writeInt(config.height)
                    .writeObject((Map<?, ?>)config.headers, CollectionSerializers.mapSerializer(DisplayTypeSerializer.STRING, DisplayTypeSerializer.STRING))
                    .writeString(config.footer);
        }
    }
}
