/*
 * Holds two navigation settings with value equality over exactly these fields.
 */
package unnamed

public class NavigationOptions @JvmOverloads constructor(
    public val popTo: PopToTarget = PopToTarget.NONE,
    public val reuseIfTop: Boolean = false,
) {

    public enum class PopToTarget {
        NONE,

        EXISTING_INSTANCE,

        ROOT,
    }

    /**
     * Compares only popTo and reuseIfTop, the same two fields hashCode reads, so equal options
     * hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is NavigationOptions) return false

        if (popTo != other.popTo) return false
        if (reuseIfTop != other.reuseIfTop) return false

        return true
    }

    override fun hashCode(): Int {
        var result = popTo.hashCode()

        // Folds the flag in as 1 or 0, so the two options differing only in reuseIfTop hash one
        // apart.
        result = 31 * result + (if (reuseIfTop) 1 else 0)

        return result
    }

    override fun toString(): String {
        return "NavigationOptions(popTo=$popTo, reuseIfTop=$reuseIfTop)"
    }
}
