package unnamed

/**
 * TLog is bounded by Any, so stored log entries are never null.
 */
interface LogStore<TLog : Any> {

    /**
     * Retrieves the currently stored logs for this store.
     */
    fun getLogs(requestId: String): List<TLog>

    /**
     * Saves the provided [logs] to the store.
     */
    fun save(logs: List<TLog>)

    /**
     * Removes the data for the given [requestId].
     */
    fun remove(requestId: String)

    /**
     * Removes all data from this store.
     */
    fun clear()

    /**
     * Removes requestIds that exceed a given size
     */
    fun trimTo(size: Int)

    /**
     * Flush the underlying store
     */
    fun flush()

    /**
     * Mark the store as sent at this requestID
     */
    fun markSent(requestId: String)

    /**
     * Record as failure at this requestID
     */
    fun record(requestId: String, time: Int)

    /**
     * Takes a requestId like remove, markSent and record.
     */
    fun discard(requestId: String)
}
