/*
 * Represents a view state holding only an enabled flag, defaulting to false; equality, hashing and
 * text derive from that flag.
 */
package unnamed

class FolderEmptyViewState @JvmOverloads constructor(
    val isEnabled: Boolean = false
) : ViewState {

    override fun equals(other: Any?): Boolean =
        this === other || (other is FolderEmptyViewState && isEnabled == other.isEnabled)

    override fun hashCode(): Int =
        if (isEnabled) 1 else 0

    override fun toString(): String =
        "FolderEmptyViewState(isEnabled=$isEnabled)"

}
