/*
 * Bridges a LoaderManager loader to subscribers. When the loader finishes, the subclass's load
 * converts the data on the io scheduler, and the result is stored and broadcast on the main
 * thread. subscribe registers an observer, starts the loader on the first call only, and replays
 * the last stored non-null result. NullableOptional lets a null load result pass through Single,
 * which cannot carry null.
 */
package unnamed;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public abstract class AsyncResultLoader<D, T> implements LoaderManager.LoaderCallbacks<D> {

    private final EventBroadcaster<T> resultSubject = new EventBroadcaster<>();
    private final LoaderManager loaderManager;
    private final int loaderId;

    /**
     * Last delivered result; onLoaderReset clears it, so a later subscriber gets no replay until
     * the next load finishes.
     */
    private T result;
    private boolean started;

    protected AsyncResultLoader(LoaderManager loaderManager, int loaderId) {
        this.loaderManager = loaderManager;
        this.loaderId = loaderId;
    }

    public abstract T load(D data);

    private NullableOptional<T> loadInBackground(Object data) throws Exception {
        return NullableOptional.ofNullable(load((D) data));
    }

    private void deliverResult(NullableOptional<T> result) throws Exception {
        setResult(result.orElse(null));
    }

    /**
     * A null result is stored but not broadcast, and subscribe also skips replaying null.
     */
    protected void setResult(T data) {
        if (data != null) {
            resultSubject.broadcast(data);
        }
        result = data;
    }

    @Override
    public void onLoaderReset(Loader<D> loader) {
        result = null;
    }

    @Override
    public void onLoadFinished(Loader<D> loader, D data) {
        // Errors thrown by load go to ErrorReporter.report rather than to subscribers.
        Single.just(data)
                .map(d -> loadInBackground(d))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(d -> deliverResult(d), ErrorReporter::report);
    }

    public void subscribe(EventObserver<T> subscriber) {
        resultSubject.register(subscriber);
        // started makes only the first subscribe call initLoader, passing null args.
        if (!started) {
            loaderManager.initLoader(loaderId, null, this);
            started = true;
        }
        if (result != null) {
            subscriber.onEvent(result);
        }
    }

}
