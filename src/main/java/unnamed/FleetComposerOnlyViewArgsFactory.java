/*
 * Supplies FleetComposerOnlyViewArgs from FleetComposerViewArgsProvider, and Dagger's
 * Preconditions.checkNotNull turns a null result into a NullPointerException.
 */
package unnamed;

import com.twitter.fleets.FleetComposerOnlyViewArgs;
import dagger.internal.Preconditions;

public final class FleetComposerOnlyViewArgsFactory implements Provider3<FleetComposerOnlyViewArgs> {
    public static FleetComposerOnlyViewArgs createArgs(IntentArgs2 intentArgs) {
        return Preconditions.checkNotNull(FleetComposerViewArgsProvider.provideArgs(intentArgs));
    }
}
