/*
 * Creates a LastSessionTracker whose only constructor argument is null.
 */
package unnamed

internal object DefaultStateFactory {
    fun createEmptyState(): LastSessionTracker {
        return LastSessionTracker(
            null
        )
    }
}
