/*
 * Loads closeable resources such as cursors for a content query and emits a fresh one each time
 * the query's URI reports a change. load() fires once at once, builds each resource on the second
 * scheduler and passes it through ReleaseOperator, which closes the previous resource when a new
 * one arrives or the subscription is disposed. openResources tracks every live resource so that
 * close() can close them all together with emptyResource. After close, loads return emptyResource
 * and new resources are closed at once. Synchronizing on openResources serializes close,
 * loadResource and each subscription's replace.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;

import java.io.Closeable;
import java.util.Iterator;
import java.util.Set;
import io.reactivex.Observer;

public class ResourceLoader<T extends Closeable> implements DataSource3<ContentQuery, T> {
    /**
     * Volatile so that every thread sees close() without locking; loadResource and replace check
     * it again under the openResources lock.
     */
    private volatile boolean closed;
    /**
     * Fallback emitted when the loader is closed or the factory returns null.
     */
    private final T emptyResource;
    private final ContentChangeSource cursorProvider;
    private final RxScheduler observeScheduler;
    /**
     * Resources created but not yet released; it is also the lock shared by close, loadResource
     * and replace.
     */
    private final Set<T> openResources;
    private final Factory2<ContentQuery, T> source;
    private final RxScheduler subscribeScheduler;

    private class ReleaseOperator implements StreamOperator<T, T> {
        @Override
        public Observer<? super T> apply(Observer<? super T> downstream) {
            return new ResourceObserverBase<T>() {
                // The resource last emitted to this subscriber, or null.
                private T current;

                private void release() throws Exception {
                    replace(null);
                }

                // Closes and untracks the previous resource, then keeps t unless the loader has
                // closed, in which case t is closed at once. Example: after emissions A and B, A
                // is closed when B arrives, and disposal later closes B.
                private void replace(T t) {
                    synchronized (getOpenResources(ResourceLoader.this)) {
                        if (this.current != null) {
                            // emptyResource is shared by every subscription and is closed only by close().
                            if (this.current != emptyResource) {
                                FileUtils2.closeQuietly(this.current);
                            }
                            getOpenResources(ResourceLoader.this).remove(this.current);
                            this.current = null;
                        }
                        if (t != null) {
                            if (isClosed(ResourceLoader.this)) {
                                FileUtils2.closeQuietly(t);
                            } else {
                                this.current = t;
                            }
                        }
                    }
                }

                @Override
                public void onStart() {
                    downstream.onSubscribe(this);
                    // Disposal runs release, which closes the resource still held.
                    add(new CallbackDisposable(() -> release()));
                }

                @Override
                public void onNext(T t) {
                    // replace still runs when the item is not forwarded, so the previous resource
                    // is released either way.
                    if (!isClosed(ResourceLoader.this) && !isDisposed()) {
                        // Downstream receives the new resource before replace closes the old one.
                        downstream.onNext(t);
                    }
                    replace(t);
                }

                @Override
                public void onComplete() {
                    if (!isDisposed()) {
                        downstream.onComplete();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (!isDisposed()) {
                        downstream.onError(e);
                    }
                }
            };
        }
    }

    private static class CursorSource implements Factory2<ContentQuery, Cursor> {
        private final ContentResolver resolver;

        private CursorSource(ContentResolver contentResolver) {
            resolver = contentResolver;
        }

        @Override
        public Cursor create(ContentQuery key) {
            // When the resolver returns a null cursor, loadResource falls back to emptyResource.
            return resolver.query(key.uri, key.projection, key.selection, key.selectionArgs, key.sortOrder);
        }
    }

    public ResourceLoader(ContentResolver contentResolver, Factory2<ContentQuery, T> factory2, T t) {
        // Subscription and delivery use Schedulers2.main(), loading uses WorkerSchedulers.io(),
        // and the resolver is watched for URI changes.
        this(Schedulers2.main(), WorkerSchedulers.io(), factory2, new ContentObserverSource(contentResolver), t);
    }

    ResourceLoader(RxScheduler scheduler, RxScheduler scheduler2, Factory2<ContentQuery, T> factory2, ContentChangeSource changeSource, T t) {
        subscribeScheduler = scheduler;
        observeScheduler = scheduler2;
        source = factory2;
        cursorProvider = changeSource;
        openResources = ConcurrentSets.newSet();
        emptyResource = t;
    }

    static boolean isClosed(ResourceLoader loader) {
        return loader.closed;
    }

    static Set getOpenResources(ResourceLoader loader) {
        return loader.openResources;
    }

    public static <T> ResourceLoader<ItemList4<T>> forOptional(ContentResolver contentResolver, Factory2<ContentQuery, ItemList4<T>> factory2) {
        return new ResourceLoader<>(contentResolver, factory2, ItemList4.empty());
    }

    public static ResourceLoader<Cursor> forCursor(ContentResolver contentResolver) {
        return forCursorSource(contentResolver, new CursorSource(contentResolver));
    }

    public static ResourceLoader<Cursor> forCursorSource(ContentResolver contentResolver, Factory2<ContentQuery, Cursor> factory2) {
        return new ResourceLoader<>(contentResolver, factory2, EmptyCursorFactory.create());
    }

    @Override
    public DataSource3 withLifecycle(ViewLifecycle2 viewLifecycle2, boolean z) {
        return DataSourceWrappers.withLifecycle(this, viewLifecycle2, z);
    }

    @Override
    public void close() {
        // Holding the lock means no loadResource or replace can add or adopt a resource between
        // setting closed and clearing the set.
        synchronized (openResources) {
            closed = true;
            Iterator<T> it = openResources.iterator();
            while (it.hasNext()) {
                FileUtils2.closeQuietly(it.next());
            }
            FileUtils2.closeQuietly(emptyResource);
            openResources.clear();
        }
    }

    @Override
    public DataSource3 withMapping(Transformer3 transformer3) {
        return DataSourceWrappers.withMapping(this, transformer3);
    }

    private Closeable loadResource(ContentQuery token, ConstantFunction signal) throws Exception {
        // Must run on a worker thread; load() runs this map on observeScheduler.
        Assertions.checkWorkerThread();
        // Checked again under the lock, because close() may run between this check and the add.
        if (closed) {
            return emptyResource;
        }
        // Created outside the lock; a null result is not tracked and becomes emptyResource below.
        T resource = source.create(token);
        if (resource != null) {
            synchronized (openResources) {
                if (closed) {
                    FileUtils2.closeQuietly(resource);
                    return emptyResource;
                }
                openResources.add(resource);
            }
        }
        return Preconditions2.defaultIfNull(resource, emptyResource);
    }

    @Override
    public io.reactivex.Observable<T> load(ContentQuery query) {
        ResourceLoader loader = this;
        // startWith sends one signal so that the first resource loads on subscribe; each later
        // change notification for the URI triggers another load.
        return cursorProvider.observe(query.uri).startWith(ConstantFunction.INSTANCE).subscribeOn(subscribeScheduler).observeOn(observeScheduler).map(
                input -> {
                    return loader.loadResource(query, input);
                }).observeOn(subscribeScheduler).lift(new ReleaseOperator());
    }

    @Override
    public DataSource3 withReleaseCompletable(ReleaseCompletable releaseCompletable) {
        return DataSourceWrappers.withReleaseCompletable(this, releaseCompletable);
    }
}
