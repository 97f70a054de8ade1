package unnamed;

import java.io.IOException;

/**
 * The extra data that a {@link RelationshipState} may carry. No code reads or sets any of its content, so it
 * holds none: it is there or not, and a copy equals its original.
 */
public class ExtraData {
    public static final Serializer<ExtraData, Builder> SERIALIZER = new ExtraDataSerializer();

    private ExtraData(Builder builder) {
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ExtraData;
    }

    @Override
    public int hashCode() {
        return ExtraData.class.hashCode();
    }

    public static final class Builder extends ObjectBuilder<ExtraData> {
        public Builder() {
        }

        public Builder(ExtraData extraData) {
        }

        @Override
        protected ExtraData createInstance() {
            return new ExtraData(this);
        }
    }

    private static class ExtraDataSerializer extends Serializer<ExtraData, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }

        @Override
        protected void readFields(Input input, Builder builder, int version) throws IOException {
        }

        @Override
        protected void writeFields(Output output, ExtraData extraData) throws IOException {
        }
    }
}
