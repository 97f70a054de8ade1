/*
 * Holds no state and handles no intents; its only work happens at construction, when it decodes
 * UndoTweetSettingsActivityContentViewArgs from the retained intent and, if decoding yields a
 * value, logs a settings-opened scribe event tagged with the referring page's scribe name.
 */
package com.twitter.feature.subscriptions.settings.common

import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.navigation.subscriptions.UndoTweetSettingsActivityContentViewArgs
import unnamed.ArgsDecoder
import unnamed.CompletableAction
import unnamed.EmptyMviState
import unnamed.IntentArgs
import unnamed.UndoEventScribe
import unnamed.UndoScribeEvents
import unnamed.weaver

class SubscriptionsFragmentSetterViewModel(
    releaseCompletable: CompletableAction,
    retainedArguments: IntentArgs
) : MviViewModel<EmptyMviState, Nothing, Nothing>(
    releaseCompletable,
    EmptyMviState
) {
    init {
        // Scribe the referring page when undo tweet settings args are present
        val args = ArgsDecoder.decode(
            retainedArguments.intent.extras,
            UndoTweetSettingsActivityContentViewArgs::class.java
        )
        // A null decode result skips logging, and construction still succeeds.
        args?.let {
            UndoEventScribe.logEvent(
                UndoScribeEvents.settingsOpened(),
                referringPage = it.referringPage.scribePageName
            )
        }
    }

    /**
     * The block is empty because the Nothing intent type admits no intents.
     */
    override val intents by weaver {
    }
}
