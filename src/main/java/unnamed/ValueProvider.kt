/*
 * Contract for anything that exposes one integer value.
 */
package unnamed

interface ValueProvider {
    val value: Int
}
