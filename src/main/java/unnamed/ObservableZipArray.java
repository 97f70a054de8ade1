/*
 * Zip operator over an array or an iterable of observable sources. subscribeActual collects the
 * sources, completes at once when there are none, and otherwise hands them to a ZipCoordinator,
 * which gives each source a ZipInnerObserver with its own queue of bufferSize. Every inner onNext,
 * onError or onComplete calls drain(), which the coordinator's own AtomicInteger counter lets only
 * one thread run at a time; it fills one slot per source from the queues, emits the zipper's
 * result when all slots are full and empties the row. dispose() and checkTerminated share the
 * cancelled flag, and whichever path runs cancelAll also clears the queues.
 */
package unnamed;

import io.reactivex.ObservableSource;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.exceptions.Exceptions;

/**
 * 
 * Zips an array of ObservableSources and waits all of them to signal an item before calling the zipper 
 * function with an object array of these items.
 *
 * <p>The operator terminates once a finished source has no more buffered items (or, without delayErrors,
 * as soon as a source fails), disposing all remaining sources.

 * @param <T> the common element type
 * @param <R> the result type
 */
public final class ObservableZipArray<T, R> extends io.reactivex.Observable<R> {

    final ObservableSource<? extends T>[] sources;
    final Iterable<? extends ObservableSource<? extends T>> sourcesIterable;

    final Function<? super Object[], ? extends R> zipper;

    final int bufferSize;

    final boolean delayErrors;

    public ObservableZipArray(ObservableSource<? extends T>[] sources,
            Iterable<? extends ObservableSource<? extends T>> sourcesIterable,
            Function<? super Object[], ? extends R> zipper, int bufferSize, boolean delayErrors) {
        this.sources = sources;
        this.sourcesIterable = sourcesIterable;
        this.zipper = zipper;
        this.bufferSize = bufferSize;
        this.delayErrors = delayErrors;
    }

    @Override
    public void subscribeActual(Observer<? super R> s) {
        ObservableSource<? extends T>[] sources = this.sources;
        int count = 0;
        // Without an array, the iterable is copied into a growing array that starts with 8 slots.
        if (sources == null) {
            sources = new ObservableSource[8];
            for (ObservableSource<? extends T> p : sourcesIterable) {
                if (count == sources.length) {
                    // Grows by a quarter of the current size: 8 slots become 10, then 12, then 15.
                    ObservableSource<? extends T>[] b = new ObservableSource[count + (count >> 2)];
                    System.arraycopy(sources, 0, b, 0, count);
                    sources = b;
                }
                sources[count++] = p;
            }
        } else {
            count = sources.length;
        }

        // No sources means no row could ever be zipped, so the observer is completed at once
        // through EmptyDisposable.complete.
        if (count == 0) {
            EmptyDisposable.complete(s);
            return;
        }

        ZipCoordinator<T, R> coordinator = new ZipCoordinator<>(s, zipper, count, delayErrors);

        coordinator.subscribeSources(sources, bufferSize);
    }

    static final class ZipCoordinator<T, R> extends AtomicInteger implements Disposable {

        final Observer<? super R> downstream;
        final Function<? super Object[], ? extends R> zipper;
        final ZipInnerObserver<T, R>[] zipObservers;
        /**
         * One pending item per source; a null slot means that source still owes an item for the
         * current row.
         */
        final T[] values;
        final boolean delayErrors;

        @SuppressWarnings("unchecked")
        ZipCoordinator(Observer<? super R> actual,
                Function<? super Object[], ? extends R> zipper, int count, boolean delayErrors) {
            this.downstream = actual;
            this.zipper = zipper;
            this.zipObservers = new ZipInnerObserver[count];
            this.values = (T[])new Object[count];
            this.delayErrors = delayErrors;
        }

        public void subscribeSources(ObservableSource<? extends T>[] sources, int bufferSize) {
            ZipInnerObserver<T, R>[] s = zipObservers;
            int len = s.length;
            // All inner observers exist before downstream.onSubscribe, because a dispose() issued
            // from inside onSubscribe loops over zipObservers and calls dispose3 on each.
            for (int i = 0; i < len; i++) {
                s[i] = new ZipInnerObserver<>(this, bufferSize);
            }
            lazySet(0); // release array contents
            downstream.onSubscribe(this);
            for (int i = 0; i < len; i++) {
                // Stops subscribing further sources once the downstream has disposed, including
                // during an earlier source's synchronous emissions.
                if (cancelled) {
                    return;
                }
                sources[i].subscribe(s[i]);
            }
        }

        volatile boolean cancelled;

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        void cancelAll() {
            clearQueues();
            disposeObservers();
        }

        void disposeObservers() {
            for (ZipInnerObserver<T, R> s : zipObservers) {
                s.dispose3();
            }
        }

