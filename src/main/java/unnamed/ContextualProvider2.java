package unnamed;

import android.content.Context;

public final class ContextualProvider2 implements Provider3<ServiceClient> {
    public static ServiceClient create(Context context, ServiceConfig config, PlayServicesChecker playServicesChecker) {
        return ProviderUtils3.checkNotNull(ServiceFactories.create(context, config, playServicesChecker));
    }
}
