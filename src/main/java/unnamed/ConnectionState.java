/*
 * Abstract connection state, with a shared NONE instance that reports inactive, disconnected, no
 * session and nothing supported, and whose setters ignore their input. getInstance returns
 * whatever implementation ServiceLocator8 yields for this class.
 */
package unnamed;

public abstract class ConnectionState {

    public static ConnectionState getInstance() {
        return ServiceLocator8.get().get(ConnectionState.class);
    }

    /**
     * Inert default; because getSession returns null here, callers that may hold NONE must handle
     * a null session.
     */
    public static final ConnectionState NONE = new ConnectionState() {

        public boolean isActive() {
            return false;
        }

        public boolean isConnected() {
            return false;
        }

        public ImageRequest getSession() {
            return null;
        }

        public boolean isSupported(final ImageRequest session) {
            return false;
        }

        public void setConnected(final boolean active) { }

        public void setToken(final String token) { }
    };

    public abstract boolean isActive();

    public abstract boolean isConnected();

    public abstract ImageRequest getSession();

    public abstract boolean isSupported(ImageRequest session);

    public abstract void setConnected(boolean connected);

    public abstract void setToken(String token);

}
