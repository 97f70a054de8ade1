package unnamed;

import io.reactivex.functions.Action;
import java.util.List;
import java.util.Map;
import io.reactivex.disposables.Disposable;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Scheduler;

/**
 * Write-back cache of status events keyed by subject id. Dirty entries are saved when evicted or
 * flushed, and every store write runs on the single background executor.
 */
public class TimelineCache2 {
    private final Scheduler executor = BackgroundExecutor.create();

    final StatusStore<StatusEvent> store;
    final EvictionCache<Long, CacheEntry> cache;

    public TimelineCache2(StatusSource<StatusEvent> source) {
        // Holds 64 entries by default.
        this(source, 64);
    }

    TimelineCache2(StatusSource<StatusEvent> source, int size) {
        store = source;
        cache = new EvictionCache<>(size);

        // Evicted entries may still hold unsaved changes, so they are flushed off-thread.
        cache.evictions()
                .subscribe(entry -> scheduleFlush(entry));

        // Changes reported by the store replace cached values.
        store.changes()
                .subscribe(event -> onStoreUpdate(event));
    }

    /**
     * Returns the item associated with a cache entry if it needs a database write. If the entry is
     * already in sync with the database, then null is returned.
     */
    private static StatusEvent getItemFromEntry(Map.Entry<Long, CacheEntry> entry) {
        CacheEntry value = entry.getValue();
        // Entries that are already in sync map to null, so flushAll's iterable can contain nulls.
        return value.isDirty() ? value.getValue() : null;
    }

    private void persistAll(Iterable<StatusEvent> items) throws Exception {
        store.saveAll(items);
    }

    private void persistAndNotify(StatusEvent event, Observer3<? super Boolean> observer)
            throws Exception {
        store.save(event);
        observer.onNext(true);
    }

    private void loadFromCache(Long id, Observer3<? super Boolean> observer) throws Exception {
        StatusEvent cachedEvent;
        synchronized (cache) {
            CacheEntry entry = cache.get(id);
            // Only a dirty entry with a value is saved; otherwise the result is false straight
            // away.
            cachedEvent = entry != null && entry.isDirty() ? entry.getValue() : null;
        }
        if (cachedEvent == null) {
            observer.onNext(false);
        } else {
            // Persist asynchronously before reporting the result
            BackgroundExecutor.execute(executor,
                    () -> persistAndNotify(cachedEvent, observer));
        }
    }

    private void loadFromStore(CacheEntry entry) throws Exception {
        StatusEvent event = store.load(entry.key);
        // A missing row leaves the entry without a value, so subscribers get no emission.
        if (event != null) {
            entry.setValue(event);
        }
    }

    private void updateEntry(CacheEntry currentEntry, StatusEvent newEvent)
            throws Exception {
        // Without a cached entry the event goes straight to the store. Otherwise it is merged so
        // that only larger field values win, which marks the entry dirty.
        if (currentEntry == null) {
            store.save(newEvent);
        } else {
            currentEntry.merge(newEvent, false);
        }
    }

    /**
     * Persist the pending item to the database if the entry is dirty.
     */
    private void flushPending(CacheEntry entry) throws Exception {
        // The dirty flag is cleared only after a successful save. An entry with no value stays
        // dirty.
        if (entry.isDirty()) {
            StatusEvent statusEvent = entry.getValue();
            if (statusEvent != null) {
                store.save(statusEvent);
                entry.clearDirty();
            }
        }
    }

    private void scheduleFlush(CacheEntry entry) throws Exception {
        BackgroundExecutor.execute(executor, () -> flushPending(entry));
    }

    private static void writeEntry(CacheEntry entry, StatusEvent statusEvent) throws Exception {
        // A forced merge takes every set field, and the entry is then clean because the value came
        // from the store.
        entry.merge(statusEvent, true);
        entry.clearDirty();
    }

    private void onStoreUpdate(StatusEvent statusEvent) throws Exception {
        synchronized (cache) {
            // The cached entry is updated, so its current subscribers see the new value.
            CacheEntry entry = cache.get(statusEvent.getSubjectId());
            if (entry != null) {
                BackgroundExecutor.execute(executor, () -> writeEntry(entry, statusEvent));
                // The entry stays in the cache.
            }
        }
    }

    private void scheduleLoad(CacheEntry cacheEntry) {
        BackgroundExecutor
                .execute(executor, () -> loadFromStore(cacheEntry));
    }

    /**
     * Emits true after persisting the cached event for the id if it has pending changes, and
     * false otherwise.
     */
    public Single<Boolean> containsKey(Long id) {
        return Single.create(r -> loadFromCache(id, r));
    }

    /**
     * Flushes the contents of the cache to the database.
     */
    public void flushAll() {
        List<Map.Entry<Long, CacheEntry>> splitEvents;
        synchronized (cache) {
            // The values are read under the cache lock and transformed outside it.
            splitEvents = cache.values();
        }

        Iterable<StatusEvent> futurePendingItems =
                IterablesUtil.transformEach(splitEvents, e -> getItemFromEntry(e));

        BackgroundExecutor.execute(executor, () -> persistAll(futurePendingItems));
    }

    /**
     * Returns an observable that notifies of any updates made to the event with the given id.
     *
     * @param id of Event to match.
     */
    public synchronized io.reactivex.Observable<StatusEvent> get(Long id) {
        return getOrCreate(id, null);
    }

