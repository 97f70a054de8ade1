/*
 * Looks up a string for a media item in a string store and emits it as an optional. The lookup
 * runs on the background scheduler and results arrive on the main-thread scheduler. The caching,
 * transformer and close methods delegate to shared default helpers.
 */
package unnamed;

public class RemoteStringFetcher implements DataSource3<MediaItem3, NullableOptional<String>> {
    @Override
    public io.reactivex.Observable<NullableOptional<String>> fetchObservable(MediaItem3 keyRequest) {
        // fromCallable runs the fetch again for each subscription; an exception from the store
        // arrives as onError.
        return io.reactivex.Observable.fromCallable(() -> fetchString(keyRequest)).subscribeOn(Schedulers.background()).observeOn(Schedulers2.mainThread());
    }

    private static NullableOptional<String> fetchString(MediaItem3 keyRequest) throws Exception {
        // A null store result becomes an empty optional, since RxJava does not allow a null
        // emission from fromCallable.
        return NullableOptional.ofNullable(StringStoreGraph.get().getStringStore().fetch(keyRequest, FetchOptions.DEFAULT));
    }

    @Override
    public DataSource3 withCachePolicy(CachePolicy cachePolicy, boolean enabled) {
        return DataSource3Defaults.withCachePolicy(this, cachePolicy, enabled);
    }

    @Override
    public void close() {
        try {
            DataSourceDefaults.close(this);
        } catch (Throwable thrown) {
            // Any throwable from the default close, checked or not, is rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public DataSource3 withRequestTransformer(RequestTransformer transformer) {
        return DataSource3Defaults.withRequestTransformer(this, transformer);
    }

    @Override
    public DataSource3 withResultTransformer(ResultTransformer transformer) {
        return DataSource3Defaults.withResultTransformer(this, transformer);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
