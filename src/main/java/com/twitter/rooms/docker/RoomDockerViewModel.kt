/*
 * Connects a space's room state and many event streams to a docker view state and to one-shot
 * sheet effects. The init block subscribes to invite, survey, end-screen, host, guest-action,
 * speaker and playback streams until release. Each subscription either copies fields into the view
 * state with setState or emits a SpaceSheetEffect. The intents block handles user actions from the
 * docker, such as close, leave, end, mute and speaker requests, by reading the current view state
 * and then calling the state manager, logging through the reporter, or emitting effects. Several
 * intent handlers depend on fields filled by the room state subscription, such as roomId,
 * roomManagerType and isCurrentUserSpeaker.
 */
package com.twitter.rooms.docker

import android.content.Context
import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.rooms.manager.RoomStateManager
import unnamed.ActionSubject
import unnamed.ConnectionState
import unnamed.FeatureFlags
import unnamed.HostEventDispatcher
import unnamed.InviteSubject
import unnamed.InviteType
import unnamed.MviIntentTransformerBuilder
import unnamed.NarrowCastSpaceType
import unnamed.PermissionUtil
import unnamed.PlaybackErrorEvent
import unnamed.PlaybackManager
import unnamed.PostSurveyLaunchEventBus
import unnamed.R
import unnamed.RecordAudioPermission
import unnamed.ReleaseCompletable
import unnamed.RoomDockerIntent
import unnamed.RoomDockerViewState
import unnamed.RoomEndScreenEventSubject
import unnamed.RoomGuestActionsEventDispatcher
import unnamed.RoomManagerType
import unnamed.RoomNewSpeakersDispatcher
import unnamed.RoomState
import unnamed.RoomStateHelpers
import unnamed.RoomsScribeReporter
import unnamed.SpaceSheetEffect
import unnamed.SpeakingState
import unnamed.UserAvatarBuilder
import unnamed.UserCache
import unnamed.UserInfo
import unnamed.findPrimaryAdmin
import unnamed.weaver

/**
 * Starts from an empty RoomDockerViewState, so every field keeps its default until the room state
 * subscription first calls setState.
 */
