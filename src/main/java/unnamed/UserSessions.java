package unnamed;

import com.twitter.util.user.UserIdentifier;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The app's user sessions. The account layer that would make a logged-in user's session object is
 * not in the app's files, so each user signed in to UserSessionManager gets a session of its own here
 * for as long as its lifecycle lasts; the current session is the current user's, else the logged-out one.
 */
public final class UserSessions {
    private static final UserSessions INSTANCE = new UserSessions();
    private final Map<UserLifecycle, Session> sessions = Collections.synchronizedMap(new WeakHashMap<>());

    private UserSessions() {
    }

    public static UserSessions get() {
        return INSTANCE;
    }

    public Session getCurrent() {
        return forUser(UserSessionManager.get().getCurrentUser());
    }

    /** The session of a signed-in user, else the logged-out one. */
    public Session forUser(UserIdentifier user) {
        if (!UserSessionManager.get().hasUser(user)) {
            return Session.LOGGED_OUT_SESSION;
        }
        return sessions.computeIfAbsent(UserSessionManager.get().getLifecycle(user), lifecycle -> new SessionBase() {
            @Override
            public boolean isLoaded() {
                return true;
            }
        }.withUser(new TwitterUser.TwitterUserBuilder().setUserIdentifier(user).build()));
    }
}
