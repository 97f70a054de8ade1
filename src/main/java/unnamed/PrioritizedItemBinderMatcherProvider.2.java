package unnamed;

public final class PrioritizedItemBinderMatcherProvider implements Provider3<PrioritizedItemBinderMatcher> {

    /**
     * Delegates to ItemBinderMatcherModule and passes the result through
     * ProviderUtils3.requireNonNull.
     */
    public static PrioritizedItemBinderMatcher provideMatcher(TimelineTweetViewBinder.Factory factory, ParticletBinder.Factory particletBinderFactory) {
        return ProviderUtils3.requireNonNull(ItemBinderMatcherModule.provideMatcher(factory, particletBinderFactory));
    }
}
