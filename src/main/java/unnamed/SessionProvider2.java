package unnamed;

public final class SessionProvider2 implements qag<SessionComponent> {
    /**
     * Returns SessionModule.provideSession() after passing it through zss.d.
     */
    public static SessionComponent provide() {
       return zss.d(SessionModule.provideSession());
    }
}
