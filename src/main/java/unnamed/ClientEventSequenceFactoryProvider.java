/*
 * Static factory that passes the data-source provider to ClientEventSequenceProviders and throws
 * NullPointerException if the cache it returns is null.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Returns the cache from ClientEventSequenceProviders, passed through Preconditions.checkNotNull.
 */
public final class ClientEventSequenceFactoryProvider implements Provider3<UserScopedFactory2<ClientEventSequence>> {
    public static UserScopedFactory2<ClientEventSequence> create(Provider<DataSource<ClientEventSequence>> source) {
        return Preconditions.checkNotNull(ClientEventSequenceProviders.provideCache(source));
    }
}
