/*
 * Single-method interface that returns a count, so a Kotlin lambda can implement it.
 */
package unnamed

fun interface ItemCounter2 {
    fun count(): Int

    companion object
}
