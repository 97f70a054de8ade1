/*
 * Limits how many requests run through the wrapped producer at once. Requests beyond maxConcurrent
 * are queued. When a running request completes, fails or delivers a final result, the next queued
 * request starts on the executor; if none is waiting, the running count drops. running and the
 * queue change together under the producer's lock.
 */
package unnamed;

import android.util.Pair;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

public class ThrottlingProducer<T> implements v1t<T> {
    private final v1t<T> delegate;
    private final Executor executor;
    private final int maxConcurrent;

    private final ConcurrentLinkedQueue<Pair<w97<T>, w1t>> pending;
    /**
     * Number of requests handed to the delegate and not yet finished. It is read and changed only
     * while holding this producer's lock.
     */
    private int running;

    public ThrottlingProducer(int maxConcurrent, Executor executor, v1t<T> inputProducer) {
        this.maxConcurrent = maxConcurrent;
        this.executor = tss.g(executor);
        this.delegate = tss.g(inputProducer);
        pending = new ConcurrentLinkedQueue<>();
        running = 0;
    }

    @Override
    public void a(w97<T> consumer, w1t request) {
        request.i().k(request, "ThrottlingProducer");
        final boolean pendingRequest;
        synchronized (this) {
            // With maxConcurrent 2 and two requests already running, a third is queued and starts
            // only after one of the two finishes.
            if (running >= maxConcurrent) {
                pendingRequest = true;
                pending.add(Pair.create(consumer, request));
            } else {
                pendingRequest = false;
                running++;
            }
        }

        // The request is started outside the synchronized block, so the delegate call does not run
        // while the lock is held.
        if (!pendingRequest) {
            startProducing(consumer, request);
        }
    }

    void startProducing(w97<T> consumer, w1t request) {
        request.i().a(request, "ThrottlingProducer", null);
        delegate.a(new ThrottlingConsumer(consumer), request);
    }

    private class ThrottlingConsumer extends swd<T, T> {

        private ThrottlingConsumer(w97<T> consumer) {
            super(consumer);
        }

        private void onRequestFinished() {
            Pair<w97<T>, w1t> next;
            synchronized (ThrottlingProducer.this) {
                next = pending.poll();
                // The count drops only when no request is waiting. Otherwise the freed slot passes
                // straight to the next request, and running stays the same.
                if (next == null) {
                    running--;
                }
            }

            if (next != null) {
                // Queued requests start on the executor, not on the thread that delivered the
                // finished result.
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        startProducing(next.first, next.second);
                    }
                });
            }
        }

        @Override
        protected void g() {
            p().a();
            onRequestFinished();
        }

        @Override
        protected void h(Throwable t) {
            p().b(t);
            onRequestFinished();
        }

        @Override
        protected void i(T newResult, int status) {
            p().c(newResult, status);
            // Intermediate results are passed on without freeing a slot. Only a status that o42.e
            // accepts ends the request here.
            if (o42.e(status)) {
                onRequestFinished();
            }
        }
    }
}
