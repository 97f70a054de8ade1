/*
 * Decides which view a room bottom sheet shows by turning events from many injected relays, plus
 * the ChangeShownView intent, into state updates through withShownView. Survey-related signals are
 * sent as one-shot SurveyState effects instead of state changes. The initial state comes from
 * args.roomViewType. Open-space, join-space and reconnect-dismiss events all go through
 * resetToSpaceView, which resets the overflow count delegate before switching back to SpaceView.
 * All subscriptions are made in init, so they are active as soon as the view model is built.
 */
package com.twitter.rooms.fragmentsheet

import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.rooms.manager.RoomStateManager
import com.twitter.rooms.subsystem.api.args.RoomScheduledSpaceMode
import com.twitter.rooms.subsystem.api.models.RoomViewType
import unnamed.AudioSpaceEvents
import unnamed.DismissFragmentEventRelay
import unnamed.EventSignals
import unnamed.InviteEventRelay
import unnamed.JoinSpaceEventRelay
import unnamed.NoValueEmitter
import unnamed.OpenSpaceViewEventRelay
import unnamed.OverflowCountDelegate
import unnamed.PostSurveyLaunchEventBus
import unnamed.ReleaseCompletable
import unnamed.RoomActionRelay
import unnamed.RoomActionRelay.RoomAction
import unnamed.RoomFragmentArgs
import unnamed.RoomFragmentSheetIntent
import unnamed.RoomFragmentSheetViewState
import unnamed.ScheduleSpaceDetailsDispatcher
import unnamed.SurveyState
import unnamed.TabFilterHolder
import unnamed.ViewLifecycle
import unnamed.weaver

