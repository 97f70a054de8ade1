/*
 * Holds a single flag, subscribed, as an immutable view state value.
 */
package unnamed

data class BookmarkViewState(
    val subscribed: Boolean,
) : EmptyMarker18
