/*
 * Sealed type with a single object case, Unspecified, compared by identity.
 */
package unnamed

sealed class Placeholder13 {

    object Unspecified : Placeholder13()
}
