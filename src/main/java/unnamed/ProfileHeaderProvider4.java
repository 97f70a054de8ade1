/*
 * Supplies an ItemHost from ProfileHeaderModule for the given data injector, and checkNotNull
 * throws on null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ProfileHeaderProvider4
        implements Provider3<ItemHost> {

    public static ItemHost provide(DataInjector userProfileHeaderDataInjector) {
        return Preconditions.checkNotNull(
                ProfileHeaderModule.createItemHost(userProfileHeaderDataInjector)
        );
    }
}
