/*
 * Wraps an RxJava Observer so that onNext, onError and onComplete reach it one call at a time,
 * even when the calls come from several threads. The first caller to find emitting false delivers
 * directly, outside the lock. Callers that arrive meanwhile append notifications to queue under
 * this object's lock. The emitting thread then empties that queue in drainQueue. done marks the
 * terminal state, and a concurrent error goes to the front of the queue unless delayError is set.
 * Disposal goes straight to the upstream Disposable.
 */
package unnamed;

import io.reactivex.internal.util.NotificationLite;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

public final class SerializedObserver<T> implements Observer<T>, Disposable {

    final Observer<? super T> downstream;

    final boolean delayError;

    /**
     * Set by onSubscribe; dispose, isDisposed and onNext's null handling call it, so they need
     * onSubscribe to have run first.
     */
    Disposable upstream;

    /**
     * Guarded by this: emitting is true while one thread owns delivery, and queue holds what
     * arrived meanwhile, null when nothing is waiting.
     */
    boolean emitting;
    AppendOnlyLinkedArrayList<Object> queue;

    /**
     * Volatile so the unlocked early checks see termination; each is checked again under the lock
     * before acting.
     */
    volatile boolean done;

    public SerializedObserver(Observer<? super T> actual) {
        this(actual, false);
    }

    public SerializedObserver(Observer<? super T> actual, boolean delayError) {
        this.downstream = actual;
        this.delayError = delayError;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // validate rejects a second subscription, keeping the first upstream and not calling
        // downstream again.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;

            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        if (done) {
            return;
        }
        // A null item cancels upstream and turns into an error, so downstream never receives null.
        if (t == null) {
            upstream.dispose();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            // Another thread is delivering, so the item is queued as a notification and that
            // thread's drain delivers it in order.
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<Object>(4);
                    queue = q;
                }
                q.add(NotificationLite.next(t));
                return;
            }

            emitting = true;
        }

        // Delivery runs outside the lock so other threads can queue while downstream works;
        // drainQueue then hands on what they queued.
        downstream.onNext(t);
        drainQueue();

    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            RxJavaPlugins.onError(t);
        } else {
            boolean reportError = false;
            synchronized (this) {
                if (done) {
                    reportError = true;
                } else {
                    // While another thread is emitting, the error is queued for it and done is set
                    // at once, so later calls return early.
                    if (emitting) {
                        done = true;
                        AppendOnlyLinkedArrayList<Object> q = queue;
                        if (q == null) {
                            q = new AppendOnlyLinkedArrayList<Object>(4);
                            queue = q;
                        }
                        Object error = NotificationLite.error(t);
                        // With delayError the error waits behind pending items; otherwise setFirst
                        // puts it at the front so it is delivered before them.
                        if (delayError) {
                            q.add(error);
                        } else {
                            q.setFirst(error);
                        }
                        return;
                    }

                    // Terminal delivery takes the emitter role without draining, because done
                    // makes every later call return early.
                    done = true;
                    emitting = true;
                    reportError = false;
                }
            }

            // An error arriving after termination goes to the global RxJavaPlugins handler instead
            // of downstream.
            if (reportError) {
                RxJavaPlugins.onError(t);
                return;
            }
            downstream.onError(t);
            // no need to drain
        }
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<Object>(4);
                    queue = q;
                }
                q.add(NotificationLite.complete());
                return;
            }

            done = true;
            emitting = true;
        }

        downstream.onComplete();
        // no need to drain
    }

    void drainQueue() {
        AppendOnlyLinkedArrayList<Object> localQueue;

        // Swaps the queue out under the lock and replays it without the lock, looping until no new
        // batch has arrived; emitting is cleared only when no queue is found, so the emitter role
        // is never dropped while items wait.
        for (;;) {
            synchronized (this) {
                localQueue = queue;
                if (localQueue == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }

            // accept returns true after replaying a terminal notification, which ends the drain
            // with emitting still true so nothing more is delivered.
            if (localQueue.accept(downstream)) {
                return;
            }
        }
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }
}
