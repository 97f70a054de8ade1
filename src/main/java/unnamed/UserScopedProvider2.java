package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

public final class UserScopedProvider2 implements Provider3<SearchDbHelper> {
    public static SearchDbHelper provide(Context context, UserIdentifier userIdentifier,
            RequeryAwareOpenHelperFactory.Factory triggerEventsFactory,
            Enabled configStoreDbPerformanceMetricsEnabled) {
        // Returns the SearchDbHelper built by ConfigStoreModule.provideConfigStore, passing all
        // four inputs unchanged.
        return ProviderUtils3.nonNull(ConfigStoreModule.provideConfigStore(context, userIdentifier,
                triggerEventsFactory, configStoreDbPerformanceMetricsEnabled));
    }
}
