/*
 * Immutable state item holding a string key and an owner, built through its Builder and serialized
 * by writing only the key. Deserializing reads that key into a fresh Builder, so the owner is not
 * restored and stays null. A builder counts as valid only when the base checks pass and a key is
 * set.
 */
package unnamed;

import java.io.IOException;

public class KeyedValue2 implements StateItem {

    public final static Serializer2<KeyedValue2> SERIALIZER = new KeyedValueSerializer();

    public final String key;
    public final TimelineState2 owner;

    public KeyedValue2(Builder keyedValueBuilder) {
        // The key passes through Preconditions2.checkNotNull, while the owner is copied unchecked
        // and may be null.
        key = Preconditions2.checkNotNull(Builder.getKey(keyedValueBuilder));
        owner = Builder.getOwner(keyedValueBuilder);
    }

    @Override
    public TimelineState2 getOwner() {
        return owner;
    }

    private static final class KeyedValueSerializer extends Serializer<KeyedValue2, Builder> {


        @Override
        protected Builder createBuilder() {
            return new Builder();
        }

        @Override
        protected void readInto(Input input, Builder builder, int revision) throws IOException {
            builder.setKey(input.readString());
        }

        @Override
        protected void write(Output output, KeyedValue2 stateItem) throws IOException {
            output.writeString(stateItem.key);
        }
    }

    public static final class Builder extends ObjectBuilder<KeyedValue2> {
        private String key;
        private TimelineState2 owner;

        static String getKey(Builder builder) {
            return builder.key;
        }

        static TimelineState2 getOwner(Builder builder) {
            return builder.owner;
        }

        @Override
        public boolean isValidBase() {
            // Adds the key requirement on top of whatever the base builder checks.
            return super.isValidBase() && key != null;
        }

        @Override
        protected KeyedValue2 createInstance() {
            return new KeyedValue2(this);
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setOwner(TimelineState2 owner) {
            this.owner = owner;
            return this;
        }
    }

}
