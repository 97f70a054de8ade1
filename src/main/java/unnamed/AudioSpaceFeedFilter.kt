/*
 * Immutable description of one feed filter option: its display name, an optional icon and whether
 * it is currently selected.
 */
package unnamed

data class AudioSpaceFeedFilter(
    val name: String,
    private val icon: String?,
    val selected: Boolean
)
