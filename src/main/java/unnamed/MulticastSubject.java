/*
 * A hot RxJava Subject that forwards each onNext, onError and onComplete to the current
 * subscribers and keeps no items. Subscribers live in a copy-on-write array held in an
 * AtomicReference; add and remove retry compareAndSet until their copy wins. A terminal event
 * swaps in the TERMINATED sentinel, so later subscribers get only the stored error or a
 * completion. Each observer is wrapped in a Subscriber whose dispose flag suppresses delivery and
 * unregisters it from the parent.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.subjects.Subject;

public final class MulticastSubject<T> extends Subject<T> {

    /**
     * Two distinct zero-length arrays compared by reference: TERMINATED marks a finished subject
     * and EMPTY a live one with no subscribers. Both have length 0, so hasObservers is false for
     * either.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static final Subscriber[] TERMINATED = new Subscriber[0];
    @SuppressWarnings("rawtypes")
    private static final Subscriber[] EMPTY = new Subscriber[0];
    private final boolean delayErrors;
    private final AtomicReference<Subscriber<T>[]> subscribers = new AtomicReference<Subscriber<T>[]>(EMPTY);
    private Throwable terminalError;

    MulticastSubject(boolean delayErrors) {
        this.delayErrors = delayErrors;
    }

    public static <T> MulticastSubject<T> create(boolean delayErrors) {
        return new MulticastSubject<T>(delayErrors);
    }

    /**
     * Terminal events use getAndSet, so only one caller receives the live array and each
     * subscriber gets at most one terminal event from here. delayErrors only picks the order:
     * last-added first when true.
     */
    private void dispatch(SubscriberAction<T> action, boolean terminateSubscribers) {
        Subscriber<T>[] subs =
                terminateSubscribers ? subscribers.getAndSet(TERMINATED) : subscribers.get();
        if (delayErrors) {
            for (int i = subs.length - 1; i >= 0; i--) {
                action.accept(subs[i]);
            }
        } else {
            for (Subscriber<T> subscriber : subs) {
                action.accept(subscriber);
            }
        }
    }

    @Override
    public boolean hasObservers() {
        return subscribers.get().length != 0;
    }

    boolean add(Subscriber<T> subscriber) {
        // Returns false once the subject has terminated, which subscribeActual uses to replay the
        // end. For example, [a] plus b publishes a new [a, b].
        for (; ; ) {
            Subscriber<T>[] fromSubs = subscribers.get();
            if (fromSubs == TERMINATED) {
                return false;
            }

            int fromLength = fromSubs.length;
            @SuppressWarnings("unchecked") Subscriber<T>[] toSubs = new Subscriber[fromLength + 1];
            System.arraycopy(fromSubs, 0, toSubs, 0, fromLength);
            toSubs[fromLength] = subscriber;
            if (subscribers.compareAndSet(fromSubs, toSubs)) {
                return true;
            }
        }
    }

    void remove(Subscriber<T> subscriber) {
        for (; ; ) {
            Subscriber<T>[] fromSubs = subscribers.get();
            if (fromSubs == TERMINATED || fromSubs == EMPTY) {
                return;
            }

            // Removes only the first identical entry: removing b from [a, b, c] copies a, then c,
            // giving [a, c]. An absent subscriber leaves the array untouched.
            int fromLength = fromSubs.length;
            int fromIndex = -1;
            for (int i = 0; i < fromLength; i++) {
                if (fromSubs[i] == subscriber) {
                    fromIndex = i;
                    break;
                }
            }
            if (fromIndex < 0) {
                return;
            }

            Subscriber<T>[] toSubs;
            if (fromLength == 1) {
                toSubs = EMPTY;
            } else {
                toSubs = new Subscriber[fromLength - 1];
                System.arraycopy(fromSubs, 0, toSubs, 0, fromIndex);
                System.arraycopy(fromSubs, fromIndex + 1, toSubs, fromIndex, fromLength - fromIndex - 1);
            }
            if (subscribers.compareAndSet(fromSubs, toSubs)) {
                return;
            }
        }
    }

    @Override
    public void onComplete() {
        if (subscribers.get() == TERMINATED) {
            return;
        }
        // If two calls pass this check together, the second getAndSet returns the empty TERMINATED
        // array, so no subscriber is completed twice.
        dispatch(Subscriber::emitComplete, true);
    }

    @Override
    public void onError(Throwable t) {
        Throwable c = Preconditions2.defaultIfNull(t, new NullPointerException("onError called with null."));
        // A second terminal error goes to RxJavaPlugins rather than being dropped.
        if (subscribers.get() == TERMINATED) {
            RxJavaPlugins.onError(c);
            return;
        }
        // Stored before dispatch swaps in TERMINATED. An observer whose add then fails reads this
        // error instead of receiving onComplete.
        terminalError = c;
        dispatch(s -> MulticastSubject.emitError(c, s), true);
    }

    private static void emitError(Throwable t, Subscriber subscriber) {
        subscriber.emitError(t);
    }

    @Override
    public void onNext(T t) {
        if (subscribers.get() == TERMINATED) {
            return;
        }
        // A null item terminates the subject through onError with a NullPointerException instead
        // of being delivered.
        if (t == null) {
            onError(new NullPointerException("onNext called with null."));
            return;
        }
        dispatch(s -> MulticastSubject.emitNext(t, s), false);
    }

    private static <T> void emitNext(T t, Subscriber subscriber) {
        subscriber.emitNext(t);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // An upstream is disposed only when the subject has already terminated; otherwise the
        // Disposable is neither stored nor used.
        if (subscribers.get() == TERMINATED) {
            d.dispose();
        }
    }

    @Override
    public void subscribeActual(Observer3<? super T> subscriber) {
        Subscriber<T> ms = new Subscriber<T>(subscriber, this);
        // onSubscribe runs before add so the observer can dispose at once. Such a dispose calls
        // remove before the Subscriber is in the array and finds nothing, so isDisposed is checked
        // after add and remove is repeated.
        subscriber.onSubscribe(ms);
        if (add(ms)) {
            if (ms.isDisposed()) {
                remove(ms);
            }
        } else {
            // add fails only after termination. In that case the stored error is replayed, or
            // onComplete is sent when no error was set.
            Throwable t = terminalError;
            if (t != null) {
                subscriber.onError(t);
            } else {
                subscriber.onComplete();
            }
        }
    }

    /**
     * Wraps one downstream observer. The disposed flag gates every delivery, and compareAndSet
     * makes dispose unregister from the parent only once.
     */
    static final class Subscriber<T> implements Disposable {
        final Observer3<? super T> downstream;
        final MulticastSubject<T>       parent;

        final AtomicBoolean disposed = new AtomicBoolean(false);

        Subscriber(Observer3<? super T> downstream, MulticastSubject<T> parent) {
            this.downstream = downstream;
            this.parent = parent;
        }

        public void emitComplete() {
            if (!disposed.get()) {
                downstream.onComplete();
            }
        }

        public void emitError(Throwable t) {
            // Errors for a disposed subscriber go to RxJavaPlugins instead of being lost.
            if (disposed.get()) {
                RxJavaPlugins.onError(t);
            } else {
                downstream.onError(t);
            }
        }

        public void emitNext(T t) {
            if (!disposed.get()) {
                downstream.onNext(t);
            }
        }

        @Override
        public void dispose() {
            if (disposed.compareAndSet(false, true)) {
                parent.remove(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed.get();
        }
    }

    private interface SubscriberAction<T> {

        void accept(MulticastSubject.Subscriber<T> t);
    }
}
