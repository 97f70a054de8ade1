/*
 * Closed set of two tip amount outcomes: completed or dismissed.
 */
package unnamed

sealed class TipJarAmountOutcome {
    object Completed : TipJarAmountOutcome()
    object Dismissed : TipJarAmountOutcome()
}
