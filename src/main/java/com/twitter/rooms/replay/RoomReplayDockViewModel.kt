/*
 * Keeps the replay dock's view state in step with the room and the replay player, and turns dock
 * intents into player actions, scribe reports and one-off effects. Three streams feed state from
 * init: replay control events go through onReplayEvent, selected room-state fields pick the
 * speaker and visibility, and audio level changes reset the state. Intent handlers read the
 * current view state through applyEffect and send commands on roomReplayPlaybackEventDispatcher.
 * The private function objects are the fixed state transitions that those streams apply.
 */
package com.twitter.rooms.replay

import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.rooms.manager.RoomStateManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import unnamed.ClickObserver
import unnamed.CompletableAction
import unnamed.ConnectionState
import unnamed.ControlEvent
import unnamed.DockShownEvent
import unnamed.MviIntentTransformerBuilder
import unnamed.PlaybackEvent
import unnamed.PlaybackManager
import unnamed.PlaybackMode
import unnamed.PlaybackRestarted
import unnamed.PlayerActionChannel
import unnamed.PlayerActionChannel.PlayerAction
import unnamed.ReplayClosedEvent
import unnamed.ReplayDockEventBus
import unnamed.ReplayEndedEvent
import unnamed.ReplayProgressEvent
import unnamed.RoomReplayDockViewState
import unnamed.RoomReplayEffect
import unnamed.RoomReplayIntent
import unnamed.RoomState
import unnamed.RoomUserItemAdapter
import unnamed.RoomsScribeReporter
import unnamed.findPrimaryAdmin
import unnamed.mu5
import unnamed.o8v
import unnamed.weaver
import unnamed.zaz

/**
 * The view model starts from a default RoomReplayDockViewState and hands releaseCompletable to the
 * base class. Only the playback manager and the event subject are kept as properties; the other
 * collaborators are captured by the init subscriptions and intent handlers.
 */
