/*
 * Drives the Stripe integration screen as an MVI view model. On creation it loads creator stats
 * into the state, and it turns back and done intents into navigation events. The flow type held by
 * the StateController decides where they go. In the super follows flow, both intents lead to the
 * super follows creator settings. Otherwise, back emits Unspecified, while done fetches the
 * application status and maps its Stripe account status to the payout step shown on the status
 * screen.
 */
package com.twitter.creator.impl.stripe

import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.creator.impl.settings.superfollows.SuperFollowsCreatorSettingsArgs
import com.twitter.creator.impl.status.StatusContentViewArgs
import unnamed.ApplicationState
import unnamed.CompletableAction
import unnamed.CreatorApi
import unnamed.CreatorApplicationStatus
import unnamed.CreatorFeatures
import unnamed.FlowType
import unnamed.StateController
import unnamed.StripeIntegrationEvent
import unnamed.StripeIntegrationIntent
import unnamed.StripeIntegrationState
import unnamed.createStore

class StripeViewModel(
    releaseCompletable: CompletableAction,
    private val creatorRepository: CreatorApi,
    private val creatorFeatures: CreatorFeatures,
    private val flowTypeRepository: StateController
) : MviViewModel<StripeIntegrationState, StripeIntegrationIntent, StripeIntegrationEvent>(
    releaseCompletable,
    StripeIntegrationState()
) {
    /**
     * Each handler reads the flow type when the intent arrives, so a flow type changed between
     * intents changes the destination.
     */
    override val intents by createStore {
        onIntent(StripeIntegrationIntent.BackIntent::class) {
            when (flowTypeRepository.getState()) {
                FlowType.SUPER_FOLLOWS -> emitEffect(
                    StripeIntegrationEvent.Navigate(
                        SuperFollowsCreatorSettingsArgs
                    )
                )

                else -> emitEffect(StripeIntegrationEvent.Unspecified)
            }
        }
        onIntent(StripeIntegrationIntent.DoneIntent::class) {
            when (flowTypeRepository.getState()) {
                FlowType.SUPER_FOLLOWS -> {
                    emitEffect(
                        StripeIntegrationEvent.Navigate(
                            SuperFollowsCreatorSettingsArgs
                        )
                    )
                }

                else -> {
                    // Outside the super follows flow, show the payout status screen.
                    creatorFeatures.getApplicationStatus().subscribeUntilReleased { applicationStatus ->
                        emitEffect(
                            StripeIntegrationEvent.Navigate(
                                StatusContentViewArgs(applicationStatus.stripeAccountStatus.toPayoutStep())
                            )
                        )
                    }
                }
            }
        }
    }

    init {
        // Until stats arrive, the state stays the default StripeIntegrationState(). Each emission
        // then replaces the whole state with one built from stats.status.
        creatorRepository.getStats().subscribeUntilReleased { stats ->
            applyTransform { StripeIntegrationState(stats.status) }
        }
    }

    companion object {
        /**
         * The when covers the four account statuses without an else branch; for example, Pending
         * yields PayoutPending and Completed yields Done.
         */
        fun CreatorApplicationStatus.StripeAccountStatus.toPayoutStep(): ApplicationState {
            return when (this) {
                CreatorApplicationStatus.StripeAccountStatus.NotStarted -> ApplicationState.PayoutOnboard
                CreatorApplicationStatus.StripeAccountStatus.Incomplete -> ApplicationState.PayoutIncomplete
                CreatorApplicationStatus.StripeAccountStatus.Pending -> ApplicationState.PayoutPending
                CreatorApplicationStatus.StripeAccountStatus.Completed -> ApplicationState.Done
            }
        }
    }
}
