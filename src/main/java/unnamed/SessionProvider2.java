package unnamed;

import dagger.internal.Preconditions;

public final class SessionProvider2 implements qag<SessionComponent> {
    /**
     * Returns SessionModule.provideSession() after passing it through Preconditions.checkNotNullFromProvides.
     */
    public static SessionComponent provide() {
       return Preconditions.checkNotNullFromProvides(SessionModule.provideSession());
    }
}
