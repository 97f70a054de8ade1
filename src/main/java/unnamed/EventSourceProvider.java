package unnamed;

public final class EventSourceProvider implements ProviderFactory<SessionState> {
    public static SessionState create(SessionStateSource provider) {
        return ProviderUtils3.checkNotNull(SessionProvider3.provideSessionState(provider));
    }
}
