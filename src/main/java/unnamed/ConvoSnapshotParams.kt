/*
 * Bundles a minimum and a maximum entry id as one immutable value.
 */
package unnamed

data class ConvoSnapshotParams(
    val minEntryId: Long,
    val maxEntryId: Long
)
