/*
 * Declares callbacks for saving and loading drafts, flag changes, duration, range and count
 * metrics, completion, and submitting FetchRequest2 lists. Draft loading, completion and
 * submission also take a callback parameter.
 */
package unnamed

internal interface ComposerEventSink {
    fun onDraftSaved(draftId: String)
    fun onDraftLoaded(draftId: String, callback: (ConversationBuilder<*>) -> Unit)
    fun onFlagChanged(flagName: String, value: Boolean)
    fun onDurationRecorded(metricName: String, durationMs: Long)
    fun onRangeRecorded(rangeName: String, startMs: Long, endMs: Long)
    fun onCountRecorded(shardName: String, count: Long)
    fun onCompleted(callback: () -> Unit)
    fun onItemsSubmitted(items: List<FetchRequest2>, callback: () -> Unit)
}
