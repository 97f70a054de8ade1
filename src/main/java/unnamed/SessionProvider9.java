package unnamed;

public final class SessionProvider9 implements Provider3<SessionComponent> {
    public static SessionComponent provide(SessionRepository sessionRepository, SessionSettings sessionSettings) {
        // Builds the component via SessionModule, then passes it through
        // ProviderUtils3.requireProvided.
        return ProviderUtils3.requireProvided(SessionModule.provideSessionComponent(sessionRepository, sessionSettings));
    }
}
