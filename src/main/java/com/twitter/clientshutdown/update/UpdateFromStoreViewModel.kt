/*
 * Turns each SealedAction.DefaultAction intent into a ConstantFunction.INSTANCE value on
 * noValueSubject, while the view state stays NoopProvider and no events are dispatched.
 */
package com.twitter.clientshutdown.update

import com.twitter.app.arch.mvi.MviViewModel
import io.reactivex.subjects.PublishSubject
import unnamed.CompletableAction
import unnamed.ConstantFunction
import unnamed.IntentProcessorRegistry
import unnamed.NoopProvider
import unnamed.SealedAction
import unnamed.weaver

class UpdateFromStoreViewModel(releaseCompletable: CompletableAction) :
    MviViewModel<NoopProvider, SealedAction, Nothing>(
        releaseCompletable = releaseCompletable,
        initialState = NoopProvider
    ) {

    // Emits once for every DefaultAction intent received
    val noValueSubject: PublishSubject<ConstantFunction> = PublishSubject.create()

    override val intents: IntentProcessorRegistry<SealedAction> by weaver {
        on<SealedAction.DefaultAction> {
            // PublishSubject keeps no history, so only observers already subscribed when the
            // intent arrives receive this value.
            noValueSubject.onNext(ConstantFunction.INSTANCE)
        }
    }
}
