/*
 * The isEnabled check returns true unless an implementer overrides it.
 */
package unnamed

interface EnabledPredicate2 {
    fun isEnabled(): Boolean = true
}
