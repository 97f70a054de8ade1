/*
 * Sends an add or remove request for a tweet id through the RequestDispatcher and, when the
 * request reports success, applies the same change to the BoundedQueue held as navigator. launch
 * builds the operation with createRequest and attaches a listener. That listener's onCompleted
 * passes the result through the static notifyResult into handleResult, and its start and cancel
 * callbacks defer to OperationListenerDefaults. A failed response leaves navigator unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.twitter.util.user.UserIdentifier;

public class ActionLauncher {

    private final Context context;
    private final RequestDispatcher eventDispatcher;
    private final BoundedQueue navigator;
    private final UserIdentifier userIdentifier;

    public ActionLauncher(Activity activity,
            UserIdentifier userIdentifier,
            RequestDispatcher eventDispatcher,
            BoundedQueue navigator) {
        this.context = activity;
        this.userIdentifier = userIdentifier;
        this.eventDispatcher = eventDispatcher;
        this.navigator = navigator;
    }

    /**
     * tweetId and isAdd are final because the anonymous listener captures them. The same isAdd
     * picks the request type here and the queue operation in handleResult, so the two always
     * agree.
     */
    public void launch(final long tweetId, final boolean isAdd, PromotedTweetInfo promotedTweetInfo) {
        eventDispatcher.submit(createRequest(tweetId, isAdd, promotedTweetInfo)
                .withListener(new MediaResponse2.Listener() {
                    @Override
                    public void onCompleted(Operation request) {
                        notifyResult(ActionLauncher.this, tweetId, isAdd, request.getResult());
                    }

                    @Override
                    public void onStarted(AsyncOperation operation) {
                        OperationListenerDefaults.onStarted(this, operation);
                    }

                    @Override
                    public void onCancelled(AsyncOperation operation, boolean interrupted) {
                        OperationListenerDefaults.onCancelled(this, operation, interrupted);
                    }
                }));
    }

    /**
     * Forwards to handleResult on the launcher passed in; the listener supplies
     * ActionLauncher.this.
     */
    static void notifyResult(final ActionLauncher launcher,
            final long tweetId,
            final boolean isAdd,
            final ApiResponse apiResponse) {
        launcher.handleResult(tweetId, isAdd, apiResponse);
    }

    /**
     * Returns a c2p when isAdd is true and a cr60 otherwise, both built from the same context,
     * user, tweet id and promoted info.
     */
    private Operation createRequest(long tweetId, boolean isAdd, PromotedTweetInfo promotedTweetInfo) {
        return isAdd ?
                new c2p(context,
                        userIdentifier,
                        tweetId,
                        promotedTweetInfo) :
                new cr60(context,
                        userIdentifier,
                        tweetId,
                        promotedTweetInfo);
    }

    /**
     * Only a successful response touches navigator. For example, isAdd=false with success=true
     * removes tweetId, and any unsuccessful response does nothing.
     */
    private void handleResult(long tweetId, boolean isAdd, ApiResponse response) {
        if (response.success) {
            if (isAdd) {
                navigator.add(tweetId);
            } else {
                navigator.remove(tweetId);
            }
        }
    }
}
