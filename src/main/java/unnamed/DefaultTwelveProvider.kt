/*
 * Supplies a default twelve() returning 12 unless an implementer overrides it.
 */
package unnamed

interface DefaultTwelveProvider {
    fun twelve(): Int = 12
}
