/*
 * Immutable profile holding one alias string, built through Builder and persisted by SERIALIZER,
 * which writes and reads that single string.
 */
package unnamed;

import java.io.IOException;

public class BirdwatchUserProfile {

    public static final Serializer2<BirdwatchUserProfile> SERIALIZER = new BirdwatchUserProfileSerializer();
    public String alias;

    private BirdwatchUserProfile(Builder builder) {
        this.alias = builder.alias;
    }

    @Override
    public String toString() {
        return "BirdwatchUserProfile{alias=" + this.alias + "}";
    }

    private static class BirdwatchUserProfileSerializer extends Serializer<BirdwatchUserProfile, Builder> {

        @Override
        protected Builder createBuilder() {
            return new Builder();
        }

        @Override
        protected void readFields(Input input, Builder builder, int version) throws IOException, ClassNotFoundException {
            builder.setAlias(input.readString());
        }

        @Override
        protected void writeFields(Output output, BirdwatchUserProfile data) throws IOException {
            output.writeString(data.alias);
        }
    }

    public static final class Builder extends ObjectBuilder<BirdwatchUserProfile> {

        public String alias;

        /**
         * A builder is valid only when alias is non-null; an empty string still passes.
         */
        @Override
        public boolean isValidBase() {
            return this.alias != null;
        }

        @Override
        protected BirdwatchUserProfile createInstance() {
            return new BirdwatchUserProfile(this);
        }

        public Builder setAlias(String str) {
            this.alias = str;
            return this;
        }
    }
}
