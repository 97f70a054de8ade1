/*
 * Contract for any object that can report a single integer count.
 */
package unnamed

interface Countable2 {
    fun count(): Int
}
