/*
 * Adds item access and a has-more flag to several combined list interfaces.
 */
package unnamed;

import java.util.List;

public interface ItemList5 extends ItemList, VisibilityAware, MediaItem, ItemFactory<ItemList5> {
    List<TypeParameterRef> getItems();

    boolean hasMore();
}
