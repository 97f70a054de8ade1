package unnamed;

import android.content.Context;

public final class ContextDependencyProvider implements Provider3<FeatureGate3> {

    /**
     * Builds the FeatureGate3 from the hosting Context through FeatureGateModule.
     */
    public static FeatureGate3 provideContextObject(Context hostingContext) {
        return ProviderUtils3.checkNotNull(FeatureGateModule.provideFeatureGate(hostingContext));
    }
}
