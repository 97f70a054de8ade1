/*
 * Contract of eight abstract methods with no defaults. Four cover session setup: reset per user,
 * url building, session creation and token resolving. Four report outcomes: draft saved, error,
 * result and cancel.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public interface TweetComposeListener {

    void resetSession(UserIdentifier userId);

    String buildUrl(String baseUrl, String host, UiContext ui, String tcoHost);

    Session createRequest(TwitterUser twitterUser, SessionKey sessionKey, TweetActionsRepositoryFactory tweetActionsRepositoryFactory, String script);

    void onDraftSaved(SnackbarInfo snackbar);

    String resolveToken(UserIdentifier userId, String sessionId, ResultJson resultJson);

    void onError(String error);

    void onResult(String sessionId, SessionResult result);

    void onCancel(SnackbarInfo snackbar);
}
