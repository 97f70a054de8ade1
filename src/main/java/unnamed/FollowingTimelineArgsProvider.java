/*
 * Provides FollowingTimelineArgs created from the intent args. It throws NullPointerException if
 * creation yields null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class FollowingTimelineArgsProvider implements Provider3<FollowingTimelineArgs> {
    public static FollowingTimelineArgs provide(final IntentArgs2 intentArgs2) {
        return Preconditions.checkNotNull(ServiceProvider4.create(intentArgs2));
    }
}
