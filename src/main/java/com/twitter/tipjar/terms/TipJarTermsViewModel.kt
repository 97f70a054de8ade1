/*
 * Terms view model whose initial state holds content from the content factory, and which turns the
 * two sign-up events into one-shot effects.
 */
package com.twitter.tipjar.terms

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.ReleaseCompletable
import unnamed.ShowTermsFatigue
import unnamed.SignUpEvent
import unnamed.TipJarTermsContentFactory
import unnamed.TipJarTermsViewState
import unnamed.ViewState3
import unnamed.weaver

class TipJarTermsViewModel(
    releaseCompletable: ReleaseCompletable,
    private val tipJarTermsFatigue: ShowTermsFatigue,
    contentFactory: TipJarTermsContentFactory
) : MviViewModel<TipJarTermsViewState, SignUpEvent, ViewState3>(
    releaseCompletable,
    TipJarTermsViewState(contentFactory.create())
) {
    override val intents by weaver {
        registerProcessor(SignUpEvent.Started::class) {
            emitEffect(ViewState3.Empty.instance)
        }
        // Stopped records the terms fatigue first and then emits the Loading effect; Started only
        // emits Empty and records nothing.
        registerProcessor(SignUpEvent.Stopped::class) {
            tipJarTermsFatigue.record()
            emitEffect(ViewState3.Loading.instance)
        }
    }
}
