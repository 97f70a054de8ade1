/*
 * Decides which room utility sheet is shown, driven by a stream of open-view events. In the init
 * block, each OpenViewEvent variant becomes the matching SheetShownView, built from the event's
 * fields and stored through setState. The two dismiss variants instead set the sheet to Hidden and
 * then emit a Dismissal effect. The prompt variant's effect carries a callback that leaves the
 * room through the RoomStateManager. Separately, the intents weaver answers ContentState.Empty by
 * emitting a prompt dismissal with no prompt id.
 */
package com.twitter.rooms.fragmentsheet_utils

import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.rooms.manager.RoomStateManager
import unnamed.ContentState
import unnamed.Dismissal
import unnamed.OpenViewEvent
import unnamed.ReleaseCompletable
import unnamed.RoomUtilsFragmentSheetViewState
import unnamed.SheetShownView
import unnamed.SpaceOpenViewHandler
import unnamed.weaver

/**
 * The view model starts from a default RoomUtilsFragmentSheetViewState, and releaseCompletable is
 * passed straight to the base class. The dispatcher is only used in init, so it is not kept as a
 * field.
 */
class RoomUtilsFragmentSheetViewModel(
    roomUtilsFragmentViewEventDispatcher: SpaceOpenViewHandler,
    releaseCompletable: ReleaseCompletable,
    private val roomStateManager: RoomStateManager
) : MviViewModel<RoomUtilsFragmentSheetViewState, ContentState, Dismissal>(
    releaseCompletable,
    RoomUtilsFragmentSheetViewState()
) {
    init {
        // The subscription is made at construction, so events are handled from then on. Each event
        // replaces the shown view, so the most recent event decides what the sheet shows.
        roomUtilsFragmentViewEventDispatcher.viewEvents.subscribe { event ->
            when (event) {
                is OpenViewEvent.Recording -> setState {
                    withShownView(SheetShownView.Recording(event.roomId))
                }
                is OpenViewEvent.Speaker -> setState {
                    withShownView(SheetShownView.Speaker(event.roomId))
                }
                is OpenViewEvent.Invite -> setState {
                    withShownView(SheetShownView.Invite(event.roomId, event.guestServiceToken))
                }
                is OpenViewEvent.Mute -> setState {
                    // Mute, Report, Poll and Moderation carry capability or ownership flags
                    // unchanged into the view state. This view model does not check them.
                    withShownView(SheetShownView.Mute(event.roomId, event.guestServiceToken, event.hasMuteAnyoneCapability))
                }
                is OpenViewEvent.Settings -> setState {
                    withShownView(
                        SheetShownView.Settings(
                            event.roomId,
                            event.spaceTopic,
                            event.canSetOverCapacity,
                            event.guestServiceToken,
                            event.isSpacePrivate,
                            event.isSpaceTicketed,
                            event.spaceName,
                            event.shouldBeFleetsEligible
                        )
                    )
                }
                is OpenViewEvent.Moderation -> setState {
                    withShownView(
                        SheetShownView.Moderation(
                            event.userIdToModerate,
                            event.roomId,
                            event.hasMuteAnyoneCapability,
                            event.clientAppId
                        )
                    )
                }
                is OpenViewEvent.Dismiss -> {
                    // The sheet is set to Hidden first. The effect then carries the event's code,
                    // data and shouldStopAll flag unchanged.
                    setState {
                        withShownView(SheetShownView.Hidden)
                    }
                    emitView(Dismissal.NotificationDismissal(event.eventCode, event.data, event.shouldStopAll))
                }
                is OpenViewEvent.Report -> setState {
                    withShownView(SheetShownView.Report(event.roomId, event.guestServiceToken, event.isInCall, event.clientAppId, event.muted))
                }
                is OpenViewEvent.Title -> setState {
                    withShownView(SheetShownView.Title(event.roomId))
                }
                is OpenViewEvent.Poll -> setState {
                    // The arguments are passed by position, so their order must match the Poll
                    // constructor's parameter order.
                    withShownView(SheetShownView.Poll(event.roomId, event.pollData, event.guestServiceToken, event.addAltText, event.hasSeen, event.isPollOwner, event.clientAppId, event.isRecorded, event.pollId))
                }
                is OpenViewEvent.Seat -> setState {
                    withShownView(SheetShownView.Seat(event.text, event.isSpeaker, event.isLocal, event.ssSpaceInfo))
                }
                is OpenViewEvent.Warning -> setState {
                    withShownView(SheetShownView.Warning(event.clientAppId, event.message, event.imageUrl, event.isPositive, event.positiveButtonText, event.negativeButtonText, event.displayVerticalStack))
                }
                is OpenViewEvent.Exit -> setState {
                    // The adminCompletable from the event is stored in the view state as it is.
                    // Nothing here subscribes to it.
                    withShownView(SheetShownView.Exit(event.adminCompletable, event.userIdEndSpace, event.endSpaceTitle, event.isSpaceCreatedByMe, event.isHandRaised, event.ssBroadcastInfo, event.ssSpaceInfo, event.clientAppId))
                }
                is OpenViewEvent.Share -> setState {
                    withShownView(SheetShownView.Share(event.spaceTopic, event.spaceId, event.clientAppId))
                }
                is OpenViewEvent.PromptDismiss -> {
                    // Same order as Dismiss: hide the sheet, then emit the effect.
                    setState {
                        withShownView(SheetShownView.Hidden)
                    }
                    emitView(
                        Dismissal.PromptDismissal(event.promptId, event.reason, event.addAltText) {
                            roomStateManager.leaveRoom()
                        }
                    )
                }
            }
        }
    }

    override val intents by weaver {
        // An Empty content intent needs no prompt, so it emits a dismissal with a null prompt id.
        // The other parameters take their defaults, and the shown view is left unchanged.
        on(ContentState.Empty::class) {
            emitView(Dismissal.PromptDismissal(null))
        }
    }
}
