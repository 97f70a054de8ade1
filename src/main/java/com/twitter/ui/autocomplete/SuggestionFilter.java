/*
 * Runs suggestion queries and delivers each result to the listener on the main looper, dropping
 * results that a newer query has made stale. filter() reuses the current task while it reports
 * itself running, and otherwise asks FilterTaskFactory for a new one. Every task the filter
 * creates shares one FilterState, so a new thread picks up the last query handled by the thread
 * before it. The worker waits on QueryValue for a change, calls the provider, and exits after an
 * idle wait in which no filter() call marked it pending. A cancel message queued in
 * FilterResultHandler makes it close and drop every result that was queued before it.
 */
package com.twitter.ui.autocomplete;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import java.lang.ref.WeakReference;

import unnamed.Assertions;
import unnamed.Clock3;
import unnamed.ErrorReporter;
import unnamed.FileUtils2;
import unnamed.ItemList4;
import unnamed.ObjectUtils;
import unnamed.Preconditions2;
import unnamed.SafePair;
import unnamed.SuggestionProvider;

public class SuggestionFilter<T, S> {
    private final ThreadFilterTask.FilterState<T> state = new ThreadFilterTask.FilterState<>();
    private final SuggestionProvider<T, S> provider;
    private final FilterResultListener<T, S> listener;
    /**
     * This field is read and written only inside the synchronized methods of this class.
     */
    private FilterTask<T> currentTask;

    public SuggestionFilter(SuggestionProvider<T, S> provider, FilterResultListener<T, S> listener) {
        super();
        this.provider = provider;
        this.listener = listener;
    }

    public synchronized void cancel() {
        if (currentTask != null && currentTask.isRunning()) {
            currentTask.cancel();
        } else {
            // When no task is running, the shared state is cleared directly, so the next worker
            // starts with no remembered query.
            state.value.set(null);
            state.lastQuery = null;
        }
    }

    public synchronized void filter(T query) {
        // On a thread task, isRunning() also sets its pending flag, which stops the worker from
        // ending at its next idle timeout before it sees this query.
        if (currentTask == null || !currentTask.isRunning()) {
            currentTask = FilterTaskFactory.create(provider, listener, state);
        }
        currentTask.submit(query);
    }


    private static class FilterResultHandler<T, S> extends Handler
    {
        /**
         * Two distinct message codes; only the difference between them matters.
         */
        private static final int MSG_CANCEL = 0xDEADBEEF;
        private static final int MSG_RESULT = 0xD0D0F00D;

        /**
         * Held weakly, so queued results do not keep the listener alive.
         */
        private final WeakReference<SuggestionFilter.FilterResultListener<T, S>> listenerRef;

        FilterResultHandler(SuggestionFilter.FilterResultListener<T, S> proxy)
        {
            super(Looper.getMainLooper());
            this.listenerRef = new WeakReference<SuggestionFilter.FilterResultListener<T, S>>(proxy);
        }

        public void sendCancel()
        {
            sendEmptyMessage(MSG_CANCEL);
        }

