/*
 * Factory that builds a Session from the stored scope and provider plus a config and a state given
 * on each call; any other argument types throw ClassCastException.
 */
package unnamed;

public final class SessionBuilder implements BiFactory {
    public final Provider provider;
    public final Scope scope;

    public SessionBuilder(Scope scope, Provider provider) {
        this.provider = provider;
        this.scope = scope;
    }

    @Override
    public final Object create(Object obj, Object obj2) {
        return new Session(this.scope, this.provider, (SessionConfig) obj, (SessionState) obj2, null);
    }
}
