/*
 * Parses a tweet result by its type name, which selects the concrete builder. The names "Tweet",
 * "TweetUnavailable", "TweetWithVisibilityResults" and "TweetTombstone" each map to a parser that
 * reads the JSON object into its own builder class, and every result is returned as a
 * ModeratedTweet.Builder. The name-to-parser map is built once, statically, and handed to
 * JsonTypeAdapter.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;

public class TweetResultMapper extends JsonTypeAdapter<ModeratedTweet.Builder> {
    /**
     * Supporting a new result type means adding an entry here together with a resolver that
     * returns a ModeratedTweet.Builder subtype.
     */
    private static final JsonParsersMap<ModeratedTweet.Builder> typeConverters = (JsonParsersMap) new JsonParsersMap.Builder<ModeratedTweet.Builder>()
            .put("Tweet", jsonReader -> resolveTweet(jsonReader))
            .put("TweetUnavailable", jsonReader -> resolveTweetUnavailable(jsonReader))
            .put("TweetWithVisibilityResults", jsonReader -> resolveTweetWithVisibility(jsonReader))
            .put("TweetTombstone", jsonReader -> resolveTweetTombstone(jsonReader))
            .build();
    
    public TweetResultMapper() {
        super(typeConverters);
    }

    private static ModeratedTweet.Builder resolveTweet(JsonParser jsonReader) {
        return JsonParser2.parseObject(jsonReader, ApiTweet.Builder.class);
    }

    private static ModeratedTweet.Builder resolveTweetUnavailable(JsonParser jsonReader) {
        return JsonParser2.parseObject(jsonReader, UnavailableTweet.Builder.class);
    }

    private static ModeratedTweet.Builder resolveTweetWithVisibility(JsonParser jsonReader) {
        return JsonParser2.parseObject(jsonReader, TweetWithVisibilityResults.Builder.class);
    }

    private static ModeratedTweet.Builder resolveTweetTombstone(JsonParser jsonReader) {
        return JsonParser2.parseObject(jsonReader, Settings2.Builder.class);
    }
}
