/*
 * Backs a card that shows one clip of an audio space and coordinates its playback with other
 * components over a shared autoplay event bus. Construction registers listeners for autoplay,
 * speaker, playback-started and sheet events, then starts a chained load. The load fetches the
 * clip, then the space with its participants, then optionally the host user, and each step copies
 * new values into the card state. User intents read that state to launch the space, open a profile
 * or toggle mute, and playback commands go out as dispatcher events keyed by the clip id.
 */
package com.twitter.rooms.cards.view.clips

import android.content.Context
import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.util.user.UserIdentifier
import unnamed.AudioSpaceMetadata
import unnamed.AudioSpacesRepository
import unnamed.BroadcastState
import unnamed.BroadcastState3
import unnamed.CardLogger
import unnamed.ClipInfoStrings
import unnamed.ClipLoadState
import unnamed.CompletableAction
import unnamed.EventNamespace
import unnamed.FeatureFlags
import unnamed.LazyLoadingProvider
import unnamed.ModeSelection
import unnamed.MuteIcons
import unnamed.NavigationTarget
import unnamed.NullableOptional
import unnamed.Participants
import unnamed.RelativeTimeFormatter
import unnamed.RoomAutoplayEventDispatcher
import unnamed.RoomFragmentSheetEventDispatcher
import unnamed.RoomSpeakerStateDispatcher
import unnamed.RoomTitleStrings
import unnamed.SpaceClipRepository
import unnamed.SpaceTextFormatter
import unnamed.SpacesClipCardState
import unnamed.SpacesLauncher
import unnamed.UserScopedCache
import unnamed.findLargestId
import unnamed.weaver

/**
 * View model of the Spaces clip card.
 *
 * Loads the clip and the space it belongs to, drives autoplay of the clip through the
 * [RoomAutoplayEventDispatcher] and launches the space when the card is clicked.
 */
