package unnamed;

/**
 * Read access to a store of G models: a full cursor, a cursor filtered by query, counts, and an
 * update stream.
 */
public interface ObservableStore<G> {

    /**
     * @return a cursor over the models in the store.
     */
    Cursor2<G> getStream();

    /**
     * @return the current model count.
     */
    int getCount();

    int getFormattedCount(String formattedString, Object... formattedArgs);
    /**
     * @param query Model query.
     * @return a cursor over the models in the store that match the given query.
     */
    Cursor2<G> getStreamFor(ModelQuery query);

    /**
     * @return an observable which emits update notifications.
     */
    io.reactivex.Observable<StoreUpdate> getUpdates();
}
