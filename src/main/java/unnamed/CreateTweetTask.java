/*
 * Network task that creates a tweet through a GraphQL endpoint. createRequestBuilder relies on
 * buildCreateRequest, which names the operation "create_tweet" and has CreateTweetVariables fill
 * the variables from the user, the inherited draft, client metadata, recipient IDs and the media
 * flag. The response is decoded as ModeratedTweet.Response under the create_tweet then
 * tweet_result path, and transformResult maps it to an ApiTweet.
 */
package unnamed;

import android.content.Context;

import com.twitter.api.upload.request.progress.ProgressUpdatedEvent;
import com.twitter.util.user.UserIdentifier;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public class CreateTweetTask extends BaseTweetRequest<ModeratedTweet.Response> {
    private final String clientMetadata;
    private final boolean includeMedia;
    private final UserIdentifier userIdentifier;
    private final Map<Long, MediaFile> recipients;

    public CreateTweetTask(Context context, UserIdentifier userIdentifier, MessageItem messageItem, Map<Long, MediaFile> selectedParticipants, String clientMetadata, AudioSpaceState hashtags, ProgressListener3<ProgressUpdatedEvent> progressListener, boolean includeMedia, Set<String> includes, String scribeComponent, boolean isBatched, boolean isGroup, RequestOptions position) {
        super(context, userIdentifier, messageItem, selectedParticipants, hashtags, progressListener, position);
        this.clientMetadata = clientMetadata;
        this.includeMedia = includeMedia;
        this.userIdentifier = userIdentifier;
        // The same participant map also goes to the superclass; here only its keys are used later,
        // as recipient IDs.
        this.recipients = selectedParticipants;
    }


    @Override
    protected GraphQlEndpointConfig2 createRequestBuilder() {
        return buildCreateRequest().build();
    }

    @Override
    public GraphQlEndpointConfig<?, ApiErrors> createResultSource() {
        // The string array is the JSON path to the payload: create_tweet first, then tweet_result
        // inside it.
        return GraphQlEndpoints.create(ModeratedTweet.Response.class, new String[]{"create_tweet", "tweet_result"});
    }

    @Override
    protected ApiTweet transformResult(GraphQlEndpointConfig<?, ApiErrors> result) {
        return TweetResultMapper.map((ModeratedTweet.Response) result.getResult());
    }

    @Override
    protected boolean isRetryable() {
        return super.isRetryable();
    }

    public GraphQlEndpointConfigBuilder buildCreateRequest() {
        GraphQlEndpointConfigBuilder feature = new GraphQlEndpointConfigBuilder().withOperationName("create_tweet");

        // Copies only the map's keys, in the map's iteration order; the MediaFile values are not
        // passed on here. An empty map gives an empty list, and a null map would throw
        // NullPointerException.
        ArrayList<Long> recipientIds = new ArrayList<>(recipients.keySet());
        UserIdentifier userId = this.userIdentifier;
        String clientMetaData = this.clientMetadata;
        boolean withMedia = this.includeMedia;
        // this.draft is a field inherited from BaseTweetRequest. The helper writes its variables
        // into the builder, which is then returned unbuilt.
        CreateTweetVariables.populate(userId, feature, this.draft, clientMetaData, recipientIds, withMedia);
        return feature;
    }
}
