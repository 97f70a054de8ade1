/*
 * Supplies FollowerTimelineArgs built from intent args and throws if the factory returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ViewProvider5 implements Provider3<FollowerTimelineArgs> {

    public static FollowerTimelineArgs create(IntentArgs2 intentArgs) {

        return Preconditions.checkNotNullFromProvides(FollowerTimelineArgsFactory.create(intentArgs));
    }
}
