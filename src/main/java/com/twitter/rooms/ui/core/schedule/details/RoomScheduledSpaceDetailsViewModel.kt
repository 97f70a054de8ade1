package com.twitter.rooms.ui.core.schedule.details

import com.twitter.app.arch.mvi.MviViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import unnamed.CompletableAction
import unnamed.ReactionOption
import unnamed.RoomScheduledSpaceDetailsAction
import unnamed.ShareSheetEvent
import unnamed.SpaceDetailsState
import unnamed.SpaceEffect
import unnamed.weaver

/**
 * The view model of a scheduled space's details screen. Each event of the screen goes to its
 * handler in this package; handlers change the state, emit the screen's effects (SpaceEffect) and
 * send it actions (RoomScheduledSpaceDetailsAction), which the screen observes through actions().
 */
internal class RoomScheduledSpaceDetailsViewModel(
    releaseCompletable: CompletableAction,
    initialState: SpaceDetailsState = SpaceDetailsState.Loading,
) : MviViewModel<SpaceDetailsState, ShareSheetEvent, SpaceEffect>(
    releaseCompletable = releaseCompletable,
    initialState = initialState
) {
    private val actionSubject: PublishSubject<RoomScheduledSpaceDetailsAction> = PublishSubject.create()

    /** The audience option last chosen on the screen; none until one is chosen. */
    var reactionOption: ReactionOption? = null

    init {
        releaseCompletable.onCompleteRun { actionSubject.onComplete() }
    }

    /** The actions sent from now on. */
    fun actions(): Observable<RoomScheduledSpaceDetailsAction> = actionSubject

    fun sendAction(action: RoomScheduledSpaceDetailsAction) = actionSubject.onNext(action)

    override val intents by weaver {
        on(ShareSheetEvent.ShowEvent::class, ChatClickHandler(this@RoomScheduledSpaceDetailsViewModel))
        on(ShareSheetEvent.ResetEvent::class, RecordClickHandler(this@RoomScheduledSpaceDetailsViewModel))
    }
}
