/*
 * Pairs an item binder matcher with a priority (default 1) and a fallback directory built from the
 * matcher's own binder.
 */
package unnamed

data class PrioritizedItemBinderMatcher(
    val itemBinderMatcher: ItemMatcherBase<out TimelineItem>,
    val fallbackDirectory: AdapterFactory<TimelineItem> = DefaultItemBinderDirectory(itemBinderMatcher.getItemBinder()),
    val priority: Int = 1
) {
    /**
     * Recomputed on every access from the matcher's runtime class.
     */
    val matcherClassName: String
        get() = itemBinderMatcher.javaClass.canonicalName
}
