/*
 * Provides the explore immersive fragment args built from intent args, and throws if the module
 * returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ItemProviderFactory2
        implements Provider3<ExploreImmersiveFragment.ExploreImmersiveArgs> {
    public static ExploreImmersiveFragment.ExploreImmersiveArgs provide(IntentArgs2 imp) {
        return Preconditions.checkNotNull(ExploreImmersiveArgsModule.provideArgs(imp));
    }
}
