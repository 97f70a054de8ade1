/*
 * Immutable pair of a name string and a Payload2 metadata object, built through ChannelInfoBuilder
 * and written or read by a nested serializer. The serializer writes the name, then the metadata
 * through Payload2.SERIALIZER, and reads them back in the same order into a fresh builder.
 */
package unnamed;

import java.io.IOException;

public class ChannelInfo2 {
    public static final Serializer2<ChannelInfo2> SERIALIZER = new ChannelInfo2.ChannelInfoSerializer();
    public final String name;
    public final Payload2 metadata;

    /**
     * Copies both builder fields with no null checks, so either may be null.
     */
    private ChannelInfo2 (ChannelInfo2.ChannelInfoBuilder builder) {
        this.name = ChannelInfo2.ChannelInfoBuilder.getName7(builder);
        this.metadata = ChannelInfo2.ChannelInfoBuilder.getMetadata(builder);
    }

    private static final class ChannelInfoSerializer extends Serializer<ChannelInfo2, ChannelInfo2.ChannelInfoBuilder> {
        @Override
        protected ChannelInfo2.ChannelInfoBuilder createBuilder() {
            return new ChannelInfo2.ChannelInfoBuilder();
        }

        @Override
        protected void deserialize(Input input, ChannelInfo2.ChannelInfoBuilder builder, int version) throws IOException,ClassNotFoundException {
            // Reads the name before the metadata to match serialize; the version argument is not
            // consulted, so every stream version is read the same way.
            builder.setName(input.readString()).setMetadata(input.readObject(Payload2.SERIALIZER));
        }

        @Override
        protected void serialize(Output output, ChannelInfo2 channelInfo) throws IOException {
            output.writeString(channelInfo.name).writeObject(channelInfo.metadata, Payload2.SERIALIZER);
        }
    }

    /**
     * No isValid override here, so any validity rule comes from the base Builder.
     */
    public static final class ChannelInfoBuilder extends Builder<ChannelInfo2> {
        private String name;
        private Payload2 metadata;

        static String getName7(ChannelInfo2.ChannelInfoBuilder builder) {
            return builder.name;
        }

        static Payload2 getMetadata(ChannelInfo2.ChannelInfoBuilder builder) {
            return builder.metadata;
        }

        @Override
        protected ChannelInfo2 createInstance() {
            return new ChannelInfo2(this);
        }

        public ChannelInfo2.ChannelInfoBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public ChannelInfo2.ChannelInfoBuilder setMetadata(Payload2 metadata) {
            this.metadata = metadata;
            return this;
        }
    }
}
