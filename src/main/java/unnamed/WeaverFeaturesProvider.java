package unnamed;

import dagger.internal.Preconditions;

public final class WeaverFeaturesProvider implements Provider3<WeaverFeatures> {
    /**
     * Passes WeaverFeaturesModule's value through Preconditions.checkNotNull before returning
     * it.
     */
    public static WeaverFeatures provideWeaverFeatures() {
        return Preconditions.checkNotNull(WeaverFeaturesModule.provideWeaverFeatures());
    }
}
