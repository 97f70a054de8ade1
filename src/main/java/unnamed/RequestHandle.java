package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The request dispatcher's request handling: runs each request that it is given on a pool of
 * background threads, higher priorities first and in order within one priority, and tells the
 * request's listeners, then the dispatcher's, on the main thread when the request starts, when
 * it has finished, or that it was cancelled before it ran. It keeps the requests that are
 * waiting or running.
 */
public class RequestHandle {
    private static final int THREADS = 4;

    private final List<MediaResponse2.Listener<?>> listeners = new CopyOnWriteArrayList<>();
    private final List<MediaResponse2<?, ?>> pending = new CopyOnWriteArrayList<>();
    private final AtomicLong sequence = new AtomicLong();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(THREADS, THREADS, 30, TimeUnit.SECONDS,
            new PriorityBlockingQueue<>(), runnable -> {
                Thread thread = new Thread(runnable, "request-handle");
                thread.setDaemon(true);
                return thread;
            });

    public RequestHandle() {
        executor.allowCoreThreadTimeOut(true);
    }

    /** Listeners told of every request's events, after the request's own. */
    public void addListener(MediaResponse2.Listener<?> listener) {
        listeners.add(listener);
    }

    public void removeListener(MediaResponse2.Listener<?> listener) {
        listeners.remove(listener);
    }

    /** The requests given and not yet finished. */
    public List<MediaResponse2<?, ?>> getPendingOperations() {
        return new ArrayList<>(pending);
    }

    /** Queues the request to be run in the background and hands it back. */
    public <REQ extends MediaResponse2<?, ?>> REQ execute(REQ request) {
        pending.add(request);
        executor.execute(new Job(request, sequence.getAndIncrement()));
        return request;
    }

    private void run(MediaResponse2<?, ?> request) {
        if (request.isCancelled()) {
            pending.remove(request);
            post(request, listener -> listener.onCancel(request, false));
            return;
        }
        post(request, listener -> listener.onStart(request));
        try {
            request.execute();
        } finally {
            pending.remove(request);
            post(request, listener -> listener.onFinish(request));
        }
    }

    private void post(MediaResponse2<?, ?> request, Event event) {
        mainHandler.post(() -> {
            for (MediaResponse2.Listener<?> listener : request.getListeners()) {
                event.tell(listener);
            }
            for (MediaResponse2.Listener<?> listener : listeners) {
                event.tell(listener);
            }
        });
    }

    private interface Event {
        void tell(MediaResponse2.Listener<?> listener);
    }

    private final class Job implements Runnable, Comparable<Job> {
        final MediaResponse2<?, ?> request;
        final long order;

        Job(MediaResponse2<?, ?> request, long order) {
            this.request = request;
            this.order = order;
        }

        @Override
        public void run() {
            RequestHandle.this.run(request);
        }

        @Override
        public int compareTo(Job other) {
            int byPriority = other.request.getPriority().compareTo(request.getPriority());
            return byPriority != 0 ? byPriority : Long.compare(order, other.order);
        }
    }
}
