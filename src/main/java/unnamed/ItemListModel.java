/*
 * Model holding a list of timestamped counts, built through its nested builder: setItems stores
 * the list, createInstance hands the builder to the private constructor, and the constructor reads
 * the list back through getItems. The same list reference is kept, not copied, and is null if
 * setItems was never called.
 */
package unnamed;

import java.util.List;

public class ItemListModel extends ComposedItem {
    public final List<TimestampedCount> items;

    private ItemListModel(ItemListBuilder builder) {
        super(builder, 5);
        this.items = ItemListBuilder.getItems(builder);
    }

    public static final class ItemListBuilder extends ComposedItem.Builder<ItemListModel, ItemListBuilder> {
        private List<TimestampedCount> items;

        static List getItems(ItemListBuilder builder) {
            return builder.items;
        }

        @Override
        protected ItemListModel createInstance() {
            return new ItemListModel(this);
        }

        public ItemListBuilder setItems(List<TimestampedCount> items) {
            this.items = items;
            return this;
        }
    }
}
