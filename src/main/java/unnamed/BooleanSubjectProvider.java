package unnamed;

public final class BooleanSubjectProvider implements Provider3<BehaviorSubject3<Boolean>> {
    public static BehaviorSubject3<Boolean> provide() {
        // Passes the module's subject through ProviderUtils3.requireNonNull before returning it.
        return ProviderUtils3.requireNonNull(BooleanSubjectModule.provideSubject());
    }
}
