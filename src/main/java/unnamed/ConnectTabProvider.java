package unnamed;

import com.twitter.onboarding.connect.tab.PeopleDiscoveryArgs;

public final class ConnectTabProvider implements Provider3<PeopleDiscoveryArgs> {
    /**
     * Builds the args from the intent and passes them through ProviderUtils3.nonNull.
     */
    public static PeopleDiscoveryArgs provideConnectTab(
            IntentArgs2 intentArgs) {
        return ProviderUtils3.nonNull(PeopleDiscoveryArgsFactory.create(intentArgs));
    }
}
