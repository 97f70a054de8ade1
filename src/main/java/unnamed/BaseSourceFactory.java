/*
 * Builds a combined source by loading a local part and an optional remote part as two streams and
 * zipping them. create fetches the remote options and builds the request config at once on the
 * caller's thread, but the returned Observable does its loading only when subscribed, on the
 * scheduler from Schedulers.background(). Subclasses supply the local part, the remote part and
 * the request config, and wrapLocal lets them decorate the local stream. The zipped pair goes to
 * CombinedSource, with null as the remote part when none was built.
 */
package unnamed;

import android.content.Context;

/**
 * Base source factory for creating sources that build both local and remote parts.
 */

public abstract class BaseSourceFactory implements LoadableParcelable {
    /**
     * Scheduler that create subscribes the zipped stream on; it is fixed in the constructor.
     */
    private WorkScheduler subscribeScheduler;

    public BaseSourceFactory() {
        this.subscribeScheduler = Schedulers.background();
    }

    private static ParcelableItem3 combineSources(RequestConfig requestConfig,
                                                 ParcelableItem2 local, NullableOptional<ParcelableItem2> remote)
            throws Exception {
        return new CombinedSource(local, remote.orElse(null), requestConfig);
    }

    /**
     * Wraps the subclass result so that a null remote source travels through the stream as an
     * empty optional, because RxJava streams cannot emit null.
     */
    private NullableOptional<ParcelableItem2> loadRemoteOptional(RequestConfig
                                                                                         requestConfig, RemoteOptions remote)
            throws Exception {
        return NullableOptional.ofNullable(buildRemoteSource(requestConfig, remote));
    }

    private ParcelableItem2 loadLocal(Context context) throws Exception {
        return buildLocalSource(context);
    }

    protected abstract ParcelableItem2 buildLocalSource(Context context) throws Exception;

    private io.reactivex.Observable<NullableOptional<ParcelableItem2>> fetchRemoteAsync
            (final RequestConfig requestConfig,
                                                                                                  final RemoteOptions remote) {

        return io.reactivex.Observable.fromCallable(() -> loadRemoteOptional(requestConfig, remote));
    }

    private io.reactivex.Observable<ParcelableItem2> fetchLocalAsync(final Context context) {
        return wrapLocal(io.reactivex.Observable.fromCallable(() -> loadLocal(context)));
    }

    protected abstract RequestConfig buildRequestConfig(final SourceSettings sourceSettings,
                                                                   final LoadOptions options);

    @Override
    public io.reactivex.Observable<ParcelableItem3> load(final Context context, LoadOptions loadOptions) {
        return create(context, DefaultFactories.defaultSourceSettings(),
                loadOptions);
    }

    protected abstract ParcelableItem2 buildRemoteSource(final RequestConfig requestConfig,
                                                                          final RemoteOptions remote);

    protected io.reactivex.Observable<ParcelableItem2> wrapLocal(io.reactivex.Observable<ParcelableItem2> local) {
        return local;
    }

    public io.reactivex.Observable<ParcelableItem3> create(final Context context,
                                                                  final SourceSettings settings, LoadOptions loadOptions) {
        RemoteOptions remote = DefaultFactories.getInstance().getRemoteOptions();
        RequestConfig requestConfig = buildRequestConfig(settings, loadOptions);

        // Both callables are single-item streams, so zipWith emits exactly one pair. An exception
        // in either part surfaces as onError instead of a combined source.
        return fetchLocalAsync(context).zipWith(fetchRemoteAsync(requestConfig, remote),
                (local, childResult) -> combineSources(requestConfig, local, childResult))
                .subscribeOn(subscribeScheduler);
    }
}
