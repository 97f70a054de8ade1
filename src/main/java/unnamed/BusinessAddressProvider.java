package unnamed;

import com.twitter.business.api.BusinessAddressContentViewArgs;

public final class BusinessAddressProvider implements Provider3<BusinessAddressContentViewArgs> {

    /**
     * Builds the args from the intent bundle; the result passes through ProviderUtils3.nonNull
     * before it is returned.
     */
    public static BusinessAddressContentViewArgs provide(IntentArgs2 intentBundle) {
        return ProviderUtils3.nonNull(BusinessAddressArgsProvider.provideBusinessAddressArgs(intentBundle));
    }
}
