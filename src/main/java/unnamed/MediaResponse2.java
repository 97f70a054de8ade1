package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A request to the app's API that the {@link RequestDispatcher} runs in the background: its
 * outcome is an {@link ApiResponse}, and its listeners are told when it starts, when it has
 * finished and when it was cancelled before it ran. {@link HttpApiOperation} is the request that
 * makes the call.
 */
public abstract class MediaResponse2<OBJECT, ERROR> extends Operation<ApiResponse<OBJECT, ERROR>> {

    private final List<Listener<?>> listeners = new CopyOnWriteArrayList<>();

    /** Runs the request on the calling thread and keeps its outcome. */
    public abstract ApiResponse<OBJECT, ERROR> execute();

    /** The outcome of the run, or null before the request has run. */
    public abstract ApiResponse<OBJECT, ERROR> getResponse();

    public MediaResponse2<OBJECT, ERROR> addListener(Listener<?> listener) {
        listeners.add(listener);
        return this;
    }

    /** Adds the listener (the request keeps the ones it already has). */
    public MediaResponse2<OBJECT, ERROR> setListener(Listener<?> listener) {
        return addListener(listener);
    }

    public MediaResponse2<OBJECT, ERROR> withListener(Listener<?> listener) {
        return addListener(listener);
    }

    public MediaResponse2<OBJECT, ERROR> withCallback(Callback<?> callback) {
        return addListener(callback);
    }

    public void removeListener(Listener<?> listener) {
        listeners.remove(listener);
    }

    public List<Listener<?>> getListeners() {
        return listeners;
    }

    /**
     * Told of a request's events, on the main thread. A listener overrides the events it wants;
     * by default the finish of the request is handed to {@link #onComplete} with the request.
     */
    public interface Listener<REQ> {
        default void onStart(Operation operation) {
            OperationCallbacks.notifyStart(this, operation);
        }

        @SuppressWarnings("unchecked")
        default void onFinish(Operation operation) {
            onComplete((REQ) operation);
        }

        default void onCancel(Operation operation, boolean shouldContinue) {
            OperationCallbacks.notifyCancel(this, operation, shouldContinue);
        }

        default void onComplete(REQ request) {
        }
    }

    /** A listener that only wants the finished request. */
    public interface Callback<REQ> extends Listener<REQ> {
    }
}
