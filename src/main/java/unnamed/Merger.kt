package unnamed

/**
 * Specifies how to merge values together.
 */
interface Merger<T> {

    /**
     * Returns null unless an implementation overrides it to produce a merged value.
     */
    fun merge(previous: T, current: T, applied: T): T? = null

    fun isEquivalent(a: T, b: T): Boolean
}