        @SuppressWarnings("unchecked")
        public void sendResult(final T query, ItemList4<? extends S> results)
        {
            // A null result list is replaced by an empty list, so the listener never receives
            // null.
            final SafePair<T, ItemList4<S>> pair = SafePair.of(query, Preconditions2.defaultIfNull(
                    (ItemList4<S>) results, ItemList4.<S>empty()));
            obtainMessage(MSG_RESULT, pair).sendToTarget();
        }

        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg)
        {
            Assertions.assertMainThread();

            // Cancel messages are not acted on here; they matter only while still queued, through
            // the hasMessages check below.
            if (msg.what != MSG_RESULT) {
                return;
            }
            final SafePair<T, ItemList4<S>> pair = ObjectUtils.requireNonNull(
                    (SafePair<T, ItemList4<S>>) msg.obj);

            final T query = pair.getFirst();
            final ItemList4<S> results = pair.getSecond();

            final FilterResultListener<T, S> listener = listenerRef.get();

            // Messages are handled in order, so a cancel still queued was sent after this result;
            // the result belongs to an older query and is closed rather than delivered.
            if (listener == null || hasMessages(MSG_CANCEL)) {
                FileUtils2.closeQuietly(results);
                return;
            }

            listener.onResults(query, results);
        }
    }


    private static class QueryValue<T>
    {
        private T value;

        /**
         * The monitor is shared by the worker and the submitting thread, so each read or write
         * sees the latest value.
         */
        public synchronized boolean matches(T query)
        {
            return ObjectUtils.isEqual(value, query);
        }

        public synchronized T get()
        {
            return value;
        }

        /*
         * @returns true if the value changed
         */
        public synchronized boolean set(T query)
        {
            if (!ObjectUtils.isEqual(this.value, query)) {
                this.value = query;
                // The waiting worker is woken only on a real change; setting an equal value
                // returns false.
                notify();
                return true;
            }
            return false;
        }

        /**
         * Waits until the value differs from current or the timeout has passed. Returns false on
         * interrupt or on timeout with no change. With timeout 3000 at start 1000, the deadline is
         * 4000.
         */
        public synchronized boolean awaitChange(T current, int timeout)
        {
            final long start = Clock3.nowMillis();
            final long deadline = start + timeout;
            while (ObjectUtils.isEqual(value, current) && Clock3.nowMillis() < deadline) {
                try {
                    // Waits at least 1 ms, because wait(0) would block with no limit.
                    wait(Math.max(1, deadline - Clock3.nowMillis()));
                } catch (InterruptedException e) {
                    return false;
                }
            }
            return (!ObjectUtils.isEqual(value, current));
        }
    }


    interface FilterTask<T>
    {
        boolean isRunning();

        void submit(T query);

        void cancel();
    }


    static class SyncFilterTask<T, S> implements FilterTask<T>
    {
        private final SuggestionProvider<T, S> provider;
        private final FilterResultHandler<T, S> resultHandler;

        SyncFilterTask(SuggestionProvider<T, S> provider,
                FilterResultListener<T, S> listener)
        {
            this.provider = provider;
            this.resultHandler = new FilterResultHandler<T, S>(listener);
        }

        @Override
        public boolean isRunning() { return false; }

        @Override
        public void submit(T query)
        {
            // Runs the provider on the caller's thread; its results still reach the listener
            // through the main-looper handler.
            provider.getSuggestions(query, resultHandler::sendResult);
        }

        @Override
        public void cancel()
        {

        }
    }


    static class ThreadFilterTask<T, S> extends Thread
            implements FilterTask<T>, SuggestionProvider.Callback<T, S>
    {
        private final Object lock = new Object();
        private final WeakReference<SuggestionProvider<T, S>> providerRef;
        private final FilterResultHandler<T, S> resultHandler;
        private final FilterState<T> state;
        /**
         * Both flags are guarded by lock. pending is set by isRunning and cleared by the worker;
         * finished is set once the worker decides to exit.
         */
        private boolean pending;
        private boolean finished;

        ThreadFilterTask(SuggestionProvider<T, S> provider, FilterResultListener<T, S> listener,
                FilterState<T> state)
        {
            super("FilterThread");
            this.providerRef = new WeakReference<SuggestionProvider<T, S>>(provider);
            this.resultHandler = new FilterResultHandler<T, S>(listener);
            this.state = state;
        }

        @Override
        public void onResults(T query, ItemList4<? extends S> results)
        {
            // Results for a query that has since been replaced are closed instead of sent.
            if (state.value.matches(query)) {
                resultHandler.sendResult(query, results);
            } else {
                FileUtils2.closeQuietly(results);
            }
        }

        @Override
        public boolean isRunning()
        {
            synchronized (lock) {
                if (finished) {
                    return false;
                }
                pending = true;
                return true;
            }
        }

        @Override
        public void submit(T query)
        {
            // Only a changed query queues a cancel, which drops results still queued for the old
            // query. It is queued before the worker can see the query, so the new results come
            // after it.
            if (!state.value.matches(query)) {
                resultHandler.sendCancel();
                state.value.set(query);
            }
        }

        @Override
        public void cancel()
        {
            // Setting null wakes the worker, which then calls provider.cancel() instead of a
            // query.
            if (!state.value.matches(null)) {
                resultHandler.sendCancel();
                state.value.set(null);
            }
        }

        @Override
        public void run()
        {
            Assertions.assertBackgroundThread();

            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_LESS_FAVORABLE);

            for (;;) {
                // lastQuery is the last query the worker handled, so this returns true only when a
                // different query has been set.
                if (state.value.awaitChange(state.lastQuery, 3000)) {
                    synchronized (lock) {
                        // Cleared after being woken, because a submitted query means the worker
                        // has work and will not exit now.
                        pending = false;
                    }
                    final SuggestionProvider<T, S> provider = providerRef.get();
                    if (provider == null) {
                        // The provider has been collected, so the thread ends.
                        return;
                    }

                    final T query = state.value.get();
                    // The value can change back to lastQuery before it is read here; in that case
                    // the query is skipped.
                    if (ObjectUtils.isEqual(state.lastQuery, query)) {
                        continue;
                    }

                    state.lastQuery = query;
                    try {
                        if (query != null) {
                            provider.getSuggestions(query, this);
                        } else {
                            provider.cancel();
                        }
                    } catch (Exception ex) {
                        // A provider failure is reported and the loop continues, so the thread
                        // survives a failed query.
                        ErrorReporter.report(ex);
                    }
                } else {
                    synchronized (lock) {
                        // An idle timeout ends the thread unless filter() marked it pending during
                        // the wait; in that case it waits one more round. Since filter() checks
                        // finished under the same lock, it either reuses a live thread or sees
                        // finished and creates a new one.
                        if (pending) {
                            pending = false;
                        } else {
                            finished = true;
                            return;
                        }
                    }
                }
            }
        }

        /**
         * Outlives any single thread: SuggestionFilter passes the same instance to each
         * ThreadFilterTask it creates.
         */
        public static class FilterState<T> {
            public final QueryValue<T> value = new QueryValue<T>();
            public T lastQuery;
        }
    }


    public interface FilterResultListener<T, S>
    {
        void onResults(T query, ItemList4<S> results);
    }
}
