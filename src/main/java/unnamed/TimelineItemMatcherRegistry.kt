package unnamed

/**
 * createMatcher depends on keys 0 and 1 being present; its !! throws if either is removed.
 */
private val itemBinderMatchers: Map<Int, ItemBinderMatcher> = MapBuilder.get<Int, ItemBinderMatcher>()
    .put(2, StateMatcher(2))
    .put(1, StateMatcher(1))
    .put(0, StateMatcher(0))
    .build()

fun matchTimelineItem(o: Any?): ItemContent? {
    return extractItemContent(o)
}

/**
 * Creates a [PrioritizedItemBinderMatcher] for a [TimelineItem6].
 * @param primaryMatcher a matcher for the default [ItemContent]
 * @param dismissedItemBinderMatcher a matcher for the dismissed [ItemContent]
 * @return a binder matcher for the passed in [ItemContent].
 */
fun createMatcher(
    primaryMatcher: BaseItemBinder2.BaseFactory<out TimelineItem6>,
    dismissedItemBinderMatcher: BaseItemBinder2.BaseFactory<out TimelineItem6>,
    priority: Int = 1
): PrioritizedItemBinderMatcher {
    // Key 0 binds the primary binder and key 1 binds the dismissed binder.
    val spec = ItemAdapterBuilder.Builder<TimelineItem6>()
        .addBinder(
            itemBinderMatchers[0]!!,
            primaryMatcher.create()
        )
        .addBinder(
            itemBinderMatchers[1]!!,
            dismissedItemBinderMatcher.create()
        )
        .build() as DmSearchAdapterSpec
    // The priority defaults to 1 when not given.
    return PrioritizedItemBinderMatcher(primaryMatcher, spec, priority)
}

/**
 * Creates a simple [PrioritizedItemBinderMatcher] for a [TimelineItem6].
 * @param primaryMatcher a matcher for the default [ItemContent]
 * @return a binder matcher for the passed in [ItemContent].
 */
fun createPrimaryMatcher(
    primaryMatcher: BaseItemBinder2.BaseFactory<out TimelineItem6>
): PrioritizedItemBinderMatcher = PrioritizedItemBinderMatcher(primaryMatcher)


/**
 * Returns null for anything that is not a TimelineItem6, or one without content.
 */
private fun extractItemContent(item: Any?): ItemContent? {
    val timelineItem = ObjectUtils.castOrNull(item, TimelineItem6::class.java, null)
    return if (timelineItem != null && timelineItem.hasContent()) {
        timelineItem.content
    } else null
}
