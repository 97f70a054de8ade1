/*
 * Item identified by a string key and linked to an InterestTopic owner, built through
 * KeyedItemBuilder and stored by KeyedItemSerializer. Equality and hashing use only the key, so
 * two items with the same key but different owners are equal. The serializer writes and reads only
 * the key, so an item read back has no owner.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;

public class KeyedItem2 implements SubtypeRegistry {

    public final String key;
    public final InterestTopic owner;

    public KeyedItem2(KeyedItemBuilder builder) {
        this.key = KeyedItemBuilder.getKey(builder);
        this.owner = KeyedItemBuilder.getOwner(builder);
    }

    public KeyedItemBuilder toBuilder() {
        // Copies both fields back into a new builder, unlike the serializer, which keeps only the
        // key.
        return new KeyedItemBuilder().setOwner(this.owner).setKey(this.key);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            KeyedItem2 other = (KeyedItem2) object;
            // Only the key is compared; the owner plays no part, in line with hashCode.
            return this.key.equals(other.key);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.key);
    }

    static final class KeyedItemSerializer extends Serializer<KeyedItem2, KeyedItemBuilder> {
        @Override
        protected KeyedItemBuilder createBuilder() {
            return new KeyedItemBuilder();
        }

        @Override
        protected void deserializeInto(Input input, KeyedItemBuilder builder, int version)
                throws IOException, ClassNotFoundException {
            // Reads back the single string written by serialize; the owner stays unset on the
            // builder.
            builder.setKey(input.readString());
        }

        @Override
        protected void serialize(Output out, KeyedItem2 item) throws IOException {
            out.writeString(item.key);
        }
    }

    public static final class KeyedItemBuilder extends Builder<KeyedItem2> {
        private InterestTopic owner;
        private String key;

        public KeyedItemBuilder() {
        }

        static InterestTopic getOwner(KeyedItemBuilder builder) {
            return builder.owner;
        }

        static String getKey(KeyedItemBuilder builder) {
            return builder.key;
        }

        @Override
        public boolean isValidBase() {
            // A build counts as valid only with a non-empty key; the owner is not checked.
            return StringUtilsKt.isNotEmpty(this.key);
        }

        @Override
        public KeyedItem2 createInstance() {
            return new KeyedItem2(this);
        }

        public KeyedItemBuilder setOwner(InterestTopic owner) {
            this.owner = owner;
            return this;
        }

        public KeyedItemBuilder setKey(String key) {
            this.key = key;
            return this;
        }
    }
}
