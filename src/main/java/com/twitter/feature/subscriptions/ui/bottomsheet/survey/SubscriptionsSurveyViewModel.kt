/*
 * MVI view model for a subscriptions survey bottom sheet. Its initial state is built from the
 * survey type in the fragment args, and the two button-click intents each map to a matching
 * effect. Neither handler changes the view state.
 */
package com.twitter.feature.subscriptions.ui.bottomsheet.survey

import com.twitter.app.arch.mvi.MviViewModel

import unnamed.CompletableAction
import unnamed.MviIntentTransformerBuilder
import unnamed.SubscriptionsSurveyEffect
import unnamed.SubscriptionsSurveyIntent
import unnamed.SubscriptionsSurveyViewState
import unnamed.SurveyFragment
import unnamed.weaver

class SubscriptionsSurveyViewModel(
    args: SurveyFragment,
    releaseCompletable: CompletableAction
) : MviViewModel<SubscriptionsSurveyViewState, SubscriptionsSurveyIntent, SubscriptionsSurveyEffect>(
    releaseCompletable, SubscriptionsSurveyViewState(args.surveyType)
) {

    /**
     * The weaver delegate builds the intent handlers. Primary and secondary clicks emit
     * PrimaryAction and SecondaryAction respectively, and the view layer handles these one-off
     * effects.
     */
    override val intents: MviIntentTransformerBuilder<SubscriptionsSurveyIntent> by weaver(this) {
        onIntent(SubscriptionsSurveyIntent.PrimaryButtonClicked::class) {
            emitEffect(SubscriptionsSurveyEffect.PrimaryAction)
        }
        onIntent(SubscriptionsSurveyIntent.SecondaryButtonClicked::class) {
            emitEffect(SubscriptionsSurveyEffect.SecondaryAction)
        }
    }
}
