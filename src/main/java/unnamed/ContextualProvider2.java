/*
 * Static factory that builds a ServiceClient through ServiceFactories.create and rejects a null
 * result with Dagger's Preconditions.checkNotNull before returning it.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;

public final class ContextualProvider2 implements Provider3<ServiceClient> {
    public static ServiceClient create(Context context, ServiceConfig config, PlayServicesChecker playServicesChecker) {
        return Preconditions.checkNotNull(ServiceFactories.create(context, config, playServicesChecker));
    }
}
