package unnamed;

import com.twitter.util.user.UserIdentifier;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's session changes, told to the listeners that are registered: each switch of the current
 * user ({@link UserSessionManager}) to the logged-out user ends the session, and the listeners get
 * the logged-out session, the only one that the app holds as an object.
 */
public final class SessionEvents {
    private static SessionEvents instance;

    private final List<SessionChangeListener> listeners = new CopyOnWriteArrayList<>();

    private SessionEvents() {
        UserSessionManager.get().observeUserSwitches()
                .filter(UserIdentifier::isLoggedOutUser)
                .subscribe(user -> notifyChanged(Session.LOGGED_OUT_SESSION));
    }

    public static synchronized SessionEvents get() {
        if (instance == null) {
            instance = new SessionEvents();
        }
        return instance;
    }

    public void addListener(SessionChangeListener listener) {
        listeners.add(listener);
    }

    public void removeListener(SessionChangeListener listener) {
        listeners.remove(listener);
    }

    private void notifyChanged(Session session) {
        for (SessionChangeListener listener : listeners) {
            listener.onSessionChanged(session);
        }
    }
}
