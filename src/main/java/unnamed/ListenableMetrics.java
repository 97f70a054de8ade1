/*
 * A tracked task that keeps its listeners, a timing recorder and the owning user, and hands its
 * other task behaviour to TrackedTaskDefaults. Each delegating method passes this object, so those
 * defaults work on the listener list and the recorder held here. The recorder is created only by
 * cancel, so getMetrics returns null before that.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ListenableMetrics<S> implements TrackedTask<S> {
    /**
     * Copy-on-write, so a pass over the listeners works on a snapshot and is not disturbed by
     * withListener calls made during that pass.
     */
    private final List<TrackedTask.Listener<S>> listeners = new CopyOnWriteArrayList<>();
    /**
     * Starts as null and is set only by cancel.
     */
    private TimingRecorder metrics;
    private final UserIdentifier userIdentifier;

    public ListenableMetrics(UserIdentifier userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    @Override
    public Object getResult() {
        return TrackedTaskDefaults.getResult(this);
    }

    @Override
    public TaskRequest createRequest() {
        return TrackedTaskDefaults.createRequest(this);
    }

    @Override
    public Runnable execute(TaskRequest request) throws InterruptedException {
        return TrackedTaskDefaults.execute(this, request);
    }

    @Override
    public void attach(TaskContext context) {
        TrackedTaskDefaults.attach(this, context);
    }

    /**
     * Replaces any earlier recorder with a fresh TimingRecorder, so each cancel discards earlier
     * timings.
     */
    @Override
    public final void cancel() {
        this.metrics = new TimingRecorder();
    }

    /**
     * Null until cancel has run at least once.
     */
    @Override
    public final TimingRecorder getMetrics() {
        return this.metrics;
    }

    @Override
    public void detach(TaskContext context) {
        TrackedTaskDefaults.detach(this, context);
    }

    @Override
    public final UserIdentifier getUserIdentifier() {
        return this.userIdentifier;
    }

    /**
     * Appends without checking for duplicates, so a listener added twice is held twice; returns
     * this so calls can be chained.
     */
    @Override
    public TrackedTask<S> withListener(TrackedTask.Listener<S> listener) {
        this.listeners.add(listener);
        return this;
    }

    @Override
    public String getDescription() {
        return TrackedTaskDefaults.getDescription(this);
    }

    @Override
    public void complete() {
        TrackedTaskDefaults.complete(this);
    }

    @Override
    public List<TrackedTask.Listener<S>> getListeners() {
        return this.listeners;
    }
}
