/*
 * Fetches the user session from AppObjectGraph.get() at each call, caching nothing.
 */
package unnamed;

public final class SessionAccess {

    public static UserSession getSession() {
        return AppObjectGraph.get().getUserSession();
    }
}
