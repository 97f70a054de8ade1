/*
 * Reacts to completed async requests. For a successful TweetRequest with status code 2, it
 * compares the response with the latest PromotedTweet held in the BehaviorSubject and opens the
 * conversation on the fragment when any of three checks passes. Start and cancel events are passed
 * to OperationListenerDefaults.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;

public class StreamStateListener implements MediaResponse2.Listener {
    private final TweetDetailFragment navigator;
    private final BehaviorSubject<PromotedTweet> streamProvider;

    public StreamStateListener(final TweetDetailFragment navigator,
                               final BehaviorSubject<PromotedTweet> streamProvider) {
        this.navigator = navigator;
        this.streamProvider = streamProvider;
    }

    public void onEvent(Request3<?, ?> request) {
        if (request instanceof RetryableRequest) {
            // Only requests whose status code equals 2 continue.
            final boolean tweetRequest = ((RetryableRequest) request).getStatusCode() == 2;
            if (tweetRequest && ResultUtils.isValidOrSuccessful(request.getResult()) && request instanceof TweetRequest) {
                final ApiTweet apiTweet = ((TweetRequest) CastUtils.cast(request)).getApiTweet();
                // BehaviorSubject.getValue returns null when nothing has been emitted yet, in
                // which case nothing happens.
                PromotedTweet tweet = streamProvider.getValue();
                if (tweet != null) {
                    final Tweet2 apiStream = tweet.getTweet();
                    final boolean reviewsAllowed = apiStream != null && apiStream.hasReviews();
                    // Any one of these suffices: the current tweet hasReviews, the response
                    // status's source equals the current tweet's id, or the response status's
                    // getLastEntry is true.
                    final boolean pollsAllowed = apiStream != null && apiTweet != null
                            && (apiTweet.getStatus().source == apiStream.getId());
                    final boolean liveReviews = apiTweet != null && apiTweet.getStatus().getLastEntry();
                    if (reviewsAllowed || liveReviews || pollsAllowed) {
                        navigator.openConversationAt(3);
                    }
                }
            }
        }
    }

    @Override
    public void onStart(AsyncOperation operation) {
        OperationListenerDefaults.onStart(this, operation);
    }

    @Override
    public void onEvent(AsyncOperation operation) {
        // The cast throws ClassCastException for an operation that is not a Request3.
        onEvent((Request3<?, ?>) operation);
    }

    @Override
    public void onCancel(AsyncOperation operation, boolean mayInterrupt) {
        OperationListenerDefaults.onCancel(this, operation, mayInterrupt);
    }
}
