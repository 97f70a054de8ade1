/*
 * Posts a tweet and then ties it to a broadcast. postTweet builds a MessageItem and posts it
 * through the API client. The created item's start time is then watched in the follow-state store,
 * and each result in state 2 triggers an association request built from the label and the cached
 * tweet id. All subscriptions share one CompositeDisposable, which is disposed when the supplied
 * completable action completes; createTweet and cancel throw.
 */
package unnamed;

import android.content.res.Resources;

import com.twitter.util.user.UserIdentifier;

import io.reactivex.disposables.CompositeDisposable;
import java.util.Objects;

import tv.periscope.android.api.ApiManager;
import tv.periscope.android.api.AssociateTweetWithBroadcastRequest;
import tv.periscope.android.api.AuthedApiService;
import tv.periscope.android.api.PsResponse;
import io.reactivex.Scheduler;

public class TweetBroadcastAssociator implements BroadcastTweetSender {
	private final Resources resources;
	private final UserIdentifier userIdentifier;
	private final TweetApiClient apiClient;
	private final FollowStateStore responseHandler;
	private final AuthedApiService authedApiService;
	private final DialogCreator<String, Long, AssociateTweetWithBroadcastRequest> requestBuilder;
	private final Scheduler scheduler;
	private final CompositeDisposable disposables;

	public TweetBroadcastAssociator(final Resources resources, final UserIdentifier userIdentifier, final TweetApiClient apiClient, final FollowStateStore responseHandler, final ApiManager apiManager, final DialogCreator<String, Long, AssociateTweetWithBroadcastRequest> requestBuilder, final Scheduler scheduler, final CompletableAction completableAction) {
		this.resources = resources;
		this.userIdentifier = userIdentifier;
		this.apiClient = apiClient;
		this.responseHandler = responseHandler;
		// The authed service is taken once at construction and reused for every association
		// request.
		this.authedApiService = apiManager.authedApiService();
		this.requestBuilder = requestBuilder;
		this.scheduler = scheduler;
		this.disposables = new CompositeDisposable();
		Objects.requireNonNull(disposables);
		// Registering dispose here ties every subscription added later to the completion of
		// completableAction.
		completableAction.onCompleteRun(disposables::dispose);
	}

	private void associateTweet(final String s, final FetchResult3.Cached cached) {
		// The request pairs the label s with the tweet id from the cached result; onAssociated
		// ignores the response, and errors go to ErrorReporter.
		final AssociateTweetWithBroadcastRequest build = this.requestBuilder.create(s, cached.tweetId);
		this.disposables.add(this.authedApiService.associateTweetWithBroadcast(build).Y(TweetBroadcastAssociator::onAssociated, ErrorReporter::reportError));
	}

	private static void onAssociated(final PsResponse psResponse) throws Exception {
	}

	private static boolean isSuccessful(final FetchResult3 fetchResult3) throws Exception {
		// Only results in state 2 pass the filter; results in any other state are dropped
		// silently.
		return 2 == fetchResult3.state;
	}

	private void associateWithBroadcast(final String s, final FetchResult3.Cached cached) throws Exception {
		this.associateTweet(s, cached);
	}

	private void onBroadcastCreated(final String s, final MessageItem messageItem) throws Exception {
		this.subscribeForBroadcast(messageItem, s);
	}

	private void subscribeForBroadcast(final MessageItem messageItem, final String s) {
		// The store is observed under the created item's startTime, and passing results are cast
		// to Cached before the association request is sent.
		this.disposables.add(this.responseHandler.observe(messageItem.startTime).filter(TweetBroadcastAssociator::isSuccessful).map(ObjectUtils::cast).subscribe(cachedContent -> this.associateWithBroadcast(s, cachedContent), ErrorReporter::reportError));
	}

	@Override
	public void createTweet(final String s, final String s2, final String s3, final String s4, final BroadcastTweetSender.Callback callback) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean isSupported() {
		return true;
	}

	@Override
	public void cancel(final String s) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void postTweet(final String s, final String s2, final String s3, final String s4, final TweetKind kind) {
		// s becomes the account key's label and s2 its detail, while s2 and s3 go through
		// TweetTextFormatter with two zero arguments to form the source id.
		final MessageItem messageItem = new MessageItem.MessageItemBuilder().setSourceId(TweetTextFormatter.format(this.resources, 0, 0, s2, s3)).setKind(kind).setAccountKey(new AccountKey.AccountKeyBuilder().setUserIdentifier(this.userIdentifier).setLabel(s).setDetail(s2).build()).build();
		this.disposables.add(this.apiClient.post(this.userIdentifier, messageItem, new PendingScribeEventsHolder()).a0(this.scheduler).Y(createdItem -> this.onBroadcastCreated(s, createdItem), ErrorReporter::reportError));
	}
}
