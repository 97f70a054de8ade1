package unnamed;

import io.reactivex.plugins.RxJavaPlugins;

/** Wrap a Subscriber by event type to ensure the onXXX methods are invoked sequentially. */
public final class SerializedSubscriber2<T> implements FlowableSubscriber<T>, Subscription {

    /** Indicates a terminal state and no further events should be relayed. */
    volatile boolean done;

    final boolean delayErrors;

    final Subscriber<? super T> downstream;

    /** Indicates an emission state and the queue needs draining if further events come in. */
    boolean emitting;

    AppendOnlyLinkedArrayList<Object> queue;

    Subscription upstream;

    /**
     * Construct an instance with the downstream target of the Subscriber.
     *
     * @param downstream the target Subscriber, not null (not verified)
     */
    public SerializedSubscriber2(Subscriber<? super T> downstream) {
        this(downstream, false);
    }


    /**
     * Construct an instance with the downstream target of the Subscriber.
     *
     * @param delayErrors if true, a queued onError event goes behind the pending events instead of ahead of them
     * @param downstream the target Subscriber, not null (not verified)
     */
    public SerializedSubscriber2(Subscriber<? super T> downstream, boolean delayErrors) {
        this.downstream = downstream;
        this.delayErrors = delayErrors;
    }

    /**
     * Replays events queued by other threads while this thread holds the emitting role. Each pass
     * takes the whole list under the lock and runs it outside the lock. Only the pass that finds
     * no queue clears emitting.
     */
    void drainQueue() {
        AppendOnlyLinkedArrayList<Object> q;
        for (;;) {
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                // New events go into a fresh list while this batch is delivered, so the batch is
                // never appended to during replay.
                queue = null;
            }

            // A true result ends draining with emitting still set, so no later event reaches
            // downstream.
            if (q.accept(downstream)) {
                return;
            }
        }
    }

    @Override
    public void onSubscribe(Subscription s) {
        // Only a Subscription that validate accepts against the current upstream is stored and
        // passed on.
        if (ObjectHelper.validate(upstream, s)) {
            upstream = s;
            // Downstream gets this wrapper, so its request and cancel calls go straight to
            // upstream.
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void cancel() {
        upstream.cancel();
    }

    @Override
    public void onComplete() {
        // This check runs without the lock to skip it once terminated. It is repeated inside,
        // since done can change in between.
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            // Another thread is emitting. Completion is queued behind its pending items, and that
            // thread's drain delivers it.
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<Object>(4);
                    queue = q;
                }
                q.add(NotificationList.complete());
                return;
            }
            done = true;
            emitting = true;
        }
        downstream.onComplete();
    }

    @Override
    public void onError(Throwable t) {
        // An error after termination goes to the global handler instead of being dropped.
        if (done) {
            RxJavaPlugins.onError(t);
            return;
        }
        boolean reportError;
        synchronized (this) {
            if (done) {
                reportError = true;
            } else {
                // Done is set now, so later onNext and onComplete calls are ignored. Without
                // delayErrors, setFirst puts the error ahead of queued items.
                if (emitting) {
                    done = true;
                    AppendOnlyLinkedArrayList<Object> q = queue;
                    if (q == null) {
                        q = new AppendOnlyLinkedArrayList<Object>(4);
                        queue = q;
                    }
                    Object err = NotificationList.error(t);
                    if (delayErrors) {
                        q.add(err);
                    } else {
                        q.setFirst(err);
                    }
                    return;
                }
                done = true;
                emitting = true;
                reportError = false;
            }
        }
        if (reportError) {
            RxJavaPlugins.onError(t);
            return;
        }
        downstream.onError(t);
    }

    @Override
    public void onNext(T t) {
        if (done) {
            return;
        }
        // A null item cancels upstream and becomes an onError.
        if (t == null) {
            upstream.cancel();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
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
                q.add(NotificationList.next(t));
                return;
            }
            // This thread becomes the emitter. After delivering, drainQueue relays whatever others
            // queued meanwhile.
            emitting = true;
        }
        downstream.onNext(t);

        drainQueue();
    }

    @Override
    public void request(long n) {
        upstream.request(n);
    }
}
