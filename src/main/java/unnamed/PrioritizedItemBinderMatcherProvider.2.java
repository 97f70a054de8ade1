/*
 * Provider3 binding for the prioritized item binder matcher, built from the timeline tweet binder
 * factory and the particlet binder factory that the caller supplies.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class PrioritizedItemBinderMatcherProvider implements Provider3<PrioritizedItemBinderMatcher> {

    /**
     * Delegates to ItemBinderMatcherModule and passes the result through
     * Preconditions.checkNotNull.
     */
    public static PrioritizedItemBinderMatcher provideMatcher(TimelineTweetViewBinder.Factory factory, ParticletBinder.Factory particletBinderFactory) {
        return Preconditions.checkNotNull(ItemBinderMatcherModule.provideMatcher(factory, particletBinderFactory));
    }
}
