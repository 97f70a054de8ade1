package unnamed;

/**
 * The app's user sessions. The account layer that would make a logged-in user's session object is
 * not in the app's files, so the current session is the logged-out one, with its settings.
 */
public final class UserSessions {
    private static final UserSessions INSTANCE = new UserSessions();

    private UserSessions() {
    }

    public static UserSessions get() {
        return INSTANCE;
    }

    public Session getCurrent() {
        return Session.LOGGED_OUT_SESSION;
    }
}
