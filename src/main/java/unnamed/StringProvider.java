/*
 * Returns the status description for timeline fragment arguments and rejects a null result with
 * NullPointerException.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class StringProvider implements Provider3<String> {
    public static String provide(TimelineFragmentArgs fargs) {
        return Preconditions.checkNotNull(TimelineObjectGraph.getStatusDescription(fargs));
    }
}
