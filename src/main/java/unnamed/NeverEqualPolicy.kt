/*
 * Merger reporting no values equivalent, even an instance compared with itself.
 */
package unnamed

private object NeverEqualPolicy : Merger<Any?> {
    override fun isEquivalent(a: Any?, b: Any?): Boolean = false
    override fun toString(): String = "NeverEqualPolicy"
}
