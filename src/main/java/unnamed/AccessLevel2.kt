/*
 * Each access level carries a display label, and fromLabel returns the level whose label matches
 * exactly, or null.
 */
package unnamed

/**
 * Access levels.
 */
enum class AccessLevel2(val label: String) {
    PUBLIC("Public"),
    CLOSED("Closed"),
    PRIVATE("Private");

    companion object {
        fun fromLabel(label: String) = values().firstOrNull { label == it.label }
    }

}
