package unnamed;

import dagger.internal.Preconditions;

public final class SessionProvider9 implements Provider3<SessionComponent> {
    public static SessionComponent provide(SessionRepository sessionRepository, SessionSettings sessionSettings) {
        // Builds the component via SessionModule, then passes it through
        // Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(SessionModule.provideSessionComponent(sessionRepository, sessionSettings));
    }
}
