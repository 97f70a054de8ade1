/*
 * Counts live registrations for each timeline id and, when a count drops to zero, clears that
 * timeline from the database on a background thread. A null id uses the empty-string key.
 */
package unnamed

class TimelineRefCounter(private val database: ListsSchema) {

    private val referenceCounts: HashMap<String, Int> = HashMap()

    private fun scheduleRelease(timelineIdentifier: TimelineIdentifier) {
        BackgroundExecutor.execute {
            database.clearTimeline(timelineIdentifier, null)
        }
    }

    fun register(timelineIdentifier: TimelineIdentifier) {
        val id = timelineIdentifier.id ?: ""

        var count = referenceCounts[id]
        if (count == null) {
            count = 0
            referenceCounts[id] = count
        }

        referenceCounts[id] = count + 1
    }

    fun unregister(timelineIdentifier: TimelineIdentifier) {
        val id = timelineIdentifier.id ?: ""

        // Unregistering an unknown id counts as 1, so the count drops to zero and a release is
        // still scheduled.
        var count = referenceCounts[id]
        if (count == null) {
            count = 1
            referenceCounts[id] = count
        }

        count--
        if (count == 0) {
            referenceCounts.remove(id)
            scheduleRelease(timelineIdentifier)
        } else {
            referenceCounts[id] = count
        }
    }
}
