/*
 * Merger that treats two values as equivalent only when they are the same reference.
 */
package unnamed

private object ReferentialEqualityPolicy : Merger<Any?> {
    override fun isEquivalent(a: Any?, b: Any?): Boolean = a === b
    override fun toString() = "ReferentialEqualityPolicy"
}
