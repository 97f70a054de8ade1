/*
 * Supplies the UserDataRepository for feature configuration. The factory holds three providers.
 * Each get() pulls a Context and a FeatureConfigSource at once, wraps the mock-store provider in a
 * lazy value, and passes all three to FeatureConfigurationModule.create through the static method.
 * That method throws NullPointerException if create returns null.
 */
package com.twitter.app.di.app;

import android.content.Context;

import unnamed.FeatureConfigSource;
import unnamed.FeatureConfigurationModule;
import unnamed.LazyValue;
import unnamed.ObjectFactory;
import unnamed.ProviderLazy;
import dagger.internal.Preconditions;
import unnamed.StrictFeatureFlagMockStore;
import unnamed.UserDataRepository;
import javax.inject.Provider;

public final class TwitterFeatureConfigurationProviderObjectSubgraph_SSM_Private_Provide0Factory implements ObjectFactory<UserDataRepository> {
    private Provider<Context> contextProvider;
    private Provider<FeatureConfigSource> featureConfigSourceProvider;
    private Provider<StrictFeatureFlagMockStore> mockStoreProvider;

    public TwitterFeatureConfigurationProviderObjectSubgraph_SSM_Private_Provide0Factory(Provider<Context> contextProvider, Provider<FeatureConfigSource> featureConfigSourceProvider, Provider<StrictFeatureFlagMockStore> mockStoreProvider) {
        this.contextProvider = contextProvider;
        this.featureConfigSourceProvider = featureConfigSourceProvider;
        this.mockStoreProvider = mockStoreProvider;
    }

    @Override
    public UserDataRepository get() {
        // The mock store is wrapped with ProviderLazy.lazy instead of being fetched, so this line
        // never calls mockStoreProvider.get(). The store can only be obtained later, through the
        // LazyValue.
        return provideFeatureConfigurationProvider(this.contextProvider.get(), this.featureConfigSourceProvider.get(), ProviderLazy.lazy(this.mockStoreProvider));
    }

    /**
     * Static so callers can build the repository without a factory instance, passing values they
     * already hold.
     */
    public static UserDataRepository provideFeatureConfigurationProvider(Context context, FeatureConfigSource featureSource, LazyValue<StrictFeatureFlagMockStore> retainedStore) {
        return Preconditions.checkNotNull(FeatureConfigurationModule.create(context, featureSource, retainedStore));
    }
}