class RoomDockerViewModel(
    releaseCompletable: ReleaseCompletable,
    private val context: Context,
    private val permissionUtil: PermissionUtil,
    private val roomStateManager: RoomStateManager,
    private val roomsScribeReporter: RoomsScribeReporter,
    inviteReceivedInviteEventDispatcher: InviteSubject,
    removedByAdminEventDispatcher: ActionSubject,
    hostEventDispatcher: HostEventDispatcher,
    postSurveyLaunchEvent: PostSurveyLaunchEventBus,
    guestActionsEventDispatcher: RoomGuestActionsEventDispatcher,
    roomEndScreenEventDispatcher: RoomEndScreenEventSubject,
    roomNewSpeakersDispatcher: RoomNewSpeakersDispatcher,
    private val userInfo: UserInfo,
    private val userCache: UserCache,
    playbackManager: PlaybackManager
) : MviViewModel<RoomDockerViewState, RoomDockerIntent, SpaceSheetEffect>(
    releaseCompletable,
    RoomDockerViewState()
) {

    /**
     * Each subscription lasts until releaseCompletable completes, and none of them is disposed of
     * earlier.
     */
    init {
        inviteReceivedInviteEventDispatcher.invites.subscribeUntilReleased { invite ->
            withState { state ->
                val guestInviteType = invite.inviteType
                val invitedByUsername = invite.invitedByUsername

                // Speak invites use a fixed 55-second timeout, and their join button text changes
                // when the space is being recorded. Any other invite type, or a cohost invite
                // while the feature flag is off, produces no effect.
                if(guestInviteType == InviteType.TO_SPEAK) {
                    val buttonId = if (state.isSpaceRecording) {
                        R.string.invite_to_speak_join_recorded_space
                    } else {
                        R.string.invite_to_speak_join
                    }
                    emitEffect(SpaceSheetEffect.InviteButton(
                        text = context.getString(R.string.invite_to_speak_label, invitedByUsername),
                        timeoutSeconds = 55,
                        joinButtonText = context.getString(buttonId),
                        inviteType = guestInviteType
                    ))
                } else if (guestInviteType == InviteType.TO_COHOST && FeatureFlags.isCohostInviteEnabled()) {
                    // The cohost notification is emitted only when the avatar builder returns a
                    // non-null list. A missing host id is passed as 0L.
                    UserAvatarBuilder.buildParticipants(state.hostAvatarUrl, invitedByUsername, state.hostUserId ?: 0L, userInfo)?.run {
                        emitEffect(SpaceSheetEffect.NotificationInvite(
                                userAvatarList = this,
                                text = context.getString(R.string.cohost_invite_notification, invitedByUsername),
                                timeoutSeconds = 61,
                                joinButtonText = context.getString(R.string.respond_to_cohost_invite),
                                inviteType = guestInviteType
                        ))
                    }
                }
            }
        }

        // An event emits LaunchPostSurvey only when take() returns a non-null value.
        postSurveyLaunchEvent.postSurveyLaunchEvents.subscribeUntilReleased { event ->
            event.take()?.let {
                emitEffect(SpaceSheetEffect.LaunchPostSurvey(it))
            }
        }

        roomEndScreenEventDispatcher.events.subscribeUntilReleased {
            emitEffect(SpaceSheetEffect.ShowRoomEndScreenView(it))
        }

        val sideEffectFromStateManger = roomStateManager.stateObservable2(
            RoomState::roomManagerType,
            RoomState::hasActiveRoom,
            RoomState::connectionAudioSpaceState,
            RoomState::isCurrentUserMuted,
            RoomState::admins,
            RoomState::speakers,
            RoomState::hasJoinedAsSpeaker,
            RoomState::roomId,
            RoomState::audioSpace,
            RoomState::description,
            RoomState::isHostDisconnected,
            RoomState::isSpaceRecording,
            RoomState::playbackMode,
            RoomState::requestedUserIds
        )

        // Rebuilds the docker fields from each room state emission. The primary admin comes from
        // findPrimaryAdmin, or else from the last admin in the list. With no admins it is null, so
        // the host name and avatar are null and hostUserId is 0.
        sideEffectFromStateManger.subscribeUntilReleased { state ->
            val primaryAdmin = findPrimaryAdmin(state.admins) ?: state.admins.lastOrNull()
            // In a created room the docker shows as soon as the room is active. A consumer must
            // also be connected and have playback ready.
            val shouldShow = when(state.roomManagerType) {
                RoomManagerType.CREATION -> state.hasActiveRoom
                RoomManagerType.CONSUMPTION ->
                    state.hasActiveRoom
                            && state.connectionAudioSpaceState == ConnectionState.CONNECTED
                            && RoomStateHelpers.isPlaybackReady(state)
            }

            setState {
                // Admins come before speakers, so talkingName prefers a talking admin over a
                // talking speaker.
                val participantsList = state.admins + state.speakers
                copy(
                    // room state specific
                    isShow = shouldShow,
                    isCurrentUserMuted = state.isCurrentUserMuted,
                    hostDisplayName = primaryAdmin?.name,
                    hostAvatarUrl = primaryAdmin?.imageUrl,
                    hostUserId = primaryAdmin?.userIdentifier?.id ?: 0,
                    isTalking = participantsList.any { it.isTalking },
                    talkingName = participantsList.firstOrNull { it.isTalking }?.name,
                    participantsListSize = state.audioSpace?.totalParticipating
                        ?: (state.speakers.size + state.listeners.size + state.listenerCount),
                    isCurrentUserSpeaker = state.hasJoinedAsSpeaker == SpeakingState.SPEAKING,
                    roomId = state.roomId,
                    roomManagerType = state.roomManagerType,
                    description = state.description,
                    isSpaceRecording = state.isSpaceRecording,
                    isHostDisconnected = state.isHostDisconnected,
                    requestToSpeakCount = state.requestedUserIds.size,

                    //docker specific
                    narrowCastSpaceType = state.audioSpace?.narrowCastSpaceType ?: NarrowCastSpaceType.Unknown
                )
            }
        }

        // Every audioLevelChanges emission hides the docker and puts the host, talking and
        // description fields back to their defaults. It does not touch roomId,
        // participantsListSize or newSpeakers.
        roomStateManager.audioLevelChanges.subscribeUntilReleased {
            // Reset the docker state
            setState {
                copy(
                    // room state specific
                    isShow = false,
                    isCurrentUserMuted = true,
                    hostDisplayName = null,
                    hostAvatarUrl = null,
                    hostUserId = null,
                    isTalking = false,
                    talkingName = null,
                    roomManagerType = RoomManagerType.CREATION,
                    description = null,
                    isSpaceRecording = false
                )
            }
        }

        removedByAdminEventDispatcher.events.subscribeUntilReleased {
            emitEffect(SpaceSheetEffect.Cancel)
        }

        hostEventDispatcher.events.ofType(HostEventDispatcher.HostEvent.Close::class.java).subscribeUntilReleased {
            emitEffect(SpaceSheetEffect.Close)
        }

        guestActionsEventDispatcher.events
            .ofType(RoomGuestActionsEventDispatcher.Action.Retry::class.java)
            .subscribeUntilReleased {
                emitEffect(SpaceSheetEffect.Retry)
            }

        // Only a mute event with isMuted true triggers MuteSpace, and only while the current user
        // is a speaker.
        hostEventDispatcher.events.ofType(HostEventDispatcher.HostEvent.Mute::class.java).subscribeUntilReleased { event ->
            withState { state ->
                if(event.isMuted && state.isCurrentUserSpeaker) {
                    emitEffect(SpaceSheetEffect.MuteSpace(event.userId))
                }
            }
        }

        hostEventDispatcher.events.ofType(HostEventDispatcher.HostEvent.Dismiss::class.java).subscribeUntilReleased {
            emitEffect(SpaceSheetEffect.Dismiss)
        }

        // The cast below holds because the filter passes only CohostInviteReplyReceived actions.
        // No notification is shown if the avatar builder returns null.
        guestActionsEventDispatcher.events.filter { isCohostInviteReply(it) }.subscribeUntilReleased { action ->
            withState {
                val e = action as RoomGuestActionsEventDispatcher.Action.CohostInviteReplyReceived
                UserAvatarBuilder.buildParticipants(
                        avatarUrl = e.avatarUrl,
                        userName = e.username,
                        userId = e.userId,
                        userInfo = userInfo
                )?.let {
                    emitEffect(SpaceSheetEffect.TextWithNotification(
                            if (e.acceptedInvite) {
                                // A null username is replaced with an empty string, so the message
                                // still formats.
                                context.getString(R.string.cohost_invite_accepted, e.username ?: "")
                            } else {
                                context.getString(R.string.cohost_invite_declined, e.username ?: "")
                            },
                            it))
                }
            }
        }

        roomNewSpeakersDispatcher.newSpeakers.subscribeUntilReleased { newSpeakers ->
            setState {
                copy(newSpeakers = newSpeakers)
            }
        }

        // distinctUntilChanged drops repeated consecutive events. A run of Error events therefore
        // emits one Reset until some other event arrives between them.
        playbackManager.playbackEvents.distinctUntilChanged().filter {
            isPlaybackError(it)
        }.subscribeUntilReleased {
            emitEffect(SpaceSheetEffect.Reset)
        }
    }

    /**
     * Each processor reads the current view state with withState, so its choices depend on what
     * the room state subscription last copied in.
     */
    override val intents: MviIntentTransformerBuilder<RoomDockerIntent> by weaver {
        registerProcessor<RoomDockerIntent.Close> {
            roomsScribeReporter.logCloseTapped()
            emitEffect(SpaceSheetEffect.Idle)
        }

        // A creator is asked to confirm ending the space, with the recording flag passed along. A
        // consumer leaves right away, with the same logging as LeaveSpace.
        registerProcessor<RoomDockerIntent.EndSpace> {
            withState { state ->
                if (state.roomManagerType == RoomManagerType.CREATION) {
                    emitEffect(SpaceSheetEffect.ConfirmEndSpace(state.isSpaceRecording))
                } else {
                    roomsScribeReporter.logLeaveTapped()
                    roomStateManager.leaveRoom()
                }
            }
        }

        registerProcessor<RoomDockerIntent.LeaveSpace> {
            roomsScribeReporter.logLeaveTapped()
            roomStateManager.leaveRoom()
        }

        // The new mute value is the inverse of the view state. The logged value is the one read
        // before the toggle, since this state does not change until the room state emits again.
        registerProcessor<RoomDockerIntent.ToggleMute> {
            withState { state ->
                roomStateManager.muteCurrentUser(!state.isCurrentUserMuted)
                roomsScribeReporter.logMuteChanged(state.isCurrentUserMuted)
            }
        }

        // Only TO_SPEAK and TO_COHOST are acted on, and any other invite type does nothing.
        registerProcessor<RoomDockerIntent.SpeakerAction> { intent ->
            withState { state ->
                when {
                    intent.inviteType == InviteType.TO_SPEAK -> {
                        // In a recorded space with speaker requests enabled, the user is sent to
                        // the room by id. This branch is chosen even when the user is already a
                        // speaker.
                        if (state.isSpaceRecording && FeatureFlags.isSpeakerRequestEnabled()) {
                            state.roomId?.let {
                                emitEffect(SpaceSheetEffect.RoomSelected(it))
                            }
                        } else if (!state.isCurrentUserSpeaker) {
                            // With audio permission, the guest type switches for the known room
                            // and nothing happens if roomId is null. Without permission, only
                            // Loading is emitted.
                            if (permissionUtil.hasPermissions(context, *RecordAudioPermission.recordAudioPermissions)) {
                                state.roomId?.let {
                                    roomStateManager.switchGuestType(1, it)
                                }
                            } else {
                                emitEffect(SpaceSheetEffect.Loading)
                            }
                        }
                    }
                    intent.inviteType == InviteType.TO_COHOST -> {
                        roomsScribeReporter.logCohostRequested()
                        // Passes the cached image URL of the current user together with the
                        // recording flag.
                        emitEffect(SpaceSheetEffect.ProfileImage(userCache.currentUserImageUrl, state.isSpaceRecording))
                    }
                }
            }
        }
    }

    /**
     * Used as the filter for the cohost reply stream, which makes the cast in that subscriber
     * hold.
     */
    private fun isCohostInviteReply(action: RoomGuestActionsEventDispatcher.Action) =
            (action is RoomGuestActionsEventDispatcher.Action.CohostInviteReplyReceived)

    /**
     * Only the Error value counts as a playback error, and every other PlaybackErrorEvent is
     * ignored.
     */
    private fun isPlaybackError(event: PlaybackErrorEvent) = event == PlaybackErrorEvent.Error

    companion object
}
