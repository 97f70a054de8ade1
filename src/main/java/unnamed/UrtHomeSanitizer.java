/*
 * Rewrites a timeline JSON response so protected accounts are masked. Each user under
 * globalObjects.users flagged protected is replaced by a stub user. Then each tweet under
 * globalObjects.tweets whose user_id_str names such a user is replaced by a stub tweet. The user
 * pass must run first because it fills the set the tweet pass checks. Any JSONException, including
 * a missing globalObjects, users or tweets object, returns a debug JSON document in place of the
 * response.
 */
package unnamed;

import com.twitter.model.json.core.JsonApiTweet;
import com.twitter.model.json.core.JsonTwitterAccountUser;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sanitize URT home responses by replacing protected users and their tweets with placeholders.
 */
public class UrtHomeSanitizer implements StringTransformer {
    /**
     * Builds the stub with the original tweet key parsed as its numeric id and the owning user id;
     * a serialization IOException yields an empty object.
     */
    static String buildProtectedTweetJson(final String id, final String userId) {
        try {
            final JsonApiTweet tweet = new JsonApiTweet();
            tweet.userIdStr = userId;
            tweet.tweetId = Long.valueOf(id);
            tweet.text = "just setting up my twttr. [protected tweet fixture]";
            return JsonMapping.toJson(tweet);
        } catch (final IOException e) {
            return "{}";
        }
    }

    static String buildProtectedUserJson(final String id) {
        try {
            return JsonMapping.toJson(JsonTwitterAccountUser.fromUser(UserStubs.forId(id)));
        } catch (final IOException e) {
            return "{}";
        }
    }

    /**
     * Both the exception text and the stack trace go through JSONObject.quote, so the failure
     * document stays valid JSON.
     */
    private static String formatFailure(final JSONException e) {
        return String.format(
                Locale.US,
                "{\n" +
                        "\"debug-failure\": \"URTHomeSanitizer failed\",\n" +
                        "\"cause\": %s,\n" +
                        "\"stack\": %s\n }",
                JSONObject.quote(e.toString()),
                JSONObject.quote(Arrays.toString(e.getStackTrace()))
        );
    }

    @Override
    public String transform(final String input) {
        final Set<String> protectedUserIdSet = new HashSet<>();
        try {
            final JSONObject output = new JSONObject(input);
            final JSONObject globalObjects = output.getJSONObject("globalObjects");
            final JSONObject users = globalObjects.getJSONObject("users");
            final JSONObject tweets = globalObjects.getJSONObject("tweets");
            Iterator<String> keys = users.keys();
            while (keys.hasNext()) {
                final String key = keys.next();
                final JSONObject value = users.getJSONObject(key);
                // A user with no protected field counts as not protected.
                if (value.optBoolean("protected", false)) {
                    users.put(key, new JSONObject(buildProtectedUserJson(key)));
                    protectedUserIdSet.add(key);
                }
            }
            keys = tweets.keys();
            while (keys.hasNext()) {
                final String key = keys.next();
                final JSONObject value = tweets.getJSONObject(key);
                final String userId = value.getString("user_id_str");
                if (protectedUserIdSet.contains(userId)) {
                    tweets.put(key, new JSONObject(buildProtectedTweetJson(key, userId)));
                }
            }
            // Pretty-prints the result with an indent of one space per nesting level.
            return output.toString(1);
        } catch (final JSONException e) {
            return formatFailure(e);
        }
    }
}
