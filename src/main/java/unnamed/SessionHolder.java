/*
 * Carries one session in a public final field, implementing SessionAware.
 */
package unnamed;

public class SessionHolder implements SessionAware {
    public final Session session;

    public SessionHolder(Session session) {
        this.session = session;
    }
}
