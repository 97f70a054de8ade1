/*
 * Wraps an Int in an inline value class and offers shared constants for zero through four.
 */
package unnamed

@JvmInline
value class IntValues(val value: Int) {

    companion object {
        val zero: IntValues = IntValues(0)

        val one: IntValues = IntValues(1)

        val two: IntValues = IntValues(2)

        val three: IntValues = IntValues(3)

        val four: IntValues = IntValues(4)
    }
}
