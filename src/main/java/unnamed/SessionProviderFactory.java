/*
 * Provides a DefaultState built by DefaultStateFactory, and throws if it is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SessionProviderFactory implements Provider3<DefaultState> {

    public static DefaultState provide() {
        return Preconditions.checkNotNull(DefaultStateFactory.create());
    }
}
