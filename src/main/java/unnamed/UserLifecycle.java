package unnamed;

import io.reactivex.Completable;
import io.reactivex.subjects.CompletableSubject;

/**
 * The lifecycle of one logged-in user: active while the user is the current one, and released,
 * once and for good, when it is invalidated (which removes the user).
 */
public class UserLifecycle {
    private final CompletableSubject released = CompletableSubject.create();
    private volatile boolean active;

    /** The user became the current one. */
    public void activate() {
        active = true;
    }

    /** The user stops being the current one. */
    public void deactivate() {
        active = false;
    }

    /** Ends the lifecycle: {@link #released()} completes. */
    public void invalidate() {
        active = false;
        released.onComplete();
    }

    /** Completes when the lifecycle is invalidated, at once for a late subscriber. */
    public Completable released() {
        return released;
    }
}
