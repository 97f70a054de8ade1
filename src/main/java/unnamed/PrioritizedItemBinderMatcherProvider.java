/*
 * Provides the prioritized item binder matcher from the topic landing header item builder. It
 * throws NullPointerException on a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class PrioritizedItemBinderMatcherProvider implements Provider3<PrioritizedItemBinderMatcher> {
    public static PrioritizedItemBinderMatcher provide(final TopicLandingHeaderItem.ItemBuilder itemBuilder) {
        return Preconditions.checkNotNull(ServiceFactory4.provideService(itemBuilder));
    }
}
