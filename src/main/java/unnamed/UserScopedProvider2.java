/*
 * Provides a SearchDbHelper from ConfigStoreModule, built from the context, user identifier, open
 * helper factory and metrics flag; a null result throws instead of being returned.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;
import dagger.internal.Preconditions;

public final class UserScopedProvider2 implements Provider3<SearchDbHelper> {
    public static SearchDbHelper provide(Context context, UserIdentifier userIdentifier,
            RequeryAwareOpenHelperFactory.Factory triggerEventsFactory,
            Enabled configStoreDbPerformanceMetricsEnabled) {
        return Preconditions.checkNotNull(ConfigStoreModule.provideConfigStore(context, userIdentifier,
                triggerEventsFactory, configStoreDbPerformanceMetricsEnabled));
    }
}
