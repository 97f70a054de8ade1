/*
 * Immutable pair of a title and a FeedItems value, built through Builder and persisted by
 * SERIALIZER. The serializer reads the title and then the config into a new Builder, and writes
 * them in that same order. If readInto and write are not changed together, stored data will no
 * longer read back.
 */
package unnamed;

import java.io.IOException;

public class ItemConfig {
    public static final Serializer2<ItemConfig> SERIALIZER = new ItemConfigSerializer();

    public final String title;
    public final FeedItems config;

    public ItemConfig(Builder builder) {
        title = Builder.getTitle(builder);
        config = Builder.getConfig(builder);
    }

    private static class ItemConfigSerializer extends Serializer<ItemConfig, Builder> {
        @Override
        protected Builder newBuilder() {
            return new Builder();
        }

        @Override
        protected void readInto(Input input, Builder builder, int version) throws IOException, ClassNotFoundException {
            builder.setTitle(input.readString());
            // Uses the same DisplayTypeSerializer for FeedItems as write does; the version
            // argument is not consulted.
            builder.setConfig(input.readObject(DisplayTypeSerializer.forClass(FeedItems.class)));
        }

        @Override
        protected void write(Output output, ItemConfig object) throws IOException {
            output.writeString(object.title);
            output.writeObject(object.config, DisplayTypeSerializer.forClass(FeedItems.class));
        }
    }

    public static final class Builder extends unnamed.Builder<ItemConfig> {
        private String title;
        /**
         * Defaults to FeedItems.EMPTY, so an ItemConfig built without setConfig still has a
         * non-null config; title has no default and stays null.
         */
        private FeedItems config = FeedItems.EMPTY;

        static FeedItems getConfig(Builder builder) {
            return builder.config;
        }

        static String getTitle(Builder builder) {
            return builder.title;
        }

        @Override
        protected ItemConfig createInstance() {
            return new ItemConfig(this);
        }

        public Builder setConfig(FeedItems config) {
            this.config = config;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
