package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BiConsumer;

/**
 * Base of the media player's event listeners. A subclass registers, in one of its registration
 * hooks, a callback per event class; the bus then hands it each event whose class it registered
 * (a subclass of it included), with the player's {@link EventContext}. Callbacks of one event run
 * by priority, higher first, and in registration order within a priority.
 */
public abstract class RetryingProvider implements DispatchListener {

    /** The priority of callbacks registered without one. */
    public static final int DEFAULT_PRIORITY = 1;

    private final List<Registration<?>> registrations = new ArrayList<>();
    private boolean registered;

    /** The bus's own handler, unless a subclass picks another. */
    @Override
    public Handler getHandler(HandlerOwner owner) {
        return owner.provideHandler();
    }

    /** Whether this listener handles the given event; all events by default. */
    public boolean shouldRetry(ViewBase event) {
        return true;
    }

    /** As {@link #shouldRetry}. */
    public boolean shouldHandle(ViewBase event) {
        return shouldRetry(event);
    }

    /** A disabled listener takes no events. */
    public boolean isEnabled() {
        return true;
    }

    /** Registration hooks: a subclass overrides one of them; each runs once, before the first event. */
    protected void registerHandlers() {
    }

    protected void registerEvents() {
    }

    protected void registerListeners() {
    }

    protected <T> void registerHandler(Class<T> eventClass, BiConsumer<T, EventContext> callback, int priority) {
        int index = 0;
        while (index < registrations.size() && registrations.get(index).priority >= priority) {
            index++;
        }
        registrations.add(index, new Registration<>(eventClass, callback, priority));
    }

    protected <T> void registerHandler(Class<T> eventClass, BiConsumer<T, EventContext> callback) {
        registerHandler(eventClass, callback, DEFAULT_PRIORITY);
    }

    protected <T> void addHandler(Class<T> eventClass, BiConsumer<T, EventContext> callback, int priority) {
        registerHandler(eventClass, callback, priority);
    }

    protected <T> void addHandler(Class<T> eventClass, BiConsumer<T, EventContext> callback) {
        registerHandler(eventClass, callback, DEFAULT_PRIORITY);
    }

    protected <T> void addDefaultHandler(Class<T> eventClass, BiConsumer<T, EventContext> callback) {
        registerHandler(eventClass, callback, DEFAULT_PRIORITY);
    }

    protected <T> void addHandlerWithMode(Class<T> eventClass, BiConsumer<T, EventContext> callback, int priority) {
        registerHandler(eventClass, callback, priority);
    }

    protected <T> void register(Class<T> eventClass, BiConsumer<T, EventContext> callback, int priority) {
        registerHandler(eventClass, callback, priority);
    }

    protected <T> void register(Class<T> eventClass, BiConsumer<T, EventContext> callback) {
        registerHandler(eventClass, callback, DEFAULT_PRIORITY);
    }

    protected <T> void subscribe(Class<T> eventClass, BiConsumer<T, EventContext> callback) {
        registerHandler(eventClass, callback, DEFAULT_PRIORITY);
    }

    private void ensureRegistered() {
        if (!registered) {
            registered = true;
            registerHandlers();
            registerEvents();
            registerListeners();
        }
    }

    @Override
    public boolean accepts(Class<?> eventClass) {
        ensureRegistered();
        for (Registration<?> registration : registrations) {
            if (registration.eventClass.isAssignableFrom(eventClass)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void handle(ViewBase event, EventContext context) {
        ensureRegistered();
        if (!isEnabled() || !shouldHandle(event)) {
            return;
        }
        for (Registration<?> registration : new ArrayList<>(registrations)) {
            registration.deliver(event, context);
        }
    }

    @Override
    public void dispatch(ViewBase event, EventContext context, HandlerOwner owner) {
        Handler handler = getHandler(owner);
        if (handler == null || handler.getLooper() == Looper.myLooper()) {
            handle(event, context);
        } else {
            handler.postAtTime(() -> handle(event, context), this, SystemClock.uptimeMillis());
        }
    }

    @Override
    public void detach(HandlerOwner owner) {
        Handler handler = getHandler(owner);
        if (handler != null) {
            handler.removeCallbacksAndMessages(this);
        }
    }

    private static final class Registration<T> {
        final Class<T> eventClass;
        final BiConsumer<T, EventContext> callback;
        final int priority;

        Registration(Class<T> eventClass, BiConsumer<T, EventContext> callback, int priority) {
            this.eventClass = eventClass;
            this.callback = callback;
            this.priority = priority;
        }

        void deliver(ViewBase event, EventContext context) {
            if (eventClass.isInstance(event)) {
                try {
                    callback.accept(eventClass.cast(event), context);
                } catch (Exception e) {
                    throw Exceptions.propagate(e);
                }
            }
        }
    }
}
