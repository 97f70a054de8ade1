package unnamed;

/**
 * What every Session shares: its name, its settings changed through a builder, and the order in
 * which sessions are listed.
 */
public final class AppState {

    private AppState() {
    }

    /** A session goes by its user's username; a user with none (the logged-out one) gives "". */
    public static String getSessionName(Session session) {
        final String username = session.getUser().getUsername();
        return username != null ? username : "";
    }

    /**
     * The session with the settings that mapper makes from a builder over its current ones. A
     * session that is not logged in keeps its settings and is returned as it is.
     */
    public static Session mapPrefs(Session session, Transformer2<UserSettings.Builder, UserSettings.Builder> mapper) {
        if (!session.isLoggedIn()) {
            return session;
        }
        return session.withPrefs(mapper.apply(new UserSettings.Builder(session.getPrefs())).build());
    }

    /** Sessions are listed by name, ignoring case. */
    public static int compareSessions(Session first, Session second) {
        return String.CASE_INSENSITIVE_ORDER.compare(first.getSessionName(), second.getSessionName());
    }
}
