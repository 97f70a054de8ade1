/*
 * Gives implementers a default method that delegates matcher creation to
 * TimelineItemMatcherRegistry.createPrimaryMatcher.
 */
package unnamed

interface MatchableSource {

    fun matchesDefault(matcher: ItemBinderMatcher) = TimelineItemMatcherRegistry.createPrimaryMatcher(matcher)
}
