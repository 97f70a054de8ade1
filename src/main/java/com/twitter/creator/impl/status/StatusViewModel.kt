/*
 * Drives the status screen as an MVI view model. Its initial state is looked up from the screen
 * type in StatusContentViewArgs. Button intents become route actions: Navigate, Dismiss or Ignore.
 * Which action comes out depends on the screen type, so the same Next press can open the profile
 * view, open StripeContentViewArgs, or close the screen. On a Submitted screen, an analytics event
 * is logged and a persisted flag is set when the view model is released, and only if that flag was
 * not already set.
 */
package com.twitter.creator.impl.status

import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.app.arch.mvi.dsl.MviIntentTransformerBuilder
import com.twitter.creator.impl.profile.ProfileContentViewArgs
import com.twitter.creator.impl.stripe.StripeContentViewArgs
import unnamed.Analytics
import unnamed.ApplicationState
import unnamed.CompletableAction
import unnamed.DmInboxContract
import unnamed.EligibilityState
import unnamed.EventPrefs
import unnamed.NudgeRouteAction
import unnamed.ScreenConfigMapper
import unnamed.NudgeIntent
import unnamed.StatusViewState
import unnamed.weaver

class StatusViewModel
    constructor(
        releaseCompletable: CompletableAction,
        private val args: StatusContentViewArgs,
        private val eventSentPref: EventPrefs,
        resourceProvider: ScreenConfigMapper,
    ) : MviViewModel<StatusViewState, NudgeIntent, NudgeRouteAction>(
            releaseCompletable = releaseCompletable,
            initialState = args.buildInitialState(resourceProvider)
        ) {
        override val intents: MviIntentTransformerBuilder<NudgeIntent> by
            weaver<NudgeIntent> {
                // Back always dismisses, Next routes by screen type, the other button navigates only for
                // PayoutOnboard, and the menu always ignores.
                registerProcessor(NudgeIntent.BackPressed::class) {
                    submitAction(NudgeRouteAction.Dismiss)
                }
                registerProcessor(NudgeIntent.NextPressed::class) {
                    navigateByScreenType()
                }
                registerProcessor(NudgeIntent.NextAltPressed::class) {
                    navigatePayoutOnboard()
                }
                registerProcessor(NudgeIntent.MenuPressed::class) {
                    submitAction(NudgeRouteAction.Ignore)
                }
            }

        // The flag is read at construction, but it is set only at release. An instance created
        // after an earlier one was released therefore skips registration.
        init {
            // the submitted event is reported only once, when the view model is released
            when (args.screenType) {
                StatusScreenType.Submitted -> {
                    if (!eventSentPref.isEventSent) {
                        releaseCompletable.onCompleteRun { markEventSent() }
                    }
                }
                else -> Unit
            }
        }

        // Logs first and then stores the flag, so later Submitted screens do not report again.
        private fun markEventSent() {
            Analytics.log(
                EligibilityState.Disabled,
            )
            eventSentPref.isEventSent = true
        }

        private fun showContent(contentViewArgs: DmInboxContract) {
            submitAction(
                NudgeRouteAction.Navigate(contentViewArgs)
            )
        }

        // Example: a Profile screen logs EligibilityState.Failed and then navigates to
        // ProfileContentViewArgs. PayoutOnboard and PayoutIncomplete open StripeContentViewArgs.
        // Declined ignores the press. Empty, Submitted and any other type dismiss the screen.
        private fun navigateByScreenType() {
            when (args.screenType) {
                StatusScreenType.Profile -> {
                    Analytics.log(
                        EligibilityState.Failed,
                    )
                    showContent(ProfileContentViewArgs)
                }
                StatusScreenType.PayoutOnboard, StatusScreenType.PayoutIncomplete -> {
                    showContent(StripeContentViewArgs)
                }
                StatusScreenType.Declined -> submitAction(NudgeRouteAction.Ignore)
                else -> submitAction(NudgeRouteAction.Dismiss)
            }
        }

        // Unlike Next, this path sends no action at all for any other screen type,
        // PayoutIncomplete included.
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
             * Looks up the config by enum name, so each StatusScreenType needs an ApplicationState
             * constant of the same name. For example, Submitted maps to
             * ApplicationState.valueOf("Submitted").
             */
            private fun StatusContentViewArgs.buildInitialState(
                resourceProvider: ScreenConfigMapper,
            ): StatusViewState = resourceProvider.getScreenConfig(ApplicationState.valueOf(screenType.name))
        }
    }
