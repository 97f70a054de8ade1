/*
 * Authorizes user requests with the session key looked up for a user, and reports a missing key
 * for regular users.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public class UserLookupHandler
extends UserRequestHandler {
    private final SessionKeyProvider userStore;
    private final RequestAuthorizer lookupCache;

    public UserLookupHandler(SessionKeyProvider userStore, RequestAuthorizer lookupCache) {
        this.userStore = userStore;
        this.lookupCache = lookupCache;
    }

    @Override
    public boolean hasUser(UserIdentifier userIdentifier) {
        return this.userStore.getSessionKey(userIdentifier) != null;
    }

    /**
     * Returns the handler held by the lookup subgraph.
     */
    public static UserLookupHandler getInstance() {
        return UserLookupSubgraph.get().getUserLookupHandler();
    }

    @Override
    public void handleUser(HttpMethod httpMethod, long timestamp, UserIdentifier userIdentifier) {
        SessionKey sessionKey = this.userStore.getSessionKey(userIdentifier);
        if (userIdentifier.isRegularUser() && sessionKey == null) {
            SessionErrorReporter.report(userIdentifier, SessionErrorReporter.MISSING_SESSION_KEY);
        }
        this.lookupCache.authorize(httpMethod, sessionKey, timestamp);
    }
}
