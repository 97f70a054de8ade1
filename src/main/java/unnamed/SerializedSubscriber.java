/*
 * Lets several threads call onSubscribe, onNext, onError and onComplete while the wrapped
 * processor sees these calls one at a time. The thread that finds emitting false claims it under
 * the lock and calls the processor directly. Any call that arrives meanwhile is stored in a queue,
 * which the emitting thread replays through drainQueue before it releases the flag. The first
 * terminal event sets done; after that, values are dropped, subscriptions cancelled and errors
 * routed to RxJavaPlugins.onError.
 */
package unnamed;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * Wraps a processor and serializes the onXXX events that several threads may issue to it.
 */
final class SerializedSubscriber<T> extends StreamProcessor<T> {
    /**
     * Receives all events and serves every subscriber, since subscribeActual forwards
     * subscriptions to it.
     */
    final StreamProcessor<T> actual;

    /**
     * Guarded by this object's lock; it is true while one thread is delivering to actual.
     */
    boolean emitting;
    /**
     * Notifications waiting for the emitting thread. It is null when nothing is pending and is
     * created lazily by the first queued call.
     */
    AppendOnlyLinkedArrayList<Object> queue;

    /**
     * Volatile so that the unlocked fast-path check sees termination; every path checks it again
     * under the lock.
     */
    volatile boolean done;

    SerializedSubscriber(StreamProcessor<T> actual) {
        this.actual = actual;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        actual.subscribe(subscriber);
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        boolean cancel;
        // After termination the new subscription is cancelled instead of being passed on.
        if (!done) {
            synchronized (this) {
                if (!done) {
                    if (emitting) {
                        AppendOnlyLinkedArrayList<Object> appendOnlyLinkedArrayList = queue;
                        if (appendOnlyLinkedArrayList == null) {
                            appendOnlyLinkedArrayList = new AppendOnlyLinkedArrayList<>(4);
                            queue = appendOnlyLinkedArrayList;
                        }
                        appendOnlyLinkedArrayList
                                .add(NotificationList.subscription(subscription));
                        return;
                    }
                    emitting = true;
                    cancel = false;
                } else {
                    cancel = true;
                }
            }
        } else {
            cancel = true;
        }
        if (cancel) {
            subscription.cancel();
        } else {
            actual.onSubscribe(subscription);
            drainQueue();
        }
    }

    /**
     * Takes the whole queue under the lock and replays it outside the lock, so new events can
     * queue during the replay. The loop ends only when no queue remains, and that is when emitting
     * is cleared.
     */
    void drainQueue() {
        while (true) {
            AppendOnlyLinkedArrayList<Object> appendOnlyLinkedArrayList;
            synchronized (this) {
                appendOnlyLinkedArrayList = queue;
                if (appendOnlyLinkedArrayList == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }
            appendOnlyLinkedArrayList.accept(actual);

        }
    }

    @Override
    public void onComplete() {
        if (!done) {
            synchronized (this) {
                if (!done) {
                    done = true;
                    if (emitting) {
                        AppendOnlyLinkedArrayList<Object> appendOnlyLinkedArrayList = queue;
                        if (appendOnlyLinkedArrayList == null) {
                            appendOnlyLinkedArrayList = new AppendOnlyLinkedArrayList<>(4);
                            queue = appendOnlyLinkedArrayList;
                        }
                        appendOnlyLinkedArrayList.add(NotificationList.complete());
                        return;
                    }
                    // No drain follows, because a queue can only exist while another thread is
                    // emitting, which is the branch above.
                    emitting = true;
                } else {
                    return;
                }
            }
            actual.onComplete();
        }
    }

    @Override
    public void onError(Throwable th) {
        boolean cancel;
        // Errors after termination go to RxJavaPlugins.onError instead of the processor.
        if (this.done) {
            RxJavaPlugins.onError(th);
        } else {
            synchronized (this) {
                if (!done) {
                    done = true;
                    if (emitting) {
                        AppendOnlyLinkedArrayList<Object> appendOnlyLinkedArrayList = queue;
                        if (appendOnlyLinkedArrayList == null) {
                            appendOnlyLinkedArrayList = new AppendOnlyLinkedArrayList<>(4);
                            queue = appendOnlyLinkedArrayList;
                        }
                        // The error goes in with setFirst rather than add, unlike the other queued
                        // notifications.
                        appendOnlyLinkedArrayList
                                .setFirst(NotificationList.error(th));
                        return;
                    }
                    emitting = true;
                    cancel = false;
                } else {
                    cancel = true;
                }
            }
            if (cancel) {
                RxJavaPlugins.onError(th);
            } else {
                actual.onError(th);
            }
        }
    }

    @Override
    public void onNext(T t) {
        // Values after termination are dropped silently.
        if (this.done) {
            return;
        }
        synchronized (this) {
            if (!done) {
                if (emitting) {
                    AppendOnlyLinkedArrayList<Object> appendOnlyLinkedArrayList = queue;
                    if (appendOnlyLinkedArrayList == null) {
                        appendOnlyLinkedArrayList = new AppendOnlyLinkedArrayList<>(4);
                        queue = appendOnlyLinkedArrayList;
                    }
                    appendOnlyLinkedArrayList.add(NotificationList.next(t));
                    return;
                }
                emitting = true;
            } else {
                return;
            }
        }
        // Delivered outside the lock; drainQueue then replays whatever other threads queued during
        // the call.
        actual.onNext(t);
        drainQueue();
    }
}
