/*
 * Fetches one tweet by id through a GraphQL operation and reads the result from the "tweet_result"
 * field. A response counts as successful only if it has a result. On success, a plain tweet, or a
 * visibility-wrapped tweet when its feature switch is on, is stored in the owner's tweet database.
 * The tweet id and the number of stored items are then written into the response extras.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.twitter.util.user.UserIdentifier;

/**
 * Loads the details of a single tweet.
 */
public class TweetDetailFetch extends GraphQlRequest<ModeratedTweet.Result> {

    private static final EventNamespace STATUS_SHOW_PATH =
        EventNamespaces.of("app", "twitter_service", "status_show", "request");

    protected final long tweetId;
    private final DatabaseHelper tweetRepository;
    private final Context context;

    public TweetDetailFetch(final Context context, final UserIdentifier owner, final long tweetId) {
        // Uses the owner's DatabaseHelper when none is injected.
        this(context, owner, tweetId, DatabaseHelper.get(owner));
    }

    public TweetDetailFetch(final Context context, final UserIdentifier owner, final long tweetId,
                            final DatabaseHelper storeProvider) {
        super(owner);
        this.context = context;
        this.tweetRepository = storeProvider;

        applyDefaultConfiguration();
        this.tweetId = tweetId;

        // The namespace comes from getRequestPath, so a subclass can override it to change how the
        // request is logged.
        getRequestMetadata()
            .setEventNamespace(getRequestPath())
            .setCategory(RequestCategory.LOAD_TWEET_DETAILS);
        getRequestMetadata().getExtras().setApiType("graphql");
    }

    @Override
    protected final GraphQlEndpointConfig createRequest() {
        // The id is sent as a decimal string in the rest_id variable.
        return new GraphQlEndpointConfigBuilder()
            .setOperationName("tweet_result_by_id_query")
            .addVariable("rest_id", String.valueOf(tweetId))
            .build();
    }

    @Override
    protected EndpointResultSpec<ModeratedTweet.Result, RequestError> createFieldSpec() {
        return GraphQlEndpoints.resultFor(ModeratedTweet.Result.class, "tweet_result");
    }

    @Override
    protected boolean isSuccessful(
        HttpResponse<ModeratedTweet.Result, RequestError> response) {
        return TypeCheckers.hasResult(response.result);
    }

    @Override
    protected void onSuccess(HttpResponse<ModeratedTweet.Result, RequestError> response) {
        ModeratedTweet.Result result = HandlerHelper.checkNotNull(response.result);
        // Visibility-wrapped results are stored only when the feature switch is on; any other
        // result type leaves the extras untouched.
        if (TypeCheckers.isTweet(result)
            || (TypeCheckers.isTweetWithVisibilityResults(result) && FeatureSwitches.get()
                    .getBoolean("tweet_with_visibility_results_parse_twvr_enabled"))) {
            ApiTweet tweet = HandlerHelper.checkNotNull(TweetResults.resolveTweet(result));
            final Bundle bundle = response.extras;
            putStatusIdAndCount(bundle, tweet);
        }
    }

    private void putStatusIdAndCount(Bundle bundle, ApiTweet apiTweet) {
        // The id is written to the extras before the insert.
        bundle.putLong("status_id", apiTweet.getIdentity().getId(true));
        final ChangeNotifier cn = getChangeNotifier(context);
        // The count returned by the insert is what ends up in scribe_item_count.
        final int itemsOperated = tweetRepository.insertTweets(CollectionUtils2.of(apiTweet),
            getOwner().getId(), 8, -1L, false, cn, true);
        // Flushed after the insert, so change notifications for the new tweet are sent together.
        cn.flushNotifications();
        bundle.putInt("scribe_item_count", itemsOperated);
    }

    protected EventNamespace getRequestPath() {
        return STATUS_SHOW_PATH;
    }
}
