package unnamed;

import com.twitter.fleets.FleetComposerOnlyViewArgs;

public final class FleetComposerOnlyViewArgsFactory implements Provider3<FleetComposerOnlyViewArgs> {
    /**
     * The provider's result goes through a not-null check before it is returned.
     */
    public static FleetComposerOnlyViewArgs createArgs(IntentArgs2 intentArgs) {
        return ProvisionChecks.checkNotNull(FleetComposerViewArgsProvider.provideArgs(intentArgs));
    }
}
