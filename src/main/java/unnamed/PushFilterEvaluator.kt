package unnamed

class PushFilterEvaluator(private val pushFilters: Set<NotificationFilter>) {

    /**
     * Applies the [NotificationFilter]s that match a given [NotificationInfo] and returns whether the notification
     * is to be shown or not.
     */
    val predicate: FilterPredicate<NotificationInfo>
        get() = FilterPredicate { notifInfo -> evaluateFilters(notifInfo) }

    private fun evaluateFilters(notifInfo: NotificationInfo): Boolean {
        val selectedPushFilters = pushFilters
            .filterTo(mutableListOf()) { notficationFilter ->
                notficationFilter.matcher().test(notifInfo)
            }
        // A notification with no matching filter is shown. Otherwise one suppressing match hides
        // it: with two matches where one suppresses, it is not shown.
        return if (selectedPushFilters.isEmpty()) true else selectedPushFilters.none { filter -> filter.shouldSuppress(notifInfo) }
    }
}
