/*
 * Store for push notification data. Merges go through a MergeableStore created per call, and
 * removal arguments are applied to the notification tables.
 */
package unnamed

import com.twitter.database.schema.TwitterSchema

class NotificationInfoStore(
    schema: TwitterSchema,
    metricsManager: MetricsRegistry
) : StoreMerger(schema, metricsManager, "push-notifications") {

    override fun doMerge(params: Iterable<Any>): Boolean {
        val merger = MergeableStore(store, statsLogger, "notification-info", NotificationInfo::class.java)
        return merger.merge(params)
    }

    /**
     * RemoveEventsArgs deletes row by row, so an empty id list writes nothing. Subtypes not listed
     * here are ignored.
     */
    fun applyArgs(args: SealedBase2) {
        when (args) {
            is RemoveEventsArgs -> {
                args.ids.forEach {
                    store.getWriter(NotificationTable::class.java).deleteById(AggregationFields.emptyKey, it)
                }
            }
            is RemoveEventArgs -> {
                store.getWriter(NotificationTable::class.java).deleteByValue(AggregationFields.aggregationDataKey, args.value)
            }
            is AllFlag -> {
                // Clears the whole aggregation table rather than individual rows.
                store.getTable(AggregationFields::class.java).clear()
            }
        }
    }
}