class RoomReplayDockViewModel(
    roomStateManager: RoomStateManager,
    roomReplayStateDispatcher: RoomUserItemAdapter,
    private val roomPlaybackManager: PlaybackManager,
    private val replayEventPublishSubject: PublishSubject<ControlEvent>,
    roomReplayPlaybackEventDispatcher: PlayerActionChannel,
    releaseCompletable: CompletableAction,
    roomsScribeReporter: RoomsScribeReporter,
    roomReplayDockShownDispatcher: ReplayDockEventBus
) : MviViewModel<RoomReplayDockViewState, RoomReplayIntent, RoomReplayEffect>(
    releaseCompletable,
    RoomReplayDockViewState()
) {

    init {
        // Events are moved to the Android main thread first, so the state updates and dispatches
        // made in onReplayEvent run there.
        replayEventPublishSubject
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { event ->
                onReplayEvent(roomReplayPlaybackEventDispatcher, event)
            }
            .subscribeWithToCompletable { }

        // The handler reads only the seven RoomState properties listed here.
        roomStateManager
            .stateObservable(
                RoomState::connectionAudioSpaceState,
                RoomState::admins,
                RoomState::speakers,
                RoomState::roomId,
                RoomState::audioSpace,
                RoomState::isReplayPlaying,
                RoomState::playbackMode
            )
            .subscribeWithToCompletable { roomState ->
                var primaryAdmin = (roomState.admins.findPrimaryAdmin() ?: mu5.j0(roomState.admins))
                // applyEffect supplies the current view state, which is needed to keep
                // hasHadSpeaker and the previously shown speaker across emissions.
                applyEffect { vs ->
                    val newSpeaker = zaz.i(roomState.admins, roomState.speakers).firstOrNull {
                        it.isTalking
                    }

                    val hadSpeaker = vs.hasHadSpeaker
                    val activeSpeaker = newSpeaker != null
                    val hostName = primaryAdmin?.name
                    val hostProfileImageUrl = primaryAdmin?.imageUrl
                    // Speaker priority is the talking user, then the speaker already shown, then
                    // the primary admin. For example, if nobody is talking and A was shown before,
                    // A stays shown while hasActiveSpeaker is false.
                    val speaker = newSpeaker ?: vs.speakerUserItem ?: primaryAdmin

                    speaker?.let {
                        roomReplayStateDispatcher.dispatch(it)
                    }

                    // The dock shows only when all three conditions hold, and a null audioSpace
                    // counts as unavailable. hasHadSpeaker is sticky: once it is true, it stays
                    // true.
                    updateState {
                        copy(
                            show = (roomState.connectionAudioSpaceState == ConnectionState.CONNECTED) &&
                                (roomState.audioSpace?.isSpaceAvailableForReplay ?: false) &&
                                (roomState.playbackMode == PlaybackMode.REPLAY),
                            roomId = roomState.roomId,
                            startTime = roomState.audioSpace?.startedAt,
                            hostName = hostName,
                            hostAvatarUrl = hostProfileImageUrl,
                            hasActiveSpeaker = activeSpeaker,
                            speakerAvatarUrl = speaker?.imageUrl,
                            speakerName = speaker?.name,
                            isPlaying = roomState.isReplayPlaying,
                            title = roomState.audioSpace?.title,
                            hasHadSpeaker = hadSpeaker || activeSpeaker,
                            speakerUserItem = speaker,
                            replayStartTime = roomState.audioSpace?.replayStartTime
                        )
                    }
                }
            }

        roomStateManager
            .audioLevelChanges
            .subscribeWithToCompletable {
                // Any audio level change replaces the whole state with defaults.
                updateState(ResetViewState)
            }
    }

    override val intents: MviIntentTransformerBuilder<RoomReplayIntent> by weaver {
        // When playback is complete, showing the dock starts playback with Play. Otherwise it
        // pauses.
        addHandler(RoomReplayIntent.DockShown::class) {
            applyEffect {
                roomReplayPlaybackEventDispatcher.dispatch(
                    if (it.isPlaybackComplete) PlayerAction.Play
                    else PlayerAction.Pause
                )
            }
        }
        addHandler(RoomReplayIntent.ExitReplay::class) {
            applyEffect {
                // The exit is reported before the dismiss effect is posted.
                roomsScribeReporter.replayDockExit()
                postEvent(RoomReplayEffect.DismissRequested)
            }
        }
        addHandler(RoomReplayIntent.PlaybackAction::class) {
            applyEffect {
                // A playing replay seeks forward. A paused replay ends playback only when the
                // state has a roomId; with a null roomId nothing happens.
                if (it.isPlaying) {
                    // Skip forward 15 seconds, capped at the playback duration
                    val newTime = o8v.i(
                        roomPlaybackManager.currentPositionMillis + 15000L,
                        roomPlaybackManager.durationMillis
                    )
                    roomReplayPlaybackEventDispatcher.dispatch(PlayerAction.SeekTo(newTime))
                }
                else {
                    it.roomId?.let {
                        roomsScribeReporter.setReplayDockPause()
                        roomStateManager.endRoomPlayback()
                    }
                }
            }
        }
        addHandler(RoomReplayIntent.ReplayReport::class) {
            // This handler publishes without reading or changing state.
            roomReplayDockShownDispatcher.publish(DockShownEvent())
        }
    }

    private fun onReplayEvent(
        roomReplayPlaybackEventDispatcher: PlayerActionChannel,
        event: ControlEvent
    ) {
        // Any ControlEvent that matches none of these branches is ignored.
        when (event) {
            is ReplayClosedEvent, is ReplayEndedEvent -> {
                postEvent(RoomReplayEffect.ReplayFinished)
                // After close or end, the dock is marked complete and not playing, so the next
                // DockShown sends Play.
                updateState(ShowDockState)
            }
            is PlaybackEvent -> {
                if (event is PlaybackRestarted) {
                    // On restart, playback seeks to replayStartTime, which is held in seconds. For
                    // example, 90 becomes SeekTo(90000). The seek is skipped if replayStartTime is
                    // null.
                    applyEffect { vs ->
                        vs.replayStartTime?.let {
                            roomReplayPlaybackEventDispatcher.dispatch(
                                PlayerAction.SeekTo(TimeUnit.SECONDS.toMillis(it))
                            )
                        }
                    }
                }
                // Every PlaybackEvent, restart or not, marks the replay as playing and not
                // complete.
                updateState(HideDockState)
            }
            is ReplayProgressEvent -> {
                updateState {
                    copy(currentProgressPercentage = event.data.percentage)
                }
            }
        }
    }

    /**
     * Ignores its input and returns a fresh default state.
     */
    private object ResetViewState :
        Function1<RoomReplayDockViewState, RoomReplayDockViewState> {
        override fun invoke(p1: RoomReplayDockViewState) = RoomReplayDockViewState()
    }

    private object ShowDockState :
        Function1<RoomReplayDockViewState, RoomReplayDockViewState> {
        override fun invoke(p1: RoomReplayDockViewState) =
            p1.copy(isPlaying = false, isPlaybackComplete = true)
    }

    private object HideDockState :
        Function1<RoomReplayDockViewState, RoomReplayDockViewState> {
        override fun invoke(p1: RoomReplayDockViewState) =
            p1.copy(isPlaying = true, isPlaybackComplete = false)
    }
}
