package unnamed;

/**
 * Returns the cache from ClientEventSequenceProviders, passed through ProviderUtils3.checkNotNull.
 */
public final class ClientEventSequenceFactoryProvider implements Provider3<UserScopedFactory2<ClientEventSequence>> {
    public static UserScopedFactory2<ClientEventSequence> create(Provider6<DataSource<ClientEventSequence>> source) {
        return ProviderUtils3.checkNotNull(ClientEventSequenceProviders.provideCache(source));
    }
}
