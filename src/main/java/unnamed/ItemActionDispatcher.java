/*
 * Sends item actions to an event bus and item reads to an item repository, getting both from their
 * providers on every call. post and postDelete each send one event carrying a callback. dismissAll
 * posts a delete event with no callback for each item currently in the repository.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import javax.inject.Provider;

public class ItemActionDispatcher {
	private final Provider<EventDispatcher3> eventBus;
	private final Provider<ItemRepository> itemStore;

	public ItemActionDispatcher(Provider<EventDispatcher3> eventBus, Provider<ItemRepository> itemStore) {
		this.eventBus = eventBus;
		this.itemStore = itemStore;
	}

	public void post(Item feedbackItem, ItemCallback callback) {
		eventBus.get().post(new ItemActionEvent(feedbackItem, callback));
	}

	public Collection<Item> getItems() {
		return itemStore.get().getItems();
	}

	public <T extends Item> List<T> getItemsOfType(Class<T> clazz) {
		return itemStore.get().ofType(clazz);
	}

	public void postDelete(String itemId, ItemCallback callback) {
		eventBus.get().post(new ItemDeleteEvent(itemId, callback));
	}

	public void dismissAll() {
		for (Item item : itemStore.get().getItems()) {
			eventBus.get().post(new ItemDeleteEvent(item.getId()));
		}
	}
}