    /**
     * @param id of Event to match.
     * @param record item emitted first when a new entry is created, may be null
     * @return an observable that notifies of any updates made to the yielded event.
     * @see #get(Long)
     */
    public synchronized io.reactivex.Observable<StatusEvent> getOrCreate(Long id, StatusEvent record) {

        synchronized (cache) {
            // Each cache entry maintains a reference to its observable once its created.
            // Create a new observable only if it's not in the cache.
            CacheEntry entry = cache.get(id);
            if (entry != null) {
                return entry.asObservable();
            }
            CacheEntry newEntry = new CacheEntry(id);
            // The entry is cached before its load is scheduled. Because the load is asynchronous,
            // subscribers see the given record before the loaded value.
            cache.put(id, newEntry);
            // Load the current value of the entry from the store.
            scheduleLoad(newEntry);

            // If we were given an item, emit it first
            return record == null ? newEntry.asObservable() : newEntry.asObservable().startWith(record);
        }
    }

    /**
     * Applies an update to the corresponding entry for the record. If the entry isn't available
     * to the cache this update is written to the database. Notifies all subscribers a new update
     * for the entry has been received.
     */
    public void update(StatusEvent e) {
        CacheEntry entry;
        synchronized (cache) {
            // If no entry was cached, finalEntry is null and updateEntry writes the event
            // directly.
            entry = cache.get(e.subjectId);
            final CacheEntry finalEntry = entry;
            BackgroundExecutor.execute(executor, () -> updateEntry(finalEntry, e));
            // The entry stays in the cache.
        }
    }

    // A cache entry that holds the pending state of a status event.
    private class CacheEntry {

        /**
         * BehaviorSubject replays the latest value to each new subscriber.
         */
        private final BehaviorSubject<StatusEvent> subject = BehaviorSubject.create();
        private final io.reactivex.Observable<StatusEvent> observable = subject
                .doOnSubscribe(new ThrowingConsumer2<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        synchronized (cache) {
                            // The key is retained on the first subscriber and released on the
                            // last, under the cache lock so the count and the cache stay
                            // consistent.
                            subscriberCount++;
                            if (subscriberCount == 1) {
                                getOuter().cache.retain(key);
                            }
                        }
                    }
                })
                .doOnDispose(new Action() {
                    @Override
                    public void run() {
                        synchronized (cache) {
                            subscriberCount--;
                            if (subscriberCount == 0) {
                                getOuter().cache.release(key);
                            }
                        }
                    }
                });

        private final Action flushTask = new Action() {
            @Override
            public void run() {
                // Nothing is emitted until a value has been loaded.
                StatusEvent value = CacheEntry.this.getValue();
                if (value != null) {
                    subject.onNext(value);
                }
            }
        };
        private StatusEvent.Builder pendingBuilder;
        private boolean dirty;
        private int subscriberCount;
        final Long key;

        CacheEntry(Long id) {
            this.key = id;
        }

        /**
         * Used for a non-forced merge, where fields only move upward: current 3 with new 5 takes
         * 5; new 2 is ignored.
         */
        private static boolean greaterThan(int v1, int v2) {
            return v1 > v2;
        }

        /**
         * Used for a forced merge: every field is taken unless it is -1. The current value is not
         * consulted.
         */
        private static boolean isNotSentinel(int v1, int v2) {
            return v1 != -1;
        }

        private synchronized void mergeFields(StatusEvent event, FieldComparator comparator) {
            // Requires setValue to have run first; pendingBuilder is null until then.
            StatusEvent.Builder builder = Preconditions2.checkNotNull(pendingBuilder);
            boolean anyChanged = false;
            if (comparator.matches(event.label, builder.getLabel())) {
                anyChanged = true;
                builder.setLabel(event.label);
            }
            if (comparator.matches(event.hidden, builder.getHidden())) {
                anyChanged = true;
                builder.setHidden(event.hidden);
            }
            if (comparator.matches(event.mData, builder.getExtras())) {
                anyChanged = true;
                builder.setExtras(event.mData);
            }
            if (comparator.matches(event.pinned, builder.getPinned())) {
                anyChanged = true;
                builder.setPinned(event.pinned);
            }
            // An event that changes no field neither marks the entry dirty nor notifies.
            if (anyChanged) {
                dirty = true;
                scheduleNotify();
            }
        }

        private void scheduleNotify() {
            // The builder is read when the task runs, so several quick merges may emit the same
            // latest state.
            BackgroundExecutor.execute(Schedulers2.computation(), flushTask);
        }

        io.reactivex.Observable<StatusEvent> asObservable() {
            return observable;
        }

        synchronized StatusEvent getValue() {
            return pendingBuilder == null ? null : pendingBuilder.build2();
        }

        boolean isDirty() {
            return dirty;
        }

        /**
         * Merges the fields of the event into the pending value; a forced merge takes every
         * field that is set, otherwise only fields with a greater value are taken.
         */
        void merge(StatusEvent event, boolean force) {
            if (!force) {
                mergeFields(event, CacheEntry::greaterThan);
            } else {
                mergeFields(event, CacheEntry::isNotSentinel);
            }
        }

        void clearDirty() {
            dirty = false;
        }

        synchronized void setValue(StatusEvent event) {
            // Not marked dirty, because this value came from the store.
            pendingBuilder = new StatusEvent.Builder(event);
            scheduleNotify();
        }

        // Back reference to the enclosing cache
        final TimelineCache2 getOuter() {
            return TimelineCache2.this;
        }
    }

    private interface FieldComparator {
        boolean matches(int newValue, int currentValue);
    }
}
