package unnamed;

import com.twitter.business.api.BusinessAddressContentViewArgs;
import dagger.internal.Preconditions;

public final class BusinessAddressProvider implements Provider3<BusinessAddressContentViewArgs> {

    /**
     * Builds the args from the intent bundle; the result passes through Preconditions.checkNotNull
     * before it is returned.
     */
    public static BusinessAddressContentViewArgs provide(IntentArgs2 intentBundle) {
        return Preconditions.checkNotNull(BusinessAddressArgsProvider.provideBusinessAddressArgs(intentBundle));
    }
}
