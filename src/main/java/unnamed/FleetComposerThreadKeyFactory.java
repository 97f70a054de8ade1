/*
 * Dagger factory that gets a FleetComposerThreadKey from FleetComposerThreadKeyModule for an
 * existing key source, so a null key fails at provision rather than at injection sites.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class FleetComposerThreadKeyFactory implements Provider3<FleetComposerThreadKey> {

    /**
     * Passes the module's key through Preconditions.checkNotNullFromProvides before returning it.
     */
    public static FleetComposerThreadKey provide(ThreadKeySource existingThreadKey) {
        FleetComposerThreadKey threadKey = FleetComposerThreadKeyModule.provideThreadKey(existingThreadKey);
        return Preconditions.checkNotNullFromProvides(threadKey);
    }
}
