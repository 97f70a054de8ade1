/*
 * Holds a key and its composable transition as a value object. Equality and hash use both fields,
 * so two items match only when key and transition are both equal.
 */
package unnamed

/**
 * Pairs an item key with the transition that animates it.
 */
internal class FadeInFadeOutItem<T>(
    val key: T,
    val transition: TriFunction<in BinaryFunction2<in Composer, in Int, Unit>, Composer, in Int, Unit>,
) {

    /**
     * Returns the same key reference and makes no copy.
     */
    fun getKeyCopy() : T {
        return key
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FadeInFadeOutItem<*>) return false

        if (key != other.key) return false
        if (transition != other.transition) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key?.hashCode() ?: 0
        result = 31 * result + transition.hashCode()
        return result
    }

    override fun toString(): String {
        return "FadeInFadeOutAnimationItem(key=$key, transition=$transition)"
    }
}
