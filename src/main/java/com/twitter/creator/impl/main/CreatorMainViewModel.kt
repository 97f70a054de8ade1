/*
 * Runs the creator main screen. It copies the application status stream into view state and turns
 * button intents into navigation effects. Choosing ticketed spaces stores the flow type, then
 * picks a destination from the latest application and payout stages. Choosing super follows stores
 * its flow type and goes straight to its settings. Close and ready clicks emit Close and Back.
 */
package com.twitter.creator.impl.main

import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.creator.impl.info.InfoContentViewArgs
import com.twitter.creator.impl.settings.main.TicketedSpacesSettingsArgs
import com.twitter.creator.impl.settings.superfollows.SuperFollowsCreatorSettingsArgs
import com.twitter.creator.impl.status.StatusContentViewArgs
import unnamed.AnalyticsLogger
import unnamed.ButtonIds
import unnamed.CompletableAction
import unnamed.CreatorApplicationStatus.ApplicationStatus
import unnamed.CreatorApplicationStatus.StripeAccountStatus
import unnamed.CreatorFeatures
import unnamed.CreatorMainIntent
import unnamed.CreatorMainViewState
import unnamed.EligibilityState
import unnamed.FlowType
import unnamed.FlowTypeRepository
import unnamed.IntentProcessorRegistry
import unnamed.NavigationArgs
import unnamed.NavigationEvent
import unnamed.ScreenType
import unnamed.createStore

class CreatorMainViewModel(
    releaseCompletable: CompletableAction,
    features: CreatorFeatures,
    private val flowTypeRepository: FlowTypeRepository
) : MviViewModel<CreatorMainViewState, CreatorMainIntent, NavigationEvent>(
    releaseCompletable = releaseCompletable,
    initialState = CreatorMainViewState()
) {

    init {
        // Each status update replaces applicationStatus in state, so switchFlowType acts on the
        // most recent update received.
        observe(features.statusUpdates()) { applicationStatus ->
            setState {
                copy(applicationStatus = applicationStatus)
            }
        }
    }

    /**
     * Only ButtonClick and ReadyClick get processors here. A ButtonClick whose id matches none of
     * the three buttons does nothing.
     */
    override val intents: IntentProcessorRegistry<CreatorMainIntent> by createStore {
        registerProcessor(CreatorMainIntent.ButtonClick::class) {
            val buttonId = it.buttonId()

            if (buttonId == ButtonIds.ticketedSpacesButton) {
                switchFlowType(flowType = FlowType.TICKETING)
                return@registerProcessor
            }

            if (buttonId == ButtonIds.superFollowsButton) {
                // Unlike the ticketed spaces path, this one ignores application status. It opens
                // super follows settings right after storing the flow type.
                flowTypeRepository.setState(flowType = FlowType.SUPER_FOLLOWS)
                AnalyticsLogger.log(status = EligibilityState.Expired)
                emitEffect(NavigationEvent.Navigate(args = SuperFollowsCreatorSettingsArgs))
                return@registerProcessor
            }

            if (buttonId == ButtonIds.closeButton) {
                AnalyticsLogger.log(status = EligibilityState.Locked)
                emitEffect(NavigationEvent.Close)
                return@registerProcessor
            }
        }

        registerProcessor(CreatorMainIntent.ReadyClick::class) {
            emitEffect(NavigationEvent.Back)
        }
    }

    /**
     * The flow type is stored before state is read. Screens reading FlowTypeRepository therefore
     * see it even if applicationStatus is still null, in which case no navigation is emitted.
     */
    private fun switchFlowType(flowType: FlowType) {
        flowTypeRepository.setState(flowType = flowType)
        AnalyticsLogger.log(status = EligibilityState.Closed)

        withState { state ->
            val applicationStatus = state.applicationStatus ?: return@withState
            // These when expressions cover every enum case, so a new FlowType or ApplicationStatus
            // value must be handled before this code compiles.
            val application = when (flowType) {
                FlowType.TICKETING -> applicationStatus.ticketedSpacesStatus
                FlowType.SUPER_FOLLOWS -> applicationStatus.superFollowsStatus
            }

            val args = when (application) {
                ApplicationStatus.NotStarted -> InfoContentViewArgs

                ApplicationStatus.Submitted -> StatusContentViewArgs(
                    status = ScreenType.Submitted
                )

                ApplicationStatus.Waitlisted -> StatusContentViewArgs(
                    status = ScreenType.Waitlist
                )

                ApplicationStatus.Rejected -> StatusContentViewArgs(
                    status = ScreenType.Declined
                )

                // The payout stage comes from the single stripeAccountStatus, not from the chosen
                // flow. For example, ticketed spaces Approved with Pending navigates to
                // StatusContentViewArgs with ScreenType.PayoutPending.
                ApplicationStatus.Approved -> mapStatusContent(
                    status = applicationStatus.stripeAccountStatus
                )
            }

            emitEffect(NavigationEvent.Navigate(args = args))
        }
    }

    /**
     * Maps the payout stage of an approved application to a destination. Only Completed leaves the
     * status screens, and it opens TicketedSpacesSettingsArgs.
     */
    private fun mapStatusContent(status: StripeAccountStatus): NavigationArgs {
        return when (status) {
            StripeAccountStatus.NotStarted -> StatusContentViewArgs(
                status = ScreenType.PayoutOnboard
            )

            StripeAccountStatus.Incomplete -> StatusContentViewArgs(
                status = ScreenType.PayoutIncomplete
            )

            StripeAccountStatus.Pending -> StatusContentViewArgs(
                status = ScreenType.PayoutPending
            )

            StripeAccountStatus.Completed -> TicketedSpacesSettingsArgs
        }
    }
}
