/*
 * Wraps an item source in an ObservableDelegate whose keyed callbacks forward to an
 * EventListener4.
 */
package unnamed;

public class ObservableDelegateFactory {

    public static ObservableDelegate<CacheKey, CachedItem> create(final ItemSource<CacheKey, CachedItem> viewModelHolder, final EventListener4 listener) {

        // The listener's onRemove receives the source before the delegate is created.
        listener.onRemove(viewModelHolder);

        // Each callback maps to another listener method: add goes to onHide, remove to onFocus,
        // and update to onLongPress.
        return new ObservableDelegate<CacheKey, CachedItem>(viewModelHolder, new KeyedCallbacks<CacheKey>() {
            @Override
            public void onAdd(CacheKey key) {
                listener.onHide(key);
            }

            @Override
            public void onRemove(CacheKey key) {
                listener.onFocus(key);
            }

            @Override
            public void onUpdate(CacheKey key) {
                listener.onLongPress(key);
            }
        });
    }
}
