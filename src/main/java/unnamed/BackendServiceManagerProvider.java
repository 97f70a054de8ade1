package unnamed;

import dagger.internal.Preconditions;

/**
 * Passes the module's manager through Preconditions.checkNotNull before returning it.
 */
public final class BackendServiceManagerProvider implements Provider3<BackendServiceManager> {

    public static BackendServiceManager provideBackendServiceManager(SessionManager sessionManager) {
        return Preconditions.checkNotNull(BackendServiceModule.provideBackendServiceManager(sessionManager));
    }
}
