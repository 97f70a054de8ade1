/*
 * Value-style view state holding one initialized flag, with equality, hashing and text form all
 * based on that flag alone.
 */
package unnamed

class SafetyEducationPromptViewState(
    private val initialized: Boolean
) : EmptyMarker18 {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SafetyEducationPromptViewState) return false
        if (initialized != other.initialized) return false
        return true
    }

    /**
     * Maps true to 1 and false to 0, so equal states always hash alike.
     */
    override fun hashCode(): Int {
        return if (initialized) 1 else 0
    }

    override fun toString(): String {
        return "SafetyEducationPromptViewState(initialized=$initialized)"
    }
}
