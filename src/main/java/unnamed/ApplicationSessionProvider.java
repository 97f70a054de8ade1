/*
 * Exposes the session from ApplicationSessionModule as a DispatcherHolder, failing through
 * checkNotNull if the module returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ApplicationSessionProvider implements Provider3<DispatcherHolder> {

    public static DispatcherHolder provideSession(ApplicationSessionOwner applicationSessionOwner) {
        return Preconditions.checkNotNull(ApplicationSessionModule.provideSession(applicationSessionOwner));
    }
}
