/*
 * Checks once, when the view model is created, whether the user is subscribed, and emits a
 * NotSubscribed effect if the check reports false. It accepts no intents and sets no state itself,
 * so that effect is its only output, and a failed check goes to the error reporter instead.
 */
package com.twitter.feature.subscriptions.settings

import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.navigation.subscriptions.SubscriptionsGlobalSettingsContentViewArgs
import unnamed.CompletableAction
import unnamed.ErrorReporter
import unnamed.ReferringContext
import unnamed.SubscriptionFeatures
import unnamed.SubscriptionsSettingsEffect
import unnamed.SubscriptionsSettingsViewState
import unnamed.weaver

class SubscriptionsSettingsViewModel(
    releaseCompletable: CompletableAction,
    private val subscriptionsFeatures: SubscriptionFeatures,
    private val subscriptionsGlobalSettingsContentViewArgs: SubscriptionsGlobalSettingsContentViewArgs,
    private val errorReporter: ErrorReporter
) : MviViewModel<SubscriptionsSettingsViewState, Nothing, SubscriptionsSettingsEffect>(
    releaseCompletable, SubscriptionsSettingsViewState
) {

    override val intents by weaver { }

    init {
        observeFeatures()
    }

    private fun observeFeatures() {
        // With a PURCHASE referring context the check is skipped, so no effect can be emitted; any
        // other context, such as DEEPLINK, runs it.
        if (subscriptionsGlobalSettingsContentViewArgs.referringContext != ReferringContext.PURCHASE) {
            val isPurchaseGated = subscriptionsFeatures.isSubscribed()
            intoWeaver(isPurchaseGated) {
                // A true result emits nothing.
                onSuccess { allowed ->
                    if (!allowed) {
                        emitEffect(SubscriptionsSettingsEffect.NotSubscribed)
                    }
                }
                onError { error ->
                    errorReporter.report(error)
                }
            }
        }
    }
}
