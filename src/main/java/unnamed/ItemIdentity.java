/*
 * Identity of an item, made of a positive id and an optional source user, built through Builder
 * and serialized by ItemSerializer. Equality and hashing use the id only, so two instances with
 * the same id but different sources are equal.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;

public class ItemIdentity implements SubtypeRegistry {
    public final long itemId;

    public final TwitterUser source;

    public static final class Builder extends ObjectBuilder<ItemIdentity> {
        private long itemId;
        public TwitterUser source;

        /**
         * Copies both id and source, so the rebuilt item keeps its source user.
         */
        public static Builder fromItem(ItemIdentity itemIdentity) {
            return new Builder().setItemId(itemIdentity.itemId).setSource(itemIdentity.source);
        }

        @Override
        public boolean isValidBase() {
            // An unset id stays 0, so a builder without setItemId, or with a negative id, is not
            // valid.
            return this.itemId > 0;
        }

        @Override
        public ItemIdentity createInstance() {
            return new ItemIdentity(this);
        }

        public Builder setSource(TwitterUser twitterUser) {
            this.source = twitterUser;
            return this;
        }

        public Builder setItemId(long itemId) {
            this.itemId = itemId;
            return this;
        }
    }

    public ItemIdentity(Builder builder) {
        this.itemId = builder.itemId;
        this.source = builder.source;
    }

    static final class ItemSerializer extends Serializer<ItemIdentity, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }

        @Override
        protected void deserializeToBuilder(Input input, Builder builder, int version) throws IOException, ClassNotFoundException {
            // Only the id is read back; serializeObject never writes the source, so a deserialized
            // instance has a null source.
            builder.setItemId(input.readLong());
        }

        @Override
        protected void serializeObject(Output output, ItemIdentity itemIdentity) throws IOException {
            output.writeLong(itemIdentity.itemId);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return this.itemId == ((ItemIdentity) obj).itemId;
    }

    @Override
    public int hashCode() {
        // Hashes the boxed id, consistent with equals.
        return Objects.hash(Long.valueOf(this.itemId));
    }
}
