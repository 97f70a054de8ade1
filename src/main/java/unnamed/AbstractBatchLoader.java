package unnamed;

import android.content.Context;

/**
 * Loads items locally and, when more items are needed, requests them through a
 * {@link BatchController} and then loads them again.
 */
public abstract class AbstractBatchLoader<T, S> implements ItemLoader<T, S> {

    protected final Context appContext;
    protected final int limit;
    private final int pageSize;
    private final boolean cacheEnabled;
    private final BatchController batcher;

    /**
     * @param context the context; its application context is kept
     * @param pageSize the size passed with each batch request
     * @param limit the number of items wanted
     * @param cacheEnabled true to always request the full limit
     * @param batcher the {@link BatchController} to dispatch requests to
     */
    protected AbstractBatchLoader(Context context, int pageSize, int limit, boolean cacheEnabled, BatchController batcher) {
        // Only the application context is kept; the given context itself is not stored.
        this.appContext = context.getApplicationContext();
        this.pageSize = pageSize;
        this.limit = limit;
        this.cacheEnabled = cacheEnabled;
        this.batcher = batcher;
    }

    private void loadAndNotify(T request, ItemLoader.Callback<T, S> callback, boolean fromDb, String tag) {
        Assertions.checkBackgroundThread();
        // collectEvents is true only on the reload pass, where fromDb is false.
        ItemList4<S> result = fetchItems(request, !fromDb);

        // An empty result is closed instead of delivered when more items will be requested
        if (fromDb && result.getSize() <= 0) {
            // A closed result makes remaining equal the full limit, so a request follows whenever
            // limit is positive.
            FileUtils2.closeQuietly(result);
        } else {
            // Deliver the list items
            callback.onLoaded(request, result);
        }

        // Number of items still wanted
        int remaining = cacheEnabled || result.isClosed() ? limit : limit - result.getSize();

        // Request more items and load again once they arrive
        if (fromDb && remaining > 0) {
            // remaining only decides whether to request, and the request always asks for pageSize.
            // For example, limit 20 with 5 items and cache off gives 15; with cache on it gives
            // 20.
            batcher.request(keyOf(request), pageSize,
                    (stats, throwable) -> onBatchReady(request, callback, tag, stats, throwable), tag);
        }
    }

    private void retry(final T request, final Callback<T, S> callback, final String tag) throws Exception {
        // The reload passes fromDb false, so it can never start another batch request.
        loadAndNotify(request, callback, false, tag);
    }

    /*
     * Applies the batch result and loads the items again in the background.
     */
    private void onBatchReady(T request, Callback<T, S> callback, final String tag, MediaGroups result, String dummy) {
        // The callback's second argument is ignored. The reload moves to BackgroundExecutor
        // because loadAndNotify checks for a background thread.
        applyResult(request, result);
        BackgroundExecutor.execute(() -> retry(request, callback, tag));
    }

    /**
     * Carga los datos de la request y los entrega al callback.
     * @param request la request de los datos
     * @param callback recibe los datos resultantes
     */
    @Override
    public void load(T request, Callback<T, S> callback) {
        // No tag is passed on this path.
        loadWithKey(request, callback, null);
    }

    @Override
    public void cancel() {
        batcher.cancel();
    }

    protected abstract void applyResult(T request, MediaGroups result);

    protected abstract boolean hasMoreFor(T request);

    protected abstract ItemList4<S> fetchItems(T request, boolean collectEvents);

    public void loadWithKey(T request, Callback<T, S> callback, String tag) {
        // hasMoreFor decides whether this first pass may request a batch.
        loadAndNotify(request, callback, hasMoreFor(request), tag);
    }

    protected String keyOf(final T request) {
        // Subclasses should override this when toString does not identify the request.
        return request.toString();
    }
}
