/*
 * Declares a single read-only count that implementers expose.
 */
package unnamed

interface CountProvider {
    val count: Int
}
