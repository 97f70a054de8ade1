/*
 * Turns the update-available screen's Empty intent into a bare signal: each Empty intent emits
 * NoValue on the public signal subject, which AppUpdateViewModel subscribes to so it can start the
 * update.
 */
package com.twitter.clientshutdown.update

import com.twitter.app.arch.mvi.MviViewModel
import io.reactivex.subjects.PublishSubject
import unnamed.IntentProcessorRegistry
import unnamed.NoValue
import unnamed.ReleaseCompletable
import unnamed.UpdateAvailableIntent
import unnamed.UpdateAvailableViewState
import unnamed.createStore

class UpdateAvailableViewModel(releaseCompletable: ReleaseCompletable) : MviViewModel<UpdateAvailableViewState, UpdateAvailableIntent, Nothing>(
    releaseCompletable, UpdateAvailableViewState
) {
    /**
     * As a PublishSubject it replays nothing, so values emitted before a subscriber binds are
     * lost.
     */
    val signal: PublishSubject<NoValue> = PublishSubject.create<NoValue>()

    override val intents: IntentProcessorRegistry<UpdateAvailableIntent> by createStore<UpdateAvailableIntent> {
        registerProcessor<UpdateAvailableIntent.Empty> {
            signal.onNext(NoValue)
        }
    }
}
