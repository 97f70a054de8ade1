package unnamed;

/**
 * Passes the module's manager through ProviderUtils3.requireNonNull before returning it.
 */
public final class BackendServiceManagerProvider implements Provider3<BackendServiceManager> {

    public static BackendServiceManager provideBackendServiceManager(SessionManager sessionManager) {
        return ProviderUtils3.requireNonNull(BackendServiceModule.provideBackendServiceManager(sessionManager));
    }
}
