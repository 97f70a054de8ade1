package unnamed;

public final class SessionScopeProvider implements Provider3<CompletableAction> {
    public static CompletableAction provideSessionScope(ApplicationLifecycle applicationLifecycle) {
        // Creates the session scope action from the lifecycle and passes it through nonNull.
        return ProviderUtils3.nonNull(SessionScopeFactory.create(applicationLifecycle));
    }
}
