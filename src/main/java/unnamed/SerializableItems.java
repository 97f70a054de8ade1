/*
 * Carries a title, a list of items and optional list metadata as an immutable value. The value is
 * built through ItemsBuilder and written or read by SERIALIZER. Reading creates a builder, fills
 * it in stream order (title, items, metadata) and then builds, so decoded values and hand-built
 * values go through the same constructor. ItemsBuilder.from turns an existing value back into a
 * builder for edits.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public class SerializableItems {
    public static final ValueSerializer<SerializableItems> SERIALIZER = new ItemsSerializer();

    public final String title;
    public final List<ListItem> items;
    public final ListMetadata metadata;

    private SerializableItems(ItemsBuilder builder) {
        // Title and items pass through the NullSafety helpers, while metadata is copied as is and
        // may stay null.
        title = NullSafety.orEmptyString(ItemsBuilder.getTitle(builder));
        items = NullSafety.orEmptyList(ItemsBuilder.getItems(builder));
        metadata = ItemsBuilder.getMetadata(builder);
    }

    private static final class ItemsSerializer extends Serializer<SerializableItems, ItemsBuilder> {
        @Override
        protected ItemsBuilder createBuilder() {
            return new ItemsBuilder();
        }

        @Override
        protected void readFrom(Input input, ItemsBuilder builder, int version) throws IOException, ClassNotFoundException {
            // The version argument is ignored. Fields must be read in the order writeTo emits them
            // (title, then the item list, then the nullable metadata), or each read takes the
            // wrong field.
            builder.setTitle(input.readString())
                    .setItems(input.readNotNullObject(CollectionSerializers.listSerializer(ListItem.SERIALIZER)))
                    .setMetadata(input.readNullableObject(ListMetadata.SERIALIZER));
        }

        @Override
        protected void writeTo(Output output, SerializableItems items) throws IOException {
            output.writeString(items.title)
                    .writeObject(items.items, CollectionSerializers.listSerializer(ListItem.SERIALIZER))
                    .writeObject(items.metadata, ListMetadata.SERIALIZER);
        }
    }

    public static final class ItemsBuilder extends Builder<SerializableItems> {
        private String title;
        private List<ListItem> items;
        private ListMetadata metadata;

        static String getTitle(ItemsBuilder builder) {
            return builder.title;
        }

        static List getItems(ItemsBuilder builder) {
            return builder.items;
        }

        static ListMetadata getMetadata(ItemsBuilder builder) {
            return builder.metadata;
        }

        /**
         * Shares the value's list and metadata references instead of copying them, so the rebuilt
         * value holds the same list.
         */
        public static ItemsBuilder from(SerializableItems items) {
            return new ItemsBuilder()
                    .setTitle(items.title)
                    .setItems(items.items)
                    .setMetadata(items.metadata);
        }

        @Override
        protected SerializableItems createInstance() {
            return new SerializableItems(this);
        }

        public ItemsBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ItemsBuilder setItems(List<ListItem> items) {
            this.items = items;
            return this;
        }

        public ItemsBuilder setMetadata(ListMetadata metadata) {
            this.metadata = metadata;
            return this;
        }
    }
}
