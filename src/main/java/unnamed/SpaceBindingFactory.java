/*
 * Static provider that builds the nav menu callbacks from their dependencies through
 * NavMenuModule, and fails on a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SpaceBindingFactory implements Provider3<NavMenuCallbacks> {
    public static NavMenuCallbacks create(NavMenuDependencies dependencies) {
        return Preconditions.checkNotNull(NavMenuModule.provideCallbacks(dependencies));
    }
}
