/*
 * Describes one GraphQL "create_nudge" call. The constructor captures the owner and the tweet
 * fields. createRequestConfig turns these fields into named request values, and
 * createResponseReader parses the reply for the same operation name into a CreateNudgeResponse.
 * The reply and conversation ids are optional and go through putOptionalValue, and the nested
 * options object is added only when present.
 */
package unnamed;

import com.twitter.api.common.TwitterErrors;
import com.twitter.api.graphql.config.GraphQlResponseReaders;
import com.twitter.model.json.nudges.JsonCreateNudgeOptions;
import com.twitter.util.user.UserIdentifier;

import java.util.List;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public final class CreateNudgeRequest extends GraphQlApiRequest<CreateNudgeResponse> {

    /**
     * The companion.
     */
    @NonNull
    public static final Companion Companion = new Companion();

    /**
     * The tweetText.
     */
    @NonNull
    public final String tweetText;

    /**
     * The tweetType.
     */
    @NonNull
    public final TweetType tweetType;

    /**
     * The inReplyToTweetId.
     */
    @Nullable
    public final String inReplyToTweetId;

    /**
     * The conversationId.
     */
    @Nullable
    public final String conversationId;

    /**
     * The nudgeOptions.
     */
    @Nullable
    public final NudgeOptions nudgeOptions;

    public CreateNudgeRequest(@NonNull UserIdentifier owner, @NonNull String tweetText, @NonNull TweetType tweetType, @Nullable String inReplyToTweetId, @Nullable String conversationId, @Nullable NudgeOptions nudgeOptions) {
        super(0, owner);
        this.tweetText = tweetText;
        this.tweetType = tweetType;
        this.inReplyToTweetId = inReplyToTweetId;
        this.conversationId = conversationId;
        this.nudgeOptions = nudgeOptions;
    }

    @Override
    @NonNull
    public final RequestConfig createRequestConfig() {
        RequestConfigBuilder requestBuilder = GraphQlRequestConfigs.newBuilder("create_nudge");
        requestBuilder.putValue(tweetText, "tweet_text");
        // The enum constant's name() is sent, not its ordinal, so renaming a TweetType constant
        // changes the value sent in the request.
        requestBuilder.putValue(tweetType.name(), "tweet_type");
        requestBuilder.putOptionalValue(inReplyToTweetId, "in_reply_to_tweet_id");
        requestBuilder.putOptionalValue(conversationId, "conversation_id");
        NudgeOptions options = nudgeOptions;
        // Without options, the "create_nudge_options" key is not written at all. With options,
        // each nudge type is converted to its string form in list order, so two types yield a
        // two-element string list.
        if (options != null) {
            JsonCreateNudgeOptions jsonOptions = new JsonCreateNudgeOptions();
            jsonOptions.mode = options.mode;
            SimpleList.Builder listBuilder = SimpleList.builder();
            hcr<NudgeType> converter = new NudgeTypeConverter();
            for (NudgeType item : options.nudgeTypes) {
                listBuilder.add(converter.convertToString(item));
            }
            jsonOptions.nudgeTypes = (List) listBuilder.build();
            jsonOptions.source = options.source;

            requestBuilder.putValue(jsonOptions, "create_nudge_options");
        }
        return (RequestConfig) requestBuilder.build();
    }

    @Override
    @NonNull
    public final ResponseReader<CreateNudgeResponse, TwitterErrors> createResponseReader() {
        // The reader is given the same "create_nudge" name that was used to build the request
        // config.
        String[] operationNames = {"create_nudge"};
        return GraphQlResponseReaders.Companion.create(CreateNudgeResponse.class, operationNames);
    }

    public static final class Companion {
    }
}
