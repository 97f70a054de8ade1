/*
 * Open holder of a list of Long ids exposed as a read-only List.
 */
package unnamed

open class SelectedIds(val listIds: List<Long>)
