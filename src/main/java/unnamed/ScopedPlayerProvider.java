package unnamed;

public final class ScopedPlayerProvider implements BindingProvider<ItemHost> {
    /**
     * Returns the scope's item host; a null result fails the null check.
     */
    public static ItemHost provide(ScopeComponent scopeComponent) {
        return NullChecks.checkNotNull(ScopeModule.provide(scopeComponent));
    }
}
