package unnamed;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the items that one list shows: each collection handed to it replaces the last, and the
 * list reads its items by position. A subclass gives its items stable ids, and a diff between an
 * old and a new collection so that only changed rows are redrawn; without one the whole list is.
 */
public class BaseItemListAdapter<T> implements StateProvider4<T> {
    private ItemList4<T> items = ItemList4.empty();
    private final java.util.List<Runnable> itemsObservers = new java.util.ArrayList<>();

    @Override
    public void submit(ItemList4<T> items) {
        this.items = items;
        for (Runnable observer : itemsObservers) {
            observer.run();
        }
    }

    /** Runs the observer after each collection handed over (the list's adapter redraws). */
    public void addItemsObserver(Runnable observer) {
        itemsObservers.add(observer);
    }

    public void post(ItemList4<T> items) {
        submit(items);
    }

    public ItemList4<T> getItems() {
        return items;
    }

    public boolean hasItems() {
        return !items.isEmpty();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public boolean hasStableIds() {
        return false;
    }

    public long getItemId(int position) {
        return RecyclerView.NO_ID;
    }

    /** The diff from oldItems to items, or null when the list is redrawn whole. */
    public DiffUtil.Callback createDiffCallback(ItemList4<T> oldItems, ItemList4<T> items) {
        return null;
    }
}
