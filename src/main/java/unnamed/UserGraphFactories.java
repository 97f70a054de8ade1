package unnamed;

/**
 * Provides {@link GraphFactory} instances resolved through {@link UserGraphBindings}.
 */
public final class UserGraphFactories {

    /**
     * Returns a {@link GraphFactory} for resolving {@link SecondUserGraph}.
     */
    public static GraphFactory<SecondUserGraph> getSecondGraphProvider(ScopeProvider scopeProvider) {
        // Resolves through the bindings class reference and the caller's scope provider; the
        // first-graph factory below differs only in the graph type it creates.
        return UserGraphBindings.Providers.createSecondGraphProvider(ClassReferences.of(UserGraphBindings.class),
            scopeProvider);
    }

    /**
     * Returns a {@link GraphFactory} for resolving {@link FirstUserGraph}.
     */
    public static GraphFactory<FirstUserGraph> getFirstGraphProvider(ScopeProvider scopeProvider) {
        return UserGraphBindings.Providers.createFirstGraphProvider(ClassReferences.of(UserGraphBindings.class),
            scopeProvider);
    }
}
