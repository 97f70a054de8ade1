/*
 * Supplies the fleet store from FleetThreadProviders and throws through checkNotNull if it returns
 * null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class TimelineSupplier implements Provider3<ScribeAssociation2> {
    public static ScribeAssociation2 get() {
        return Preconditions.checkNotNull(FleetThreadProviders.getFleetStore());
    }
}
