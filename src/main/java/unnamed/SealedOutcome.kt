/*
 * A closed set of two outcomes, Accepted or Dismissed, carrying no data.
 */
package unnamed

sealed class SealedOutcome : EmptyMarker7 {
    object Accepted : SealedOutcome()
    object Dismissed : SealedOutcome()
}
