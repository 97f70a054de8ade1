package unnamed;

import com.twitter.onboarding.connect.tab.PeopleDiscoveryArgs;
import dagger.internal.Preconditions;

public final class ConnectTabProvider implements Provider3<PeopleDiscoveryArgs> {
    /**
     * Builds the args from the intent and passes them through Preconditions.checkNotNull.
     */
    public static PeopleDiscoveryArgs provideConnectTab(
            IntentArgs2 intentArgs) {
        return Preconditions.checkNotNull(PeopleDiscoveryArgsFactory.create(intentArgs));
    }
}
