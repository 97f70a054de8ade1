/*
 * Sealed type with one case, the Empty singleton, so a when over it needs one branch.
 */
package unnamed

sealed class Outcome2: EmptyMarker7 {
    object Empty: Outcome2()
}
