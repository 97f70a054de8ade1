/*
 * Stores a list of item ids that can be read, replaced or cleared.
 */
package unnamed;

import java.util.List;

public interface ItemStore2 {
	Serializer2<List<ItemId>> DEFAULT_ITEMS = CollectionSerializers.listOf(ItemId.SERIALIZER);

	List<ItemId> getItems();

	void setItems(List<ItemId> items);

	void clear();
}
