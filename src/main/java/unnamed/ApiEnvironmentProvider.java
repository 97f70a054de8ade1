package unnamed;

import dagger.internal.Preconditions;

/**
 * Returns the ApiEnvironment from ObjectGraphProvider5, passed through
 * Preconditions.checkNotNull.
 */
public final class ApiEnvironmentProvider implements Provider3<ApiEnvironment> {
    public static ApiEnvironment create() {
        return Preconditions.checkNotNull(ObjectGraphProvider5.provideApiEnvironment());
    }
}
