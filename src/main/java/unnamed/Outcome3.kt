/*
 * A closed set of two singleton outcomes, Completed or Cancelled, so a when over it can be
 * exhaustive.
 */
package unnamed

sealed class Outcome3 : EmptyMarker7 {
    object Completed : Outcome3()
    object Cancelled : Outcome3()
}
