/*
 * Shares one connection of a ConnectableObservable among observers, counting them in a
 * ConnectionState under this instance's lock. subscribeActual wraps each observer in a
 * RefCountObserver and connects once the count reaches the threshold; the state gets the
 * connection disposable through accept. A dispose lowers the count through scheduleTimeout, which
 * at zero terminates at once or after the timeout on the scheduler, while an error or completion
 * lowers it through cleanup. Termination clears the current state and disposes the source or
 * resets it with the stored connection.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.observables.ConnectableObservable;
import io.reactivex.Scheduler;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Connects to the upstream source once the number of downstream observers reaches the count and
 * disconnects from the upstream when the downstream observers are gone.
 *
 * @param <T> the upstream value type
 */
public final class RefCountObservable<T> extends io.reactivex.Observable<T> {

    final ConnectableObservable<T> source;
    /**
     * Subscribers needed before connecting; the short constructor passes 1, so the first
     * subscriber connects.
     */
    final int subscriberCount;
    /**
     * Delay before disconnecting after the last dispose; with 0 the disconnect happens at once and
     * the scheduler is never used, which is why the short constructor can pass null.
     */
    final long timeout;
    final TimeUnit timeUnit;
    final Scheduler scheduler;

    /**
     * Current shared state, guarded by this instance's lock; null when no connection is active, so
     * the next subscriber makes a new one.
     */
    ConnectionState connection;

    /**
     * Per-connection bookkeeping: as an AtomicReference it holds the disposable that connect hands
     * over, and as a Runnable it is the delayed disconnect task.
     */
    static final class ConnectionState extends AtomicReference<Disposable> implements Runnable, ThrowingConsumer2<Disposable> {

        final RefCountObservable<?> parent;

        long subscriberCount;
        boolean connected;

        /**
         * Set when termination happened before connect delivered its disposable, so accept can do
         * the reset once the disposable arrives.
         */
        boolean disposeRequested;

        Disposable timer;

        ConnectionState(RefCountObservable<?> parent) {
            this.parent = parent;
        }

        @Override
        public void accept(Disposable t) throws Exception {
            // The disposable is stored first so that terminate can find it; if terminate already
            // ran without one, the source is reset now.
            DisposableHelper.set(this, t);
            synchronized (parent) {
                if (disposeRequested) {
                    ((ResettableSource<?>)parent.source).resetWith(t);
                }
            }
        }

        @Override
        public void run() {
            // Runs on the scheduler after the timeout; terminate checks the count again, so a
            // resubscribe in the meantime keeps the connection.
            parent.terminate(this);
        }
    }

    public RefCountObservable(ConnectableObservable<T> source) {
        this(source, 1, 0L, TimeUnit.NANOSECONDS, null);
    }

    public RefCountObservable(ConnectableObservable<T> source,
            int subscriberCount, long timeout, TimeUnit timeUnit, Scheduler scheduler) {
        this.source = source;
        this.subscriberCount = subscriberCount;
        this.timeout = timeout;
        this.timeUnit = timeUnit;
        this.scheduler = scheduler;
    }

    /**
     * Decrements the subscriber count and, once no subscriber of a connected state is left,
     * schedules a delayed disconnect to terminate the connection.
     */
    void scheduleTimeout(ConnectionState currentState) {
        DisposableRef timer;
        synchronized (this) {
            // A state that is no longer current has already been released, so its disposes change
            // nothing.
            if (connection == null || connection != currentState) {
                return;
            }
            currentState.subscriberCount--;
            // Only the last observer of a connected state starts a disconnect; a state that hasn't
            // connected yet keeps waiting for subscribers.
            if (currentState.subscriberCount != 0L || !currentState.connected) {
                return;
            }
            if (timeout == 0L) {
                terminate(currentState);
                return;
            }

            // The holder is stored under the lock and filled outside it, so subscribeActual can
            // find it and dispose it.
            currentState.timer = timer = new DisposableRef();
        }
        timer.replace(scheduler.schedule(currentState, timeout, timeUnit));
    }

    void disposeConnection(ConnectionState state) {
        Disposable timer = state.timer;
        if (timer != null) {
            timer.dispose();
            state.timer = null;
        }
    }

