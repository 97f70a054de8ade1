/*
 * Holds one enabled flag as immutable view state, with hand-written equality, hashing, copy and
 * toString.
 */
package unnamed

class FolderListViewState(val isEnabled: Boolean = false) : EmptyMarker18 {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FolderListViewState) return false

        if (isEnabled != other.isEnabled) return false

        return true
    }

    override fun hashCode(): Int {
        // Gives only two hash values, 1 when enabled and 0 otherwise, which agrees with equals.
        return if (isEnabled) 1 else 0
    }

    fun copy(isEnabled: Boolean = this.isEnabled): FolderListViewState {
        return FolderListViewState(isEnabled)
    }

    override fun toString(): String {
        return "FolderListViewState(isEnabled=$isEnabled)"
    }
}
