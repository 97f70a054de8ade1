/*
 * Supplies the Graph from the logged-out notification landing provider and fails at once if that
 * provider returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class DefaultGraphProvider implements Provider3<Graph> {
    public static Graph provide() {
        return Preconditions.checkNotNull(LoggedOutNotificationLandingGraphProvider.provideGraph());
    }
}
