package unnamed;

/**
 * Supplies the suggestions of type S for a query of type T and hands them to a Callback.
 */
public interface SuggestionProvider<T, S> {

    /** Looks up the suggestions of the query; they go to the callback, on any thread. */
    void getSuggestions(T query, Callback<T, S> callback);

    /** Drops the lookup in progress, if any. */
    void cancel();

    /** Receives the suggestions of a query. */
    interface Callback<T, S> {
        void onResults(T query, ItemList4<? extends S> results);
    }
}
