/*
 * Keeps a set of ModelStore listeners. For each posted LiveEventParams, it refills every store
 * holding those params with the event bus items that pass that store's predicate. post only
 * schedules this work on the Handler, so dispatch runs later on the handler's thread.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class EventDispatcher3 {
    private final EventBus eventBus;
    private final Handler handler;
    private final Set<ModelStore> listeners = new HashSet<>();

    public EventDispatcher3(EventBus eventBus, ItemListener itemListener, Set<ValueListener> set, Handler handler) {
        this.eventBus = eventBus;
        itemListener.accept(this);
        for (ValueListener valueListener : set) {
            valueListener.onUpdate(this);
        }
        this.handler = handler;
    }

    public void register(ModelStore modelStore) {
        // The set is a HashSet, so registering the same store twice keeps a single entry.
        this.listeners.add(modelStore);
    }

    public void unregister(ModelStore modelStore) {
        this.listeners.remove(modelStore);
        // release runs even if the store was never registered.
        modelStore.release();
    }

    public void post(final LiveEventParams liveEventParams) {
        this.handler.post(() -> dispatchEvent(liveEventParams));
    }

    private void dispatchEvent(LiveEventParams liveEventParams) {
        for (ModelStore modelStore : this.listeners) {
            if (modelStore.contains(liveEventParams)) {
                // The params are removed from the store before the filtered items are saved back
                // under them.
                modelStore.remove(liveEventParams);
                for (ModelItem modelItem : ObjectUtils.requireNonNull(filter(this.eventBus.getItems(), modelStore.load(liveEventParams)))) {
                    modelStore.save(liveEventParams, modelItem);
                }
            }
        }
    }

    private static Collection<ModelItem> filter(Collection<ModelItem> collection, NegatablePredicate<ModelItem> negatablePredicate) {
        // The two shared predicates are matched by identity and skip the scan: matchAll returns
        // the bus collection itself, and matchNone returns an empty list. Any other predicate
        // copies only the items it accepts; for example, items a, b and c with only b accepted
        // give [b].
        if (negatablePredicate == NegatablePredicate.matchAll) {
            return collection;
        }
        if (negatablePredicate == NegatablePredicate.matchNone) {
            return Collections.emptyList();
        }
        Collection<ModelItem> arrayList = new ArrayList<>();
        for (ModelItem modelItem : collection) {
            if (negatablePredicate.apply(modelItem)) {
                arrayList.add(modelItem);
            }
        }
        return arrayList;
    }
}
