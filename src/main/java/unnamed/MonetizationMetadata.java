/*
 * Holds a media item's monetization switch and its allowed and blocked category ids. Values are
 * collected in Builder, whose setters copy each given set into a LinkedHashSet, and createInstance
 * hands the builder to the private constructor, which copies both sets again into unmodifiable
 * ones. Serializer writes the switch and then both id sets, and reads them back into a fresh
 * Builder. The preferences repository stores the settings through SERIALIZER.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A media item's monetization settings: whether it is monetized, and the ids of the ad categories
 * allowed and blocked on it.
 */
public final class MonetizationMetadata {

    /**
     * The one shared instance; the preferences repository writes the settings with it.
     */
    public static final Serializer2<MonetizationMetadata> SERIALIZER = new Serializer();

    public final boolean monetizationEnabled;
    public final Set<Integer> allowedCategories;
    public final Set<Integer> blockedCategories;

    private MonetizationMetadata(Builder builder) {
        monetizationEnabled = builder.monetizationEnabled;
        // Copied again so that later edits to the builder never reach a built object;
        // LinkedHashSet keeps the builder's order, so ids set as [7, 3] are read back and written
        // as 7 then 3.
        allowedCategories = Collections.unmodifiableSet(new LinkedHashSet<>(builder.allowedCategories));
        blockedCategories = Collections.unmodifiableSet(new LinkedHashSet<>(builder.blockedCategories));
    }

    /** Unset, monetization is off and no category is allowed or blocked. */
    public static final class Builder extends unnamed.Builder<MonetizationMetadata> {
        private boolean monetizationEnabled;
        /**
         * Until a setter runs, the getters return these immutable empty sets, so adding to them
         * throws; after a set they return the builder's own mutable copy, and edits to it reach
         * the next build.
         */
        private Set<Integer> allowedCategories = Collections.emptySet();
        private Set<Integer> blockedCategories = Collections.emptySet();

        public Builder() {
        }

        /** Starts from the given settings, where there are any. */
        public Builder(MonetizationMetadata metadata) {
            // A null source keeps the defaults: monetization off and both sets empty.
            if (metadata != null) {
                setMonetizationEnabled(metadata.monetizationEnabled);
                setAllowedCategories(metadata.allowedCategories);
                setBlockedCategories(metadata.blockedCategories);
            }
        }

        public boolean isMonetizationEnabled() {
            return monetizationEnabled;
        }

        public Builder setMonetizationEnabled(boolean monetizationEnabled) {
            this.monetizationEnabled = monetizationEnabled;
            return this;
        }

        public Set<Integer> getAllowedCategories() {
            return allowedCategories;
        }

        /**
         * Copies the argument, so the caller can change its own set afterwards without touching
         * the builder; a null set throws from the LinkedHashSet constructor.
         */
        public Builder setAllowedCategories(Set<Integer> allowedCategories) {
            this.allowedCategories = new LinkedHashSet<>(allowedCategories);
            return this;
        }

        public Set<Integer> getBlockedCategories() {
            return blockedCategories;
        }

        public Builder setBlockedCategories(Set<Integer> blockedCategories) {
            this.blockedCategories = new LinkedHashSet<>(blockedCategories);
            return this;
        }

        @Override
        protected MonetizationMetadata createInstance() {
            return new MonetizationMetadata(this);
        }
    }

    private static final class Serializer extends unnamed.Serializer<MonetizationMetadata, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }

        /**
         * version is never consulted, so every stored version is parsed with this same three-field
         * layout.
         */
        @Override
        protected void deserializeToBuilder(Input input, Builder builder, int version) throws IOException, ClassNotFoundException {
            // The same order as serializeObject: the switch, then the allowed and the blocked ids.
            builder.setMonetizationEnabled(input.readBoolean())
                    .setAllowedCategories(CollectionSerializers.readSet(input, DisplayTypeSerializer.INTEGER))
                    .setBlockedCategories(CollectionSerializers.readSet(input, DisplayTypeSerializer.INTEGER));
        }

        @Override
        protected void serializeObject(Output output, MonetizationMetadata metadata) throws IOException {
            output.writeBoolean(metadata.monetizationEnabled);
            CollectionSerializers.writeSet(output, metadata.allowedCategories, DisplayTypeSerializer.INTEGER);
            CollectionSerializers.writeSet(output, metadata.blockedCategories, DisplayTypeSerializer.INTEGER);
        }
    }
}
