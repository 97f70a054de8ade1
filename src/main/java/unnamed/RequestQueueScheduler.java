/*
 * Limits how many media requests run at once. enqueue dispatches a request directly while fewer
 * than two are active and otherwise parks it in a FIFO queue. When an active request completes,
 * its own callback runs, then it leaves the active set and the oldest pending request is
 * dispatched. The queue, set and map are guarded by the instance lock, but each per-request
 * callback runs outside it.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

// 请求队列调度器
public class RequestQueueScheduler implements MediaResponse2.Listener {

    final Queue<MediaRequest> pendingQueue = new ArrayDeque<>();

    final Set<MediaRequest> activeSet = new HashSet<>();

    /**
     * Each request maps to its caller's callback until it completes; enqueuing the same request
     * again replaces that callback.
     */
    final Map<MediaRequest, MediaResponse2.Listener<MediaRequest>> callbacks = new HashMap<>();

    private int maxConcurrent = 2;

    final RequestDispatcher dispatcher;

    public RequestQueueScheduler(RequestDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    /**
     * For example, with two requests active a third is queued and is sent only after one of the
     * first two completes.
     */
    public synchronized void enqueue(MediaRequest request, MediaResponse2.Listener<MediaRequest> callback) {
        this.callbacks.put(request, callback);
        if (this.activeSet.size() < this.maxConcurrent) {
            this.activeSet.add(request);
            this.dispatcher.enqueue(request.bind(this));
        } else {
            this.pendingQueue.add(request);
        }
    }

    /**
     * Empties the pending queue and returns the listeners of every removed request; active
     * requests are untouched, and the removed ones are no longer dispatched by this scheduler.
     */
    public synchronized List<RequestListener> drainPending() {
        List<RequestListener> listeners = new LinkedList<>();

        for (Iterator<MediaRequest> i = this.pendingQueue.iterator(); i.hasNext(); i.remove()) {
            MediaRequest operation = i.next();
            listeners.addAll(operation.getListeners());
        }

        return listeners;
    }

    public void onCompleted(MediaRequest operation) {
        MediaResponse2.Listener<MediaRequest> callback;
        synchronized (this) {
            callback = this.callbacks.remove(operation);
        }
        // Called outside the lock, so other threads may enqueue while the callback runs.
        callback.onCompleted(operation);
        synchronized (this) {
            this.activeSet.remove(operation);
            // The freed slot goes to the oldest pending request, so at most two stay active.
            if (!this.pendingQueue.isEmpty()) {
                MediaRequest request = this.pendingQueue.remove();
                this.activeSet.add(request);
                this.dispatcher.enqueue(request.bind(this));
            }
        }
    }

    @Override
    public void onStarted(AsyncOperation operation) {
        ListenerDefaults.onStarted(this, operation);
    }

    @Override
    public void onCompleted(AsyncOperation operation) {
        // The generic completion is cast to MediaRequest, so only requests of that type are
        // expected here.
        onCompleted((MediaRequest) operation);
    }

    @Override
    public void onCancelled(AsyncOperation operation, boolean flag) {
        ListenerDefaults.onCancelled(this, operation, flag);
    }
}
