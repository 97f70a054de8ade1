/*
 * A single-method check that answers true or false for any non-null value.
 */
package unnamed

interface ValuePredicate {
    fun test(value: Any): Boolean
}
