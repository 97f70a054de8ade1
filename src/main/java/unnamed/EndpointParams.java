/*
 * Holds one NamePair for a timeline endpoint. Builder creates it, and SERIALIZER writes and reads
 * it. A null pair, whether given to the builder or read back from the stream, becomes
 * NamePair.EMPTY when the object is built.
 */
package unnamed;

import java.io.IOException;

/**
 * The request context of a timeline endpoint: the scribe page and section (a {@link NamePair}) that
 * the timeline's requests and logs are made under.
 */
public class EndpointParams {
    public static final Serializer2<EndpointParams> SERIALIZER = new ObjectSerializer2<EndpointParams>() {
        @Override
        protected void serializeValue(Output output, EndpointParams params) throws IOException {
            output.writeNullable(params.namePair, NamePair.SERIALIZER);
        }

        @Override
        protected EndpointParams deserializeValue(Input input, int version) throws IOException, ClassNotFoundException {
            // The version is not read. A null read back goes through the builder, so it too ends
            // up as NamePair.EMPTY.
            return new Builder().setNamePair(input.readNullable(NamePair.SERIALIZER)).build();
        }
    };

    public final NamePair namePair;

    private EndpointParams(Builder builder) {
        this.namePair = builder.namePair != null ? builder.namePair : NamePair.EMPTY;
    }

    public static final class Builder {
        private NamePair namePair;

        public Builder() {
        }

        /**
         * A null params gives a builder with no pair, which builds to the empty pair.
         */
        public Builder(EndpointParams params) {
            this.namePair = params != null ? params.namePair : null;
        }

        public Builder setNamePair(NamePair namePair) {
            this.namePair = namePair;
            return this;
        }

        public EndpointParams build() {
            return new EndpointParams(this);
        }
    }
}
