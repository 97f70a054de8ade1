/*
 * Lists a closed set of values. Most are stateless singletons for clicks, screens being opened and
 * purchase outcomes, and a few data classes carry details. Because the class is sealed, a when
 * over it can be exhaustive, so adding a subclass breaks such a when until the new case is
 * handled. The singletons compare by identity, and the data classes compare by their fields.
 */
package unnamed

import unnamed.SpaceState2.TicketState

sealed class EligibilityState : Marker5 {

    object GroupSelected : EligibilityState()

    object EditTicketClick : EligibilityState()

    object OpenedDetails : EligibilityState()

    object OpenedCreateTicket : EligibilityState()

    object LearnMoreClick : EligibilityState()

    object BackClick : EligibilityState()

    /**
     * Carries whether eligibility was granted.
     */
    data class OpenedEligibility(
        val eligible: Boolean
    ) : EligibilityState()

    object CreateTicketSubmit : EligibilityState()

    object AddTicketClick : EligibilityState()

    object ContinueClick : EligibilityState()

    object CancelClick : EligibilityState()

    object CreateOpen : EligibilityState()

    object CloseClick : EligibilityState()

    /**
     * Lists the profile fields still missing, and may be empty.
     */
    data class OpenedProfile(
        val missingFields: List<ProfileField>
    ) : EligibilityState()

    object OpenedTicketList : EligibilityState()

    object CreateTicketDismiss : EligibilityState()

    /**
     * Every field has a default of zero or null, so it can be built with no arguments.
     */
    data class CreateTicketAdd(
        val price: Long = 0L,
        val quantity: Int = 0,
        val groupId: String? = null,
    ) : EligibilityState()

    object PurchaseClick : EligibilityState()

    object TicketPurchaseCancel : EligibilityState()

    object TicketPurchaseDismiss : EligibilityState()

    object ViewTicketsClick : EligibilityState()

    object TicketsSoldOut : EligibilityState()

    object TermsClick : EligibilityState()

    object TicketPurchaseFailure : EligibilityState()

    /**
     * Carries the ticket state the purchase flow opened with.
     */
    data class TicketPurchaseOpen(
        val state: TicketState
    ) : EligibilityState()

    object ShareClick : EligibilityState()

    object TicketPurchaseSuccess : EligibilityState()

    object Disabled : EligibilityState()

    object Failed : EligibilityState()
}
