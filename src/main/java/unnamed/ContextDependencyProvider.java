/*
 * Builds a FeatureGate3 from a Context through FeatureGateModule, throwing NullPointerException
 * via Dagger's checkNotNull when the module returns null.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;

public final class ContextDependencyProvider implements Provider3<FeatureGate3> {

    public static FeatureGate3 provideContextObject(Context hostingContext) {
        return Preconditions.checkNotNull(FeatureGateModule.provideFeatureGate(hostingContext));
    }
}
