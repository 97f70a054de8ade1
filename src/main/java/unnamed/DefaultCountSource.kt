/*
 * Supplies a default count of 12 that implementers may override.
 */
package unnamed

interface DefaultCountSource {
    fun defaultCount(): Int = 12
}
