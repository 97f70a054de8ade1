/*
 * Queues an ItemRequest for the current activity and user, then reports to the
 * SearchScribeReporter.
 */
package unnamed;

import android.app.Activity;

import com.twitter.util.user.UserIdentifier;

public class ItemRequestDispatcher {
    private final Activity activity;
    private final RequestDispatcher dispatcher;
    private final SearchScribeReporter navigator;
    private final UserIdentifier userIdentifier;

    /**
     * Uses the shared RequestDispatcher instance; the package-private constructor lets a caller
     * pass another dispatcher.
     */
    public ItemRequestDispatcher(Activity activity, UserIdentifier userIdentifier, SearchScribeReporter navigator) {
        this(activity, userIdentifier, navigator, RequestDispatcher.getInstance());
    }

    ItemRequestDispatcher(Activity activity, UserIdentifier userIdentifier, SearchScribeReporter navigator, RequestDispatcher dispatcher) {
        this.activity = activity;
        this.userIdentifier = userIdentifier;
        this.navigator = navigator;
        this.dispatcher = dispatcher;
    }

    public void runForId(long id, MediaResponse2.Callback<ItemRequest> callback) {
        dispatch(callback, new ItemRequest(this.activity, this.userIdentifier, id));
    }

    /**
     * report runs right after enqueue, before the request has a result.
     */
    protected void dispatch(MediaResponse2.Callback<ItemRequest> callback, ItemRequest media) {
        this.dispatcher.enqueue(media.withCallback(callback));
        this.navigator.report();
    }
}
