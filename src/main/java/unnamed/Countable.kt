/*
 * Declares one read-only size property that implementers use to expose a count.
 */
package unnamed

interface Countable {
    val size: Int
}
