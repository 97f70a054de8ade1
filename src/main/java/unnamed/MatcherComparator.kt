package unnamed

/**
 * Orders matchers by priority, then by matcher class name when priorities are equal.
 */
class MatcherComparator : Comparator<PrioritizedItemBinderMatcher> {
    /**
     * Lower priority sorts first; equal priorities fall back to class name, so the order stays
     * deterministic.
     */
    override fun compare(matcher1: PrioritizedItemBinderMatcher, matcher2: PrioritizedItemBinderMatcher): Int {
        return if (matcher1.priority == matcher2.priority) {
            matcher1.matcherClassName.compareTo(matcher2.matcherClassName)
        } else {
            matcher1.priority - matcher2.priority
        }
    }
}
