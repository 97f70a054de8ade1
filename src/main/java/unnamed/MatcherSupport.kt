package unnamed

/**
 * Interface that defines a mapper which maps an [TopicLandingHeaderItem.ItemBuilder] to a [PrioritizedItemBinderMatcher]
 */
interface MatcherSupport {
    /**
     * Returns a [PrioritizedItemBinderMatcher] from an [TopicLandingHeaderItem.ItemBuilder]
     */
    fun mapMatcher(matcher: TopicLandingHeaderItem.ItemBuilder): PrioritizedItemBinderMatcher =
        TimelineItemMatcherRegistry.createPrimaryMatcher(matcher)
}
