/*
 * Exposes a list of BroadcastInfo items to observers, filled from the repository for one broadcast
 * id at a time. loadItems subscribes to the repository stream. Each emitted list replaces the held
 * items wholesale and then notifies every registered observer. Observers are kept in a set, so
 * registering the same one twice has no extra effect.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import io.reactivex.disposables.CompositeDisposable;

public class ItemListAdapter2 implements ItemProviderSource<BroadcastInfo> {

    private final CompositeDisposable subscriptions = new CompositeDisposable();

    private final AudioSpaceSessionCache repository;

    private final List<BroadcastInfo> items = new LinkedList<>();

    private final Set<ItemObserver> listeners = new HashSet<>();

    public ItemListAdapter2(AudioSpaceSessionCache repository) {
        this.repository = repository;
    }

    private void replaceItems(List list) throws Exception {
        items.clear();
        items.addAll(list);
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            ((ItemObserver) iterator.next()).onChanged();
        }
    }

    @Override
    public void registerObserver(ItemObserver observer) {
        listeners.add(observer);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void unregisterObserver(ItemObserver observer) {
        listeners.remove(observer);
    }

    @Override
    public long getItemId(int index) {
        // Derives the id from the hash code of the item's own id, so an item keeps the same id
        // across list replacements.
        return items.get(index).getId().hashCode();
    }

    @Override
    public BroadcastInfo getItem(int index) {
        return items.get(index);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    public void loadItems(String broadcastId) {
        // Each call disposes the earlier subscriptions before adding the new one to the bag.
        subscriptions.clear();
        subscriptions.add(repository.observeItems(broadcastId).subscribe(list -> replaceItems(list)));
    }
}
