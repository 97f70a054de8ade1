package unnamed;

public final class ModuleProvider implements InstanceFactory<SessionHolder> {
    /**
     * checkNotNull fails here instead of passing a null holder on.
     */
    public static SessionHolder provide(SessionFactory sessionFactory, StringSupplier fileNameProvider) {
        return ProvisionChecks.checkNotNull(SessionHolders.create(sessionFactory, fileNameProvider));
    }
}
