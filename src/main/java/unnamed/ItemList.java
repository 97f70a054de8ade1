package unnamed;

import java.util.List;

public class ItemList {

    public final List<ItemEntry> items;

    /**
     * Rejects a null list; items holds the result of ListUtils.toImmutable.
     */
    public ItemList(List<ItemEntry> items) {
        this.items = ListUtils.toImmutable(Preconditions2.checkNotNull(items));
    }
}
