/*
 * Base for operations that report their lifecycle to an OperationTracker and a ProgressCallback
 * under one context key and name. Construction starts tracking. Success, failure and each result
 * are recorded with the tracker before the callback hears of them. Subclasses supply extra
 * parameters through three hooks, which are consulted only when the tracker says this key and name
 * are tracked.
 */
package unnamed;

import java.util.Map;

public abstract class TrackedOperation<T> extends Operation<T> {
    private final ProgressCallback<T> callback;
    private final OperationTracker tracker;
    private final String name;
    private final ProducerContext key;

    public TrackedOperation(final ProgressCallback<T> callback, final OperationTracker tracker, final ProducerContext key, final String name) {
        this.callback = callback;
        this.tracker = tracker;
        this.name = name;
        this.key = key;
        // start runs inside this constructor, so tracking begins before any subclass constructor
        // body executes.
        tracker.start(key, name);
    }

    @Override
    protected void onSuccess() {
        final OperationTracker tracker = this.tracker;
        final ProducerContext key = this.key;
        final String name = this.name;
        Map<String, String> successParams;
        if (tracker.shouldTrack(key, name)) {
            successParams = this.getSuccessParams();
        } else {
            successParams = null;
        }
        // The tracker is updated before the callback, so if the tracker call throws, the callback
        // is never told.
        tracker.succeed(key, name, successParams);
        this.callback.onComplete();
    }

    @Override
    protected void onFailure(final Exception exception) {
        final OperationTracker tracker = this.tracker;
        final ProducerContext key = this.key;
        final String name = this.name;
        Map<String, String> errorParams;
        if (tracker.shouldTrack(key, name)) {
            errorParams = this.getErrorParams(exception);
        } else {
            errorParams = null;
        }
        tracker.fail(key, name, exception, errorParams);
        this.callback.onError(exception);
    }

    @Override
    protected void onResult(final T t) {
        final OperationTracker tracker = this.tracker;
        final ProducerContext key = this.key;
        final String name = this.name;
        Map<String, String> resultParams;
        if (tracker.shouldTrack(key, name)) {
            resultParams = this.getResultParams(t);
        } else {
            resultParams = null;
        }
        tracker.recordResult(key, name, resultParams);
        this.callback.onItem(t, 1);
    }

    /**
     * Each hook returns null by default, the same value that is passed when tracking is off.
     */
    protected Map<String, String> getSuccessParams() {
        return null;
    }

    protected Map<String, String> getErrorParams(final Exception ex) {
        return null;
    }

    protected Map<String, String> getResultParams(final T t) {
        return null;
    }
}