internal class SpacesClipCardViewModel(
    private val context: Context,
    private val audioSpacesRepository: AudioSpacesRepository,
    private val spacesCardUtils: SpaceTextFormatter,
    releaseCompletable: CompletableAction,
    private val audioSpaceId: String,
    private val clipId: String?,
    private val uuid: String?,
    private val cardLogger: CardLogger,
    private val userRepository: UserScopedCache,
    private val spacesLauncherLazy: LazyLoadingProvider<SpacesLauncher>,
    private val roomClippingRepository: SpaceClipRepository,
    private val roomAutoplayEventDispatcher: RoomAutoplayEventDispatcher,
    private val roomSpeakerStateDispatcher: RoomSpeakerStateDispatcher,
    roomFragmentSheetEventDispatcher: RoomFragmentSheetEventDispatcher
) : MviViewModel<SpacesClipCardState, ModeSelection, NavigationTarget>(
    releaseCompletable,
    SpacesClipCardState()
) {

    companion object {

        /**
         * Tolerance past the clip end, used by the Tick handler: with durationMs 30000, a position
         * 1000 ms past the end keeps the card playback-ready, while 3000 ms past clears it.
         */
        private const val VM_PLAUSIBILITY_THRESHOLD_MS = 2_500L
    }

    /**
     * Listeners are registered before loadClip starts, so autoplay events for this clip that
     * arrive while loading are already handled.
     */
    init {
        subscribeToAutoplayEvents()
        loadClip()

        // Subscribe to the speaker state changes, to update the state.
        roomSpeakerStateDispatcher.speakerStateEvents.subscribeWithState { event ->
            updateState { state ->
                if (event.audioSpaceId == audioSpaceId && state.isPlaybackReady) {
                    // Speaker details are applied only for events from this card's space and only
                    // once playback is ready, so speakers from other spaces never overwrite the
                    // card.
                    setState {
                        state.copy(
                            speakerName = event.name,
                            speakerSubtitle = event.subtitle,
                            speakerAvatarUrl = event.avatarUrl
                        )
                    }
                }
            }
        }

        // Emits an event when the player playback of this card has started.
        roomAutoplayEventDispatcher
            .events
            .ofType(RoomAutoplayEventDispatcher.Event.Started::class.java)
            .filter { event -> event.uuid == uuid }
            .subscribeWithState {
                // wasLoading marks a start that arrived while the clip was still LOADING.
                // updateCardState later reads isLoading and calls playClip, so that early start is
                // not lost. isLoadComplete set here makes onCardClick launch the clip, rather than
                // a replay, for a recorded space.
                updateState { state ->
                    val wasLoading = state.clipLoadState == ClipLoadState.LOADING
                    if (state.clipLoadState == ClipLoadState.LOADED_CLIP && clipId != null) {
                        playClip()
                    }
                    setState {
                        copy(isLoading = wasLoading, isLoadComplete = true)
                    }
                }
            }

        // Sheet events are ignored until a Progress event has set isBuffering.
        roomFragmentSheetEventDispatcher.events.subscribeWithState { event ->
            updateState { state ->
                if (state.isBuffering) {
                    // When the sheet is shown, a ready card asks for playback to continue through
                    // a PlayState event.
                    if (event is RoomFragmentSheetEventDispatcher.Event.Shown) {
                        if (state.isPlaybackReady && clipId != null) {
                            roomAutoplayEventDispatcher.dispatch(
                                RoomAutoplayEventDispatcher.Event.PlayState(
                                    clipId,
                                    true
                                )
                            )
                        }
                    } else if (event is RoomFragmentSheetEventDispatcher.Event.Dismissed) {
                        // When the sheet is dismissed before playback is ready, the clip is
                        // requested again, but only if the launcher has no current space or its
                        // room is open.
                        if (clipId != null && !state.isPlaybackReady) {
                            if (spacesLauncherLazy.get().currentSpaceId == null ||
                                spacesLauncherLazy.get().isRoomOpen
                            ) {
                                playClip()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps card intents to handlers: a click goes to onCardClick, and the avatar and mute intents
     * act on the current state.
     */
    override val intents by weaver {
        on<ModeSelection.LaunchMediaPlayer> {
            onCardClick()
        }

        on<ModeSelection.OpenAvatarProfile> {
            // Navigation happens only when a playback position has been recorded by a Progress
            // event; otherwise the intent does nothing.
            updateState { state ->
                state.playbackPositionMs?.let { startedAt ->
                    navigateTo(NavigationTarget.OpenProfile(startedAt, state.speakerName))
                }
            }
        }

        on<ModeSelection.ToggleMute> {
            // Mute toggles only on a ready card with a clip. The new flag is sent to the player,
            // and the icon and label are swapped, so a muted card shows the mute icon and offers
            // the unmute action.
            updateState { state ->
                if (state.isPlaybackReady && clipId != null) {
                    val isMute = !state.isMuted
                    roomAutoplayEventDispatcher.dispatch(
                        RoomAutoplayEventDispatcher.Event.Mute(clipId, isMute)
                    )

                    setState {
                        copy(
                            isMuted = isMute,
                            muteIconRes = if (isMute) {
                                MuteIcons.ic_vector_volume_mute_stroke
                            } else {
                                MuteIcons.ic_vector_speaker2_stroke
                            },
                            muteLabelRes = if (isMute) {
                                ClipInfoStrings.spaces_clip_info_unmute
                            } else {
                                ClipInfoStrings.spaces_clip_info_mute
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * All four conditions must hold: the feature flag is on, a clip id exists, some participant's
     * periscopeUserId equals the space's primary admin, and the space has a start time. An empty
     * participant list therefore yields false, and updateCardState shows the error state.
     */
    private fun isSpaceClipAvailable(
        space: AudioSpaceMetadata,
        participants: Participants
    ): Boolean = FeatureFlags.isClipsEnabled() &&
            clipId != null &&
            participants.participants.any { user ->
                user.periscopeUserId == space.primaryAdminUserId
            } && space.startedAt != null

    /**
     * Fails with IllegalStateException when clipId is null, so every caller checks clipId first.
     * The request carries the creator id (null when no creator was found), the participant set or
     * an empty set, the clip start and the state label from current state.
     */
    private fun playClip() = updateState() { state ->
        checkNotNull(clipId) {
            "clipId missing"
        }

        roomAutoplayEventDispatcher.dispatch(
            RoomAutoplayEventDispatcher.Event.LoadRequest(
                audioSpaceId,
                clipId,
                state.creatorParticipant?.periscopeUserId,
                state.participantSet ?: setOf(),
                state.clipStartMs,
                state.stateLabel
            )
        )
    }

    private fun updateCardState(
        space: AudioSpaceMetadata,
        participants: Participants
    ) {
        // Called once the space and participants arrive. It either fills the card or resets it to
        // the error state.
        updateState { state ->
            if (isSpaceClipAvailable(space, participants)) {
                val creatorParticipant = participants.participants.firstOrNull { user ->
                    user.periscopeUserId == space.primaryAdminUserId
                }

                // RUNNING maps to LIVE. Any other state becomes RECORDED when isSpaceEnded returns
                // true, and ENDED otherwise.
                val broadcastState = BroadcastState.safeValueOf(space.state)

                val spacesCardState = when (broadcastState) {
                    BroadcastState.RUNNING -> BroadcastState3.LIVE
                    else -> if (spacesCardUtils.isSpaceEnded(space)) {
                        BroadcastState3.RECORDED
                    } else {
                        BroadcastState3.ENDED
                    }
                }
                // The resolved label is stored and later forwarded by playClip in the load
                // request.
                val stateLabel = context.getString(
                    when (spacesCardState) {
                        BroadcastState3.LIVE -> RoomTitleStrings.spaces_room_title_live
                        BroadcastState3.ENDED -> RoomTitleStrings.spaces_room_title_ended
                        BroadcastState3.RECORDED -> RoomTitleStrings.spaces_room_title_recorded
                    }
                )

                setState {
                    // Duplicate participants by equality collapse into one entry of the set.
                    val participantSet = participants.participants.toSet()
                    // isHost is false when the space has no creator user, and true only when the
                    // creator's id matches the signed-in user.
                    val isHost = space.creatorUser?.let { creator ->
                        creator.userId == UserIdentifier.current.id
                    } ?: false

                    copy(
                        clipLoadState = ClipLoadState.LOADED_CLIP,
                        creatorParticipant = creatorParticipant,
                        title = space.title,
                        participants = participants,
                        participantSet = participantSet,
                        isPlaybackReady = true,
                        broadcastState = spacesCardState,
                        isLoading = false,
                        stateLabel = stateLabel,
                        isHost = isHost,
                        startedAt = space.startedAt,
                        topics = space.topics.toSet()
                    )
                }

                // state is the snapshot taken before the setState above, so a start recorded while
                // loading still triggers playback even though the new state clears isLoading.
                if (state.isLoading) {
                    playClip()
                }
            } else {
                // The fresh default state discards the clip durations stored by loadClip.
                setState {
                    SpacesClipCardState().copy(clipLoadState = ClipLoadState.ERROR)
                }
            }
        }
    }

    /**
     * The click is logged before any state check, so every click is logged even if nothing is
     * launched.
     */
    private fun onCardClick() {
        cardLogger.logEvent("click", "audiospace_card")
        val eventName = cardLogger.createEventName(null, "audiospace_card")

        updateState {
            val broadcastState = it.broadcastState
            if (broadcastState != null && it.clipLoadState == ClipLoadState.LOADED_CLIP) {
                // Only a card with a known broadcast state and LOADED_CLIP launches anything.
                when {
                    // && binds tighter than ||, so this branch matches ENDED, or RECORDED with
                    // isLoadComplete. For example, RECORDED with isLoadComplete false falls
                    // through to the replay branch.
                    broadcastState == BroadcastState3.ENDED ||
                            broadcastState == BroadcastState3.RECORDED && it.isLoadComplete -> {
                        spacesLauncherLazy.get().launchClip(
                            audioSpaceId,
                            it.title,
                            it.topics,
                            it.isLoadComplete,
                            it.isHost,
                            false,
                            broadcastState == BroadcastState3.RECORDED
                        )
                    }
                    // participants is set together with LOADED_CLIP in updateCardState, which the
                    // enclosing check requires.
                    broadcastState == BroadcastState3.RECORDED -> {
                        spacesLauncherLazy.get().launchReplay(
                            audioSpaceId,
                            it.participants!!
                        )
                    }
                    // A live space opens the live room.
                    broadcastState == BroadcastState3.LIVE -> {
                        // Rebuilds a namespace from the parts of the event name created at the
                        // start of the click.
                        val eventNamespace = EventNamespace.create(
                            eventName.page,
                            eventName.section,
                            eventName.element,
                            eventName.action
                        )
                        spacesLauncherLazy.get().launchLive(
                            audioSpaceId,
                            true,
                            eventNamespace
                        )
                    }
                }
            }
        }
    }

    /**
     * Without a clip id the card goes straight to the error state. Otherwise the space is fetched
     * only after the clip succeeds.
     */
    private fun loadClip() {
        if (clipId != null) {
            intoWeaver(roomClippingRepository.getClip(clipId)) {
                // Duration is end minus start, for example 42000 − 12000 = 30000 ms. The same
                // formatted text seeds both the duration and the remaining time until Tick events
                // replace it.
                onSuccess { clip ->
                    val durationMs = clip.endTimecodeMs - clip.startTimecodeMs

                    val durationText = RelativeTimeFormatter.formatPlaybackTime(durationMs)

                    setState {
                        // preload the duration text.
                        copy(
                            remainingTimeText = durationText,
                            durationText = durationText,
                            durationMs = durationMs,
                            clipStartMs = clip.startTimecodeMs,
                            clipEndMs = clip.endTimecodeMs
                        )
                    }

                    // pair.first holds the space metadata and pair.second the participants, and
                    // both feed updateCardState.
                    intoWeaver(audioSpacesRepository.fetchSpaceWithParticipants(audioSpaceId)) {
                        onSuccess { pair ->
                            updateCardState(pair.first, pair.second)
                            // The profile colour lookup runs only when the space has a host with a
                            // user identifier. Its result sets just largestProfileColorId.
                            pair.first.host?.userData?.userIdentifier?.let { userIdentifier ->
                                userRepository.getUser(userIdentifier)
                                    .compose(NullableOptional.unwrapIfPresent())
                                    .subscribeWithState { user ->
                                        setState {
                                            copy(
                                                largestProfileColorId =
                                                user.profileImageColors.findLargestId()
                                            )
                                        }
                                    }
                            }
                        }
                        // A failed space fetch replaces the state already filled with clip timings
                        // by the error state.
                        onError {
                            showError()
                        }
                    }
                }
                onError {
                    showError()
                }
            }
        } else {
            showError()
        }
    }

    /**
     * Shared by every failure path, including a missing clipId. It resets every field to defaults
     * with the ERROR load state.
     */
    private fun showError() {
        setState {
            SpacesClipCardState().copy(clipLoadState = ClipLoadState.ERROR)
        }
    }

    private fun subscribeToAutoplayEvents() {
        // Each event is checked against this card's clipId, so events for other clips on the
        // shared bus are ignored.
        roomAutoplayEventDispatcher.events.subscribeWithState { event ->
            updateState { state ->
                if (event is RoomAutoplayEventDispatcher.Event.PlayState && event.clipId == clipId) {
                    // Every PlayState for this clip also sends a mute request, so playback state
                    // changes leave the player muted.
                    roomAutoplayEventDispatcher.dispatch(
                        RoomAutoplayEventDispatcher.Event.Mute(
                            clipId,
                            true
                        )
                    )

                    setState {
                        SpacesClipCardState.withPlaybackActive(state, event.isPlaying)
                    }
                }

                if (event is RoomAutoplayEventDispatcher.Event.Progress && event.clipId == clipId) {
                    // Progress marks the card as buffering, which enables sheet handling, and
                    // records the position used by profile navigation.
                    setState {
                        copy(isBuffering = true, playbackPositionMs = event.positionMs)
                    }
                }

                if (event is RoomAutoplayEventDispatcher.Event.Tick && event.clipId == clipId) {
                    setState {
                        // Tick positions are converted to clip-relative time. With clipStartMs
                        // 10000, durationMs 30000 and a tick at 25000, the relative position is
                        // 15000, the remaining time is 15000, and the card stays ready because
                        // 15000 − 30000 is below the threshold.
                        val playbackPositionMs = event.positionMs - state.clipStartMs

                        state.copy(
                            // Ready while the position is less than the threshold past the clip end.
                            isPlaybackReady =
                                playbackPositionMs - state.durationMs < VM_PLAUSIBILITY_THRESHOLD_MS,
                            remainingTimeText = RelativeTimeFormatter.formatPlaybackTime(
                                state.durationMs - playbackPositionMs
                            )
                        )
                    }
                }
            }
        }
    }
}
