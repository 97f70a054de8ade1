/*
 * Builds an item binder matcher from a topic landing header builder through MatcherSupport's
 * companion.
 */
package unnamed;

public final class ServiceFactory4 {

    public static PrioritizedItemBinderMatcher provideService(TopicLandingHeaderItem.ItemBuilder retainedObject) {

        return MatcherSupport.Companion.mapMatcher(ProxyFactory.createProxy(MatcherSupport.class), retainedObject);
    }
}