        /**
         * Decides for one source whether the zip must end. With delayErrors, a done source ends it
         * only once its queue is empty, then signals its error if it has one, else completion;
         * without delayErrors, a stored error ends it at once even if items remain queued, and a
         * done, empty source completes it.
         */
        boolean checkTerminated(boolean d, boolean empty,
                Observer<? super R> observer, boolean delayErrors, ZipInnerObserver<?, ?> source) {
            if (cancelled) {
                cancelAll();
                return true;
            }

            if (d) {
                if (delayErrors) {
                    if (empty) {
                        Throwable e = source.error;
                        // cancelled is set before cancelAll and the terminal signal, so a later
                        // dispose() does nothing.
                        cancelled = true;
                        cancelAll();
                        if (e != null) {
                            observer.onError(e);
                        } else {
                            observer.onComplete();
                        }
                        return true;
                    }
                } else {
                    Throwable e = source.error;
                    if (e != null) {
                        cancelled = true;
                        cancelAll();
                        observer.onError(e);
                        return true;
                    } else if (empty) {
                        cancelled = true;
                        cancelAll();
                        observer.onComplete();
                        return true;
                    }
                }
            }
            return false;
        }

        void clearQueues() {
            for (ZipInnerObserver<T, R> s : zipObservers) {
                s.queue.clear();
            }
        }

        @Override
        public void dispose() {
            // Only the first call acts. Its increment also claims the drain counter, so when no
            // drain is running the queues are cleared here and any later drain() call returns at
            // its guard.
            if (!cancelled) {
                cancelled = true;
                disposeObservers();

                // clear the queues only when no drain is in progress
                if (getAndIncrement() == 0) {
                    clearQueues();
                }
            }
        }

        @SuppressWarnings("unchecked")
        public void drain() {
            // Only the caller that raises the counter from 0 runs the loop; other calls just add a
            // missed mark that the running loop picks up.
            if (getAndIncrement() != 0) {
                return;
            }

            int missed = 1;

            ZipInnerObserver<T, R>[] zs = zipObservers;
            Observer<? super R> observer = downstream;
            T[] values = this.values;
            boolean delayErrors = this.delayErrors;

            for (;;) {

                int index = 0;
                int replenishInputs = 0;

                for (ZipInnerObserver<T, R> inner : zs) {
                    if (values[index] == null) {
                        // done is read before polling: if it was already set and the poll finds
                        // nothing, no further item can arrive for that source.
                        boolean d = inner.done;
                        T v = inner.queue.poll();
                        boolean empty = v == null;

                        if (checkTerminated(d, empty, observer, delayErrors, inner)) {
                            return;
                        }

                        if (!empty) {
                            values[index] = v;
                        } else {
                            replenishInputs++;
                        }
                    } else {
                        // A source whose slot is already filled can still end the zip with its
                        // error when delayErrors is off.
                        boolean d = inner.done;
                        if (d && !delayErrors) {
                            Throwable ex = inner.error;
                            if (ex != null) {
                                cancelled = true;
                                cancelAll();
                                observer.onError(ex);
                                return;
                            }
                        }
                    }
                    index++;
                }

                // Some source has no item yet, so no row can be emitted. Example: counter 3 (this
                // drain plus two calls while it ran) and missed 1 gives addAndGet(-1) = 2, so the
                // loop runs again with missed 2; the next such pass subtracts 2, reaches 0 and
                // exits.
                if (replenishInputs != 0) {
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        break;
                    }
                    continue;
                }

                R w;
                try {
                    // The zipper gets a copy, so emptying values for the next row cannot change an
                    // array it kept; a null result is turned into an error by requireNonNull with
                    // the given message.
                    w = ObjectHelper2.requireNonNull(zipper.apply(values.clone()), "The zipper returned a null value");
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    cancelAll();
                    observer.onError(ex);
                    return;
                }

                observer.onNext(w);

                // Emptying the row makes every source owe a new item before the next emission; the
                // loop then continues without touching the counter.
                Arrays.fill(values, null);
            }
        }

    }

    static final class ZipInnerObserver<T, R> implements Observer<T> {
        final ZipCoordinator<T, R> parent;
        final SpscQueue<T> queue;

        ZipInnerObserver(ZipCoordinator<T, R> parent, int bufferSize) {
            this.parent = parent;
            this.queue = new SpscQueue<>(bufferSize);
        }

        /**
         * Holds the upstream disposable; setOnce stores the first one and dispose3 disposes it.
         */
        final AtomicReference<Disposable> upstream = new AtomicReference<Disposable>();

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.setOnce(upstream, d);
        }

        @Override
        public void onNext(T t) {
            // The item is queued before drain() runs, so a drain already running on another thread
            // will find it.
            queue.offer(t);
            parent.drain();
        }

        @Override
        public void onError(Throwable t) {
            // error is written before the volatile done, so a drain that sees done as true also
            // sees the error.
            error = t;
            done = true;
            parent.drain();
        }

        volatile boolean done;

        Throwable error;

        @Override
        public void onComplete() {
            done = true;
            parent.drain();
        }

        public void dispose3() {
            DisposableHelper.dispose(upstream);
        }
    }
}
