/*
 * Dagger Factory for SessionComponent; provide() throws NullPointerException when SessionModule
 * returns null.
 */
package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class SessionProvider2 implements Factory<SessionComponent> {
    /**
     * Returns SessionModule.provideSession() after passing it through Preconditions.checkNotNullFromProvides.
     */
    public static SessionComponent provide() {
       return Preconditions.checkNotNullFromProvides(SessionModule.provideSession());
    }
}
