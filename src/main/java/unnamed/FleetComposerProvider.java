/*
 * Static provider that builds ImageRequestOptions from fleet composer view args, throwing
 * NullPointerException on a null result.
 */
package unnamed;

import com.twitter.fleets.FleetComposerOnlyViewArgs;
import dagger.internal.Preconditions;

public final class FleetComposerProvider implements Provider3<ImageRequestOptions> {
    public static ImageRequestOptions provideFleetComposer(FleetComposerOnlyViewArgs fleetComposerOnlyViewArgs) {
        return Preconditions.checkNotNull(FleetComposerOptionsFactory.create(fleetComposerOnlyViewArgs));
    }
}
