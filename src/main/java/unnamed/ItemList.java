package unnamed;

import java.util.List;

public class ItemList {

    public final List<ItemEntry> items;

    /**
     * Rejects a null list; items holds the result of CollectionUtils.copyOf.
     */
    public ItemList(List<ItemEntry> items) {
        this.items = CollectionUtils.copyOf(Preconditions2.checkNotNull(items));
    }
}
