/*
 * Holds a creator's application state for ticketed spaces and super follows, plus the linked
 * Stripe account state, as immutable value data.
 */
package unnamed

data class CreatorApplicationStatus(
    val ticketedSpacesStatus: ApplicationStatus,
    val superFollowsStatus: ApplicationStatus,
    val stripeAccountStatus: StripeAccountStatus
) {
    enum class ApplicationStatus {
        NotStarted,
        Submitted,
        Waitlisted,
        Approved,
        Rejected,
    }

    enum class StripeAccountStatus {
        NotStarted,
        Incomplete,
        Pending,
        Completed,
    }
}
