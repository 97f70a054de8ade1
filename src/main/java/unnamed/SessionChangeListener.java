package unnamed;

/**
 * Told when the app's session changes.
 */
public interface SessionChangeListener {
    void onSessionChanged(Session session);
}