    void disconnectSource(ConnectionState state) {
        if (source instanceof Disposable) {
          ((Disposable)source).dispose();
        } else
        if (source instanceof ResettableSource) {
          ((ResettableSource<?>)source).resetWith(state.get());
        }
    }

    void cleanup(ConnectionState state) {
        synchronized (this) {
            // For this source type the state is detached first, and the count drops even for a
            // stale state, so the source disconnects when its last observer ends.
            if (source instanceof ObservableReconnectableObservable) {
                if (connection != null && connection == state) {
                    connection = null;
                    disposeConnection(state);
                }
                state.subscriberCount--;
                if (state.subscriberCount == 0L) {
                    disconnectSource(state);
                }
            } else
            if (connection != null && connection == state) {
                disposeConnection(state);

                state.subscriberCount--;
                if(state.subscriberCount == 0L){
                    connection = null;
                    disconnectSource(state);
                }
            }
        }
    }

    void terminate(ConnectionState state) {
        synchronized (this) {
            // Acts only if no one resubscribed and the state is still current, so a late timer
            // does nothing.
            if (state.subscriberCount == 0L && state == connection) {
                connection = null;
                // The disposable is read before DisposableHelper.dispose replaces it with the
                // disposed marker.
                Disposable source = state.get();
                DisposableHelper.dispose(state);
                if (this.source instanceof Disposable) {
                  ((Disposable)this.source).dispose();
                } else
                if (this.source instanceof ResettableSource) {
                    // A null disposable means connect hasn't reached accept yet; the flag makes
                    // accept do the reset later.
                    if (source == null) {
                        state.disposeRequested = true;
                    } else {
                      ((ResettableSource<?>)this.source).resetWith(source);
                    }
                }
            }
        }
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        ConnectionState state;
        boolean connect = false;
        synchronized (this) {
            state = connection;
            if (state == null) {
                state = new ConnectionState(this);
                connection = state;
            }
            long c = state.subscriberCount;
            // The first observer after the count fell to zero cancels a pending delayed
            // disconnect.
            if (c == 0L) {
                Disposable timer = state.timer;
                if (timer != null) {
                    timer.dispose();
                }
            }
            state.subscriberCount = c + 1;

            // Connects only once per state, when the count hits the threshold. With
            // subscriberCount 2, the first subscribe waits and the second connects.
            if (!state.connected && c + 1 == subscriberCount) {
                connect = true;
                state.connected = true;
            }
        }

        // subscribe the downstream first
        source.subscribe(new RefCountObserver<T>(observer, this, state));

        // Connect to the upstream source once the required number of observers has subscribed.
        if (connect) {
            // Runs outside the lock; the state receives the connection disposable through accept.
            source.connect(state);
        }
    }

    /**
     * Wraps each downstream observer; its flag lets only the first of dispose, error or completion
     * release this observer's count.
     */
    static final class RefCountObserver<T> extends AtomicBoolean implements Observer<T>, Disposable {

        final Observer<? super T> downstream;
        final RefCountObservable<T> parent;
        final ConnectionState connection;

        Disposable upstream;

        RefCountObserver(Observer<? super T> downstream, RefCountObservable<T> parent, ConnectionState connection) {
            this.downstream = downstream;
            this.parent = parent;
            this.connection = connection;
        }

        @Override
        public void onSubscribe(Disposable s) {
            // A second upstream is rejected; downstream gets this wrapper, so its dispose goes
            // through the refcount.
            if (DisposableHelper.validate(upstream, s)) {
                upstream = s;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            // The flag makes cleanup run at most once per observer; a later error goes to
            // RxJavaPlugins.onError.
            if (compareAndSet(false, true)) {
                parent.cleanup(connection);
                downstream.onError(t);
            } else {
                RxJavaPlugins.onError(t);
            }
        }

        @Override
        public void onComplete() {
            if (compareAndSet(false, true)) {
                parent.cleanup(connection);
                downstream.onComplete();
            }
        }

        @Override
        public void dispose() {
            // The upstream is disposed on every call, but the count drops only on the first call,
            // and never after a terminal event.
            upstream.dispose();
            if (compareAndSet(false, true)) {
                parent.scheduleTimeout(connection);
            }
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

    }
}
