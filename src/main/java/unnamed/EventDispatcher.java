/*
 * Fans DispatchEvents out to the registered DispatchListeners that accept the event's class.
 * Dispatch runs directly on the calling thread or, when the async flag read at construction is on,
 * listeners are grouped by their handler and each group runs on that handler's looper. In async
 * mode each event waits in a queue until all its groups finish, and the completion callback is
 * observed on this dispatcher's own handler. A ReleaseEvent marks the dispatcher started, and an
 * immediate one finishes it, after which apply drops later events. Once a TeardownEvent has been
 * seen and the queue drains, the dispatcher either finishes (if started) or pushes NoValue to
 * completionStream.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Completable;
import io.reactivex.subjects.PublishSubject;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.CopyOnWriteArrayList;
import io.reactivex.subjects.Subject;

public class EventDispatcher implements FilterBuilder {

    /**
     * Read once from VideoPlaybackFlags in the constructor; changing the flag later does not
     * affect an existing dispatcher.
     */
    private final boolean asyncDispatch;
    private final ContextSupplier scope;
    private final HandlerProvider handlers;
    // handler bound to the main looper
    private static final Handler mainHandler;
    /**
     * Set only on the async path by a TeardownEvent, and never cleared; it lets a drained queue
     * end the dispatcher.
     */
    private volatile boolean hasBlockingEvent;
    /**
     * Set by any ReleaseEvent; it decides whether draining after a teardown finishes the
     * dispatcher or emits on completionStream.
     */
    private volatile boolean started;
    /**
     * Once true, apply drops every event and removeAll stops calling detach.
     */
    private volatile boolean finished;
    /**
     * Copy-on-write, so apply and buildTasks can iterate without the lock while addAll and
     * removeAll change the list.
     */
    private final List<DispatchListener> listeners;
    private final Subject<NoValue> completionSubject;
    /**
     * Holds events whose async dispatch has not yet completed; additions and removals happen under
     * this object's monitor.
     */
    private final Queue<DispatchEvent> queue;
    private final Handler handler;

    public EventDispatcher(ContextSupplier scope, Handler handler) {
        this(scope, handler, PublishSubject.create());
    }

    protected EventDispatcher(final ContextSupplier scope,
            Handler handler, PublishSubject<NoValue> subject) {
        this.asyncDispatch = VideoPlaybackFlags.isAsyncDispatchEnabled();
        this.started = false;
        this.hasBlockingEvent = false;
        this.listeners = new CopyOnWriteArrayList<DispatchListener>();
        this.scope = scope;
        this.handler = handler;
        this.queue = new LinkedList<DispatchEvent>();
        this.completionSubject = subject;
        // Lets listeners choose between the shared main-looper handler and this dispatcher's own
        // handler when they decide where to run.
        this.handlers = new HandlerProvider() {

            @Override
            public Handler getMainHandler() {
                return EventDispatcher.mainHandler();
            }

            @Override
            public Handler getHandler() {
                return EventDispatcher.handlerOf(EventDispatcher.this);
            }
        };
    }

    /**
     * Static accessors that the anonymous completion callback in apply uses to reach this
     * dispatcher's state.
     */
    static Queue queueOf(EventDispatcher reference) {
        return reference.queue;
    }

    static Handler handlerOf(EventDispatcher reference) {
        return reference.handler;
    }

    static boolean isStarted(EventDispatcher reference) {
        return reference.started;
    }

    static boolean hasBlockingEvent(EventDispatcher reference) {
        return reference.hasBlockingEvent;
    }

    static void setFinished(EventDispatcher reference, boolean bl) {
        reference.finished = bl;
    }

    static void notifyIfDone(EventDispatcher reference) {
        reference.emitCompletion();
    }

    static Handler mainHandler() {
        return mainHandler;
    }

    // groups the matching listeners by their handler and runs each group on that handler's looper
    private Completable buildTasks(
            final DispatchEvent event,
            final EventContext context) {
        Handler handler;
        List<DispatchListener> group;
        Class<?> eventClass = event.getClass();
        ItemBinderMatchers map = ItemBinderMatchers.create();
        // Listeners are bucketed by the handler each returns; for example, A and C on handler H
        // and B on the main handler give two groups, [A, C] and [B].
        for (DispatchListener listener : this.listeners) {
            if (!listener.accepts(eventClass)) continue;
            handler = listener.getHandler(this.getHandlers());
            group = (List<DispatchListener>) map.get(handler);
            if (group != null) {
                group.add(listener);
                continue;
            }
            map.put(handler, CollectionUtils.newListOf(listener));
        }
        Map<Handler, List<DispatchListener>> groups = (Map<Handler, List<DispatchListener>>) map.build();
        List<Completable> dispatches = CollectionUtils.newList();
        for (Map.Entry<Handler, List<DispatchListener>> entry : groups.entrySet()) {
            // Each group becomes one Completable subscribed on its handler's looper, so listeners
            // in a group run one after another in list order, while separate groups run on
            // separate loopers.
            dispatches.add(Completable.fromRunnable(() -> EventDispatcher.runGroup(entry, event, context))
                    .subscribeOn(LooperSchedulers.forLooper(entry.getKey().getLooper())));
        }
        // With no accepting listener, the list is empty and the merged Completable completes at
        // once, so the event leaves the queue right away.
        return Completable.merge(dispatches);
    }

    private static void runGroup(
            Map.Entry<Handler, List<DispatchListener>> group,
            DispatchEvent event,
            EventContext context) {
        for (DispatchListener listener : group.getValue()) {
            listener.handle(event, context);
        }
    }

    private void emitCompletion() {
        // Emits only while no ReleaseEvent has arrived; a started dispatcher is marked finished
        // instead.
        if (!this.started) {
            this.completionSubject.onNext(NoValue.INSTANCE);
        }
    }

    @Override
    public FilterBuilder add(DispatchListener listener) {
        // Delegates to addAll so that single and bulk adds share the same lock.
        return this.addAll(Collections.singleton(listener));
    }

    @Override
    public synchronized FilterBuilder addAll(Collection<DispatchListener> listeners) {
        this.listeners.addAll(listeners);
        return this;
    }

    @Override
    public void apply(final DispatchEvent event, final EventContext context) {
        // A finished dispatcher drops the event without queueing or dispatching it.
        if (this.isFinished()) {
            return;
        }
        if (event instanceof ReleaseEvent) {
            this.started = true;
            // An immediate release finishes the dispatcher, yet this same event is still
            // dispatched below because the check above already passed.
            if (((ReleaseEvent) event).immediate) {
                this.finished = true;
            }
        }
        if (this.asyncDispatch) {
            synchronized (this) {
                // Queued before dispatch so the completion callback can tell when the last
                // in-flight event is done.
                this.queue.add(event);
            }
            if (event instanceof TeardownEvent) {
                // Only async events set this flag, so completionStream never emits when async
                // dispatch is off.
                this.hasBlockingEvent = true;
            }
            this.buildTasks(event, context)
                .observeOn(LooperSchedulers.forLooper(this.getHandlers()
                    .getHandler()
                    .getLooper()))
                .subscribe(new CompletionCallback() {

                    @Override
                    public void onComplete() {
                        synchronized (EventDispatcher.this) {
                            // Removes just this event; other events may still be in flight.
                            EventDispatcher.queueOf(EventDispatcher.this).remove(event);
                        }
                        // An empty queue after a seen teardown means all work is done: finish if
                        // started, otherwise signal completionStream.
                        if (EventDispatcher.queueOf(EventDispatcher.this).isEmpty() && EventDispatcher.hasBlockingEvent(EventDispatcher.this)) {
                            if (EventDispatcher.isStarted(EventDispatcher.this)) {
                                EventDispatcher.setFinished(EventDispatcher.this, true);
                            } else {
                                EventDispatcher.notifyIfDone(EventDispatcher.this);
                            }
                        }
                    }
                });
        } else {
            // Synchronous path: each accepting listener receives the handler provider and decides
            // where to run.
            Class<?> eventClass = event.getClass();
            for (DispatchListener listener : this.listeners) {
                if (!listener.accepts(eventClass)) continue;
                listener.dispatch(event, context, this.getHandlers());
            }
        }
    }

    @Override
    public FilterBuilder remove(DispatchListener listener) {
        return this.removeAll(Collections.singleton(listener));
    }

    @Override
    public synchronized FilterBuilder removeAll(Collection<DispatchListener> listeners) {
        this.listeners.removeAll(listeners);
        // Detach is skipped once finished; otherwise it runs for every listener passed in, whether
        // or not it was registered.
        if (!this.isFinished()) {
            for (DispatchListener listener : listeners) {
                listener.detach(this.getHandlers());
            }
        }
        return this;
    }

    @Override
    public void dispatch(DispatchEvent event) {
        // The context is taken fresh from the supplier for every event.
        EventContext context = this.scope.get();
        this.apply(event, context);
    }

    protected final boolean isFinished() {
        return this.finished;
    }

    /**
     * Emits NoValue when a teardown has drained the async queue before any ReleaseEvent.
     */
    public io.reactivex.Observable<NoValue> completionStream() {
        return this.completionSubject;
    }

    HandlerProvider getHandlers() {
        return this.handlers;
    }

    static {
        // Created when the class loads, so every instance shares one main-looper handler.
        mainHandler = new Handler(Looper.getMainLooper());
    }
}
