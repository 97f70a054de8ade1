/*
 * Models a view's pinned state as a sealed set of three cases: pinned with an editable flag, a
 * plain pinned marker, and an unpinned marker. isPinned returns the flag that each subtype fixes
 * at construction.
 */
package unnamed

sealed class PinnedState private constructor(private val pinned: Boolean): ViewState2 {
    fun isPinned(): Boolean {
        return pinned
    }

    class PinnedNotEditing(
        private val editable: Boolean
    ) : PinnedState(pinned = true) {
        /**
         * Equality and hash depend only on editable, so two instances with the same flag are
         * interchangeable.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PinnedNotEditing) return false
            return editable == other.editable
        }
        override fun hashCode(): Int {
            return if (editable) 1 else 0
        }
        override fun toString(): String {
            return "PinnedNotEditing(editable=$editable)"
        }
    }

    object PinnedMarker: PinnedState(pinned = true)

    object UnpinnedMarker: PinnedState(pinned = false)

}
