package unnamed;

import javax.inject.Provider;

/**
 * Returns the cache from ClientEventSequenceProviders, passed through ProviderUtils3.checkNotNull.
 */
public final class ClientEventSequenceFactoryProvider implements Provider3<UserScopedFactory2<ClientEventSequence>> {
    public static UserScopedFactory2<ClientEventSequence> create(Provider<DataSource<ClientEventSequence>> source) {
        return ProviderUtils3.checkNotNull(ClientEventSequenceProviders.provideCache(source));
    }
}
