package com.twitter.creator.impl.status

import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.app.arch.mvi.dsl.MviIntentTransformerBuilder
import com.twitter.creator.impl.profile.ProfileContentViewArgs
import com.twitter.creator.impl.stripe.StripeContentViewArgs
import unnamed.Analytics
import unnamed.CompletableAction
import unnamed.DmInboxContract
import unnamed.EligibilityState
import unnamed.EventPrefs
import unnamed.NudgeRouteAction
import unnamed.ScreenConfigMapper
import unnamed.SealedState4
import unnamed.StatusViewState
import unnamed.weaver

/**
 * Turns status screen intents into navigation actions. The initial view state comes from
 * ScreenConfigMapper for args.screenType.
 */
class StatusViewModel
    constructor(
        releaseCompletable: CompletableAction,
        private val args: StatusContentViewArgs,
        private val eventSentPref: EventPrefs,
        resourceProvider: ScreenConfigMapper,
    ) : MviViewModel<StatusViewState, SealedState4, NudgeRouteAction>(
            releaseCompletable = releaseCompletable,
            initialState = args.buildInitialState(resourceProvider)
        ) {
        override val intents: MviIntentTransformerBuilder<SealedState4> by
            weaver<SealedState4> {
                // StateD always dismisses, StateC routes by screen type, StateB navigates only for
                // PayoutOnboard, and StateA always ignores.
                registerProcessor(SealedState4.StateD::class) {
                    submitAction(NudgeRouteAction.Dismiss)
                }
                registerProcessor(SealedState4.StateC::class) {
                    navigateByScreenType()
                }
                registerProcessor(SealedState4.StateB::class) {
                    navigatePayoutOnboard()
                }
                registerProcessor(SealedState4.StateA::class) {
                    submitAction(NudgeRouteAction.Ignore)
                }
            }

        init {
            // the submitted event is reported only once, when the view model is released
            when (args.screenType) {
                StatusScreenType.Submitted -> {
                    // The pref is read here but written only on release, so this check alone
                    // decides whether this instance logs the event.
                    if (!eventSentPref.isEventSent) {
                        releaseCompletable.onCompleteRun { markEventSent() }
                    }
                }
                else -> Unit
            }
        }

        // Runs when the view model is released. It logs first and then sets the flag.
        private fun markEventSent() {
            Analytics.log(
                eventName = EligibilityState.Disabled,
            )
            eventSentPref.isEventSent = true
        }

        private fun showContent(contentViewArgs: DmInboxContract) {
            submitAction(
                NudgeRouteAction.Navigate(contentViewArgs)
            )
        }

        private fun navigateByScreenType() {
            when (args.screenType) {
                StatusScreenType.Profile -> {
                    Analytics.log(
                        eventName = EligibilityState.Failed,
                    )
                    showContent(ProfileContentViewArgs)
                }
                // Both payout types open the Stripe content view.
                StatusScreenType.PayoutOnboard, StatusScreenType.PayoutIncomplete -> {
                    showContent(StripeContentViewArgs)
                }
                // Declined ignores. Every other type, including Empty and Submitted, dismisses.
                StatusScreenType.Declined -> submitAction(NudgeRouteAction.Ignore)
                else -> submitAction(NudgeRouteAction.Dismiss)
            }
        }

        // Unlike navigateByScreenType, this does nothing for PayoutIncomplete. Only PayoutOnboard
        // navigates.
        private fun navigatePayoutOnboard() {
            when (args.screenType) {
                StatusScreenType.PayoutOnboard -> {
                    showContent(StripeContentViewArgs)
                }
                else -> Unit
            }
        }

        companion object {
            /**
             * Looked up once from the screen type when the view model is constructed.
             */
            private fun StatusContentViewArgs.buildInitialState(
                resourceProvider: ScreenConfigMapper,
            ): StatusViewState = resourceProvider.getScreenConfig(screenType)
        }
    }
