/*
 * Wraps an activity and user into content requests, attaches a listener, and enqueues them on a
 * RequestDispatcher. It then tells a SearchScribeReporter that a request was queued. The public
 * constructor uses the shared dispatcher instance, while the package-private one accepts any
 * dispatcher.
 */
package unnamed;

import android.app.Activity;

import com.twitter.util.user.UserIdentifier;

public class ActivityEventDispatcher {

    private final Activity activity;
    private final UserIdentifier userIdentifier;
    private final SearchScribeReporter actionHandler;
    private final RequestDispatcher dispatcher;

    public ActivityEventDispatcher(Activity activity, UserIdentifier userIdentifier, SearchScribeReporter actionHandler) {
        this(activity, userIdentifier, actionHandler, RequestDispatcher.getInstance());
    }

    ActivityEventDispatcher(Activity activity, UserIdentifier userIdentifier, SearchScribeReporter actionHandler, RequestDispatcher dispatcher) {
        super();

        this.activity = activity;
        this.userIdentifier = userIdentifier;
        this.actionHandler = actionHandler;
        this.dispatcher = dispatcher;
    }

    /**
     * Enqueues before reporting, so onRequestQueued runs only after enqueue returns without
     * throwing.
     */
    protected void dispatch(AsyncOperation.Listener<ContentRequest> listener, ContentRequest request) {
        this.dispatcher.enqueue(request.withListener(listener));
        this.actionHandler.onRequestQueued();
    }

    /**
     * Builds a request for the stored activity and user with the given content name, then routes
     * it through dispatch.
     */
    public void send(String contentName, AsyncOperation.Listener<ContentRequest> listener) {
        this.dispatch(listener, new ContentRequest(this.activity, this.userIdentifier, contentName));
    }
}
