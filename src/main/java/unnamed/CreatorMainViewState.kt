/*
 * Immutable view state holding an optional application status and a payout-onboarded flag,
 * defaulting to null and false.
 */
package unnamed

data class CreatorMainViewState(
    val applicationStatus: CreatorApplicationStatus? = null,
    val payoutOnboarded: Boolean = false
) : EmptyMarker18
