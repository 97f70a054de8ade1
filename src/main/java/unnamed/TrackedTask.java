/*
 * Describes a named task tied to a user that produces a value of type S, with start, cancel,
 * blocking await, observer and listener registration, and timing metrics. The nested Listener
 * receives start, update, success and completion callbacks.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

import java.util.List;

public interface TrackedTask<S> {
    S getValue();

    Operation<S> getFuture();

    S awaitResult() throws InterruptedException;

    Runnable toRunnable(Operation operation) throws InterruptedException;

    void addListener(TaskObserver<S> observer);

    void cancel();

    TimingRecorder getMetrics();

    void removeListener(TaskObserver<S> observer);

    UserIdentifier getUserIdentifier();

    TrackedTask<S> withListener(Listener<S> trackedTaskListener);

    String getName();

    void start();

    List<Listener<S>> getListeners();

    public interface Listener<S> {
        void onUpdate(TaskObserver<S> observer);

        void onSuccess(S result);

        void onComplete(boolean wasSuccessful);

        void onStart();
    }
}