class RoomFragmentSheetViewModel(
    args: RoomFragmentArgs,
    releaseCompletable: ReleaseCompletable,
    viewLifecycle: ViewLifecycle,
    roomOpenInviteViewEventDispatcher: InviteEventRelay,
    roomOpenSpaceViewEventDispatcher: OpenSpaceViewEventRelay,
    roomReplayViewEventDispatcher: AudioSpaceEvents,
    roomOpenCreationViewEventDispatcher: NoValueEmitter,
    roomDismissFragmentViewEventDispatcher: DismissFragmentEventRelay,
    roomOpenManageSpeakersViewDispatcher: TabFilterHolder,
    roomJoinSpaceEventDispatcher: JoinSpaceEventRelay,
    roomScheduleSpaceViewDispatcher: RoomActionRelay,
    roomScheduleSpaceDetailsViewDispatcher: ScheduleSpaceDetailsDispatcher,
    roomReconnectHostEventDispatcher: EventSignals,
    roomPostSurveyLaunchEvent: PostSurveyLaunchEventBus,
    private val roomStateManager: RoomStateManager,
    roomOverflowCountItemDelegate: OverflowCountDelegate
) : MviViewModel<RoomFragmentSheetViewState, RoomFragmentSheetIntent, SurveyState>(
    releaseCompletable, RoomFragmentSheetViewState(args.roomViewType)
) {

    /**
     * Kept as a field because resetToSpaceView needs it after construction, unlike the other
     * constructor parameters, which are only used in init.
     */
    private val overflowCountDelegate = roomOverflowCountItemDelegate

    init {
        // The invite's type and maximum count are carried straight into InviteView.
        roomOpenInviteViewEventDispatcher.inviteStream.observe { invite ->
            updateState { withShownView(RoomViewType.InviteView(invite.inviteType, invite.maxInvites)) }
        }

        roomReplayViewEventDispatcher.noValueObservable.observe {
            updateState { withShownView(RoomViewType.ReplayView) }
        }

        roomOpenSpaceViewEventDispatcher.openSpaceStream.observe {
            onResetRequested()
        }

        // A dismiss signal returns the sheet to SpaceView, while the hide signal below only emits
        // an Idle effect and leaves the shown view unchanged.
        roomReconnectHostEventDispatcher.dismissSignal.observe {
            onResetRequested()
        }

        roomReconnectHostEventDispatcher.hideSignal.observe {
            sendViewEvent(SurveyState.Idle)
        }

        roomJoinSpaceEventDispatcher.joinSpaceStream.observe {
            onResetRequested()
        }

        roomOpenCreationViewEventDispatcher.stream.observe {
            updateState { withShownView(RoomViewType.CreationView) }
        }

        // An empty optional becomes a null filter for ManageSpeakersView.
        roomOpenManageSpeakersViewDispatcher.filterObservable.observe { filterOptional ->
            updateState {
                withShownView(
                    RoomViewType.ManageSpeakersView(filterOptional.orElse(null))
                )
            }
        }

        // The filter lets the cast to ScheduleSpaceAction below succeed; every other action type
        // on this stream is skipped here, and NavigateToAction is handled by the next
        // subscription.
        roomScheduleSpaceViewDispatcher.actions
            .filter(::isScheduleSpaceAction)
            .observe { action ->
                val scheduleSpaceAction = action as RoomAction.ScheduleSpaceAction
                val description = scheduleSpaceAction.description
                val isSpaceRecording = scheduleSpaceAction.isSpaceRecording
                updateState {
                    withShownView(RoomViewType.ScheduleSpaceView(description, isSpaceRecording))
                }
            }

        // ofType filters and casts in one step, so the action's own roomViewType is shown as
        // given.
        roomScheduleSpaceViewDispatcher.actions
            .ofType(RoomAction.NavigateToAction::class.java)
            .observe { action ->
                updateState { withShownView(action.roomViewType) }
            }

        // Details open in Scheduling mode, keyed by the id of the broadcast that was just created,
        // together with its recording flag.
        roomScheduleSpaceDetailsViewDispatcher.scheduleSpaceDetailsStream
            .observe { action ->
                updateState {
                    withShownView(
                        roomViewType = RoomViewType.ScheduleSpaceDetailsView(
                            RoomScheduledSpaceMode.Scheduling(
                                action.createdBroadcast.broadcast().id(),
                                action.isRecording
                            )
                        )
                    )
                }
            }

        // Dismissing the fragment emits Idle but does not change the shown view.
        roomDismissFragmentViewEventDispatcher.dismissStream.observe {
            sendViewEvent(SurveyState.Idle)
        }

        // take() can yield null, and in that case no launch effect is emitted.
        roomPostSurveyLaunchEvent.postSurveyLaunchEvents.observe {
            val surveyEvent = it.take()
            if (surveyEvent != null) {
                sendViewEvent(SurveyState.LaunchPostSurvey(surveyEvent))
            }
        }

        // Stops and resumes are forwarded so RoomStateManager is told when the view stops and
        // refreshes room state when it resumes.
        viewLifecycle.lifecycleStops.observe {
            roomStateManager.onViewStopped()
        }

        viewLifecycle.lifecycleResumes.observe {
            roomStateManager.refreshRoomState()
        }
    }

    private fun isScheduleSpaceAction(action: RoomAction) = action is RoomAction.ScheduleSpaceAction

    /**
     * ChangeShownView is the only intent handled, and it sets whatever view type it carries.
     */
    override val intents by weaver {
        intentProcessor(RoomFragmentSheetIntent.ChangeShownView::class) { intent ->
            updateState { withShownView(intent.viewType) }
        }
    }

    /**
     * Setting state through a receiver lambda means each updater builds the next state from the
     * current one.
     */
    private fun updateState(updater: RoomFragmentSheetViewState.() -> RoomFragmentSheetViewState) = setState(updater)

    private fun onResetRequested() = resetToSpaceView()

    private fun sendViewEvent(event: SurveyState) = emitEffect(event)

    /**
     * Shared by resetToSpaceView so every reset path sets the same SpaceView type.
     */
    private val RoomFragmentSheetViewState.withSpaceView
        get() = withShownView(roomViewType = RoomViewType.SpaceView)

    /**
     * The delegate is reset before the state update, so the count is already cleared when the view
     * switches to SpaceView.
     */
    private fun resetToSpaceView() {
        overflowCountDelegate.reset()
        updateState { withSpaceView }
    }
}
