/*
 * Supplies a default createMatcher that delegates to the registry's primary matcher.
 */
package unnamed

interface ViewMatcherHost {
    fun createMatcher(matcher: ViewMatcher.MatcherSpec): PrioritizedItemBinderMatcher {
        return TimelineItemMatcherRegistry.createPrimaryMatcher(matcher)
    }
}
