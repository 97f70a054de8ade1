/*
 * Keeps one BehaviorSubject of AudioAttachment per audio file or media entity, keyed by URI or
 * media id, and drives playback through AVPlaybackManager. observeAudioFile and observeMediaEntity
 * attach a player on first use, seed a Paused state at full duration and return a deduplicated
 * state stream. Player events then push Playing or Paused states into that subject. playAttachment
 * tracks a single current id and resets the previous attachment before starting a new one, while
 * removeAttachment and the release completable detach players and drop entries. Every state change
 * goes through emitState, which requires the id to still be in the map.
 */
package unnamed

import android.content.Context
import com.twitter.util.user.UserIdentifier
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import unnamed.PlaybackState.Paused
import unnamed.PlaybackState.Playing
import java.util.concurrent.TimeUnit
import kotlin.math.ceil

/**
 * Manages playback of multiple audio attachments, each of which is either playing or paused.
 */
class AudioAttachmentManager(
    private val appContext: Context,
    private val owner: UserIdentifier,
    private val avPlaybackManager: AVPlaybackManager,
    releaseCompletable: CompletableAction
) {
    /**
     * Namespace under which the play, pause and complete analytics events are named.
     */
    private val scribeLogSection = EventNamespace.create("messages", "thread", "message", "voice")
    /**
     * One subject per attachment id; each subject holds the latest AudioAttachment, and emitState
     * copies that value with a new state to publish a change.
     */
    private val attachments = mutableMapOf<String, BehaviorSubject<AudioAttachment>>()
    /**
     * Id of the attachment last started by playAttachment; cleared when it ends, fails or is
     * removed, and compared against to tell a replay from a new selection.
     */
    private var currentId: String? = null

    init {
        // When the release completable completes, every player is reset and detached and the map
        // is emptied.
        releaseCompletable.onCompleteRun { releaseAll() }
    }

    private fun logPlayEvent(seekPosition: Long) {
        // seekPosition arrives in seconds and is logged in milliseconds, so 3 becomes 3000.
        ClientEventLog(owner)
            .setEventName(EventName.fromNamespace(scribeLogSection, "play"))
            .setPlaybackPositionMillis(TimeUnit.SECONDS.toMillis(seekPosition))
            .let(Analytics::log)
    }

    private fun logPauseEvent() {
        Analytics.log(ClientEventLog(owner).setEventName(EventName.fromNamespace(scribeLogSection, "pause")))
    }

    private fun logComplete() {
        Analytics.log(ClientEventLog(owner).setEventName(EventName.fromNamespace(scribeLogSection, "complete")))
    }

    private fun emitAttachment(attachment: AudioAttachment) {
        attachments[attachment.id]?.onNext(attachment)
    }

    private fun emitState(id: String, state: PlaybackState) {
        // Throws when the id is no longer in the map, so callers must reach this only for
        // registered attachments.
        val attachment = attachments[id]?.value
            ?: throw IllegalArgumentException("No attachment with id $id")
        emitAttachment(attachment.copy(state = state))
    }

    private fun releaseAll() {
        // stopAttachment only emits and resets the player without adding or removing entries, and
        // the map is cleared only after the loop.
        for ((id, subject) in attachments) {
            val av = subject.value?.avPlayerAttachment
            stopAttachment(id)
            if (av != null) {
                avPlaybackManager.detach(av)
            }
        }
        attachments.clear()
    }

    private fun attachDataSource(dataSource: TopicsEntity, eventLocation: EventLocationAttachment): SurfaceController {
        val id = dataSource.id
        val attachConfig =
            AttachConfig.Builder()
                .withContext(appContext)
                .withEventLocation(eventLocation)
                .withDataSource(dataSource)
                .withPlayerConfig(PlayerConfigs.AUDIO)
                .withAutoPlay(false)
                .withAudioOnly(true)
                .build()
        val av = avPlaybackManager.attach(attachConfig)
        // isPlaying is shared by the progress listener and the event handlers of this one
        // attachment; progress is published only while it is true, and it starts from the player's
        // isStalled value.
        var isPlaying = av.isStalled
        val progressListener = PlaybackEventListener.ProgressListener { progress ->
            if (isPlaying) {
                emitState(id, Playing(progress = MediaProgressUtils.toSeconds(progress)))
            }
        }
        // Each handler is bound to the id of this attachment captured above.
        av.eventBus.addListener(object : PlaybackEventListener(progressListener) {
            override fun registerEventHandlers() {
                super.registerEventHandlers()
                addHandler(PlaybackStartedEvent::class.java) { event, _ -> onPlayStarted(id, event) }
                addHandler(PlaybackPausedEvent::class.java) { event, _ -> onPlayPaused(id, event) }
                addHandler(PlaybackCompletedEvent::class.java) { event, _ -> onPlayEnded(id, event) }
                addHandler(PlaybackErrorEvent::class.java) { event, _ -> onPlayFailed(id, event) }
            }

            // Answers from the map, so it becomes false once the id is removed or released.
            override fun hasAttachment(event: ViewBase) = attachments.contains(id)

            private fun onPlayStarted(id: String, event: PlaybackStartedEvent) {
                isPlaying = true
                val progress = MediaProgressUtils.toSeconds(event.progress)
                emitState(id, Playing(progress = progress))
            }

            private fun onPlayPaused(id: String, event: PlaybackPausedEvent) {
                isPlaying = false
                val progress = MediaProgressUtils.toSeconds(event.progress)
                // A pause of the current attachment is marked as replaying, because playing the
                // same id again counts as a replay and logs no play event.
                val isReplaying = (currentId == id)
                emitState(id, Paused(progress = progress, isReplaying = isReplaying))
            }

            private fun onPlayEnded(id: String, event: PlaybackCompletedEvent) {
                isPlaying = false
                // Clearing currentId makes the next playAttachment on this id count as a new
                // selection, which logs a play event again.
                currentId = null
                // The map lookup guards against a late event for a removed id, which would
                // otherwise throw in emitState.
                attachments[id]?.value?.apply {
                    val maxProgress = totalDuration
                    // Progress is set to totalDuration, matching the idle state seeded when the
                    // attachment was created.
                    emitState(id, Paused(progress = maxProgress, isReplaying = false))
                    // Playables whose type is 12 finish without a complete event.
                    if (event.playable.type != 12) {
                        logComplete()
                    }
                }
            }

            private fun onPlayFailed(id: String, event: PlaybackErrorEvent) {
                isPlaying = false
                currentId = null
                attachments[id]?.value?.apply {
                    val maxProgress = totalDuration
                    emitState(id, Paused(progress = maxProgress, isReplaying = false))
                    // Unlike a normal end, a failure also resets the player to the start through
                    // stopAttachment; its repeated equal Paused state is dropped by
                    // distinctUntilChanged in getStateStream.
                    stopAttachment(id)
                    if (event.playable.type != 12) {
                        logComplete()
                    }
                }
            }
        })
        // The player is bound to a media view with the voice config before it is returned and
        // stored as the attachment's player.
        MediaViewFactory().bind(appContext, av, DmVoiceConfig)
        return av
    }

    private fun AudioFile.toDataSource(): TopicsEntity =
        MediaFileItem(
            audioFile = this,
            contextOwnerId = owner.id
        )

    private fun ActionEntity.toMediaDataSource(): TopicsEntity =
        MediaEntityDataSource.Builder()
            .setMediaEntity(this)
            .build()
            as TopicsEntity

    /**
     * The !! requires the subject to be stored first; distinctUntilChanged drops consecutive equal
     * states, such as the second Paused emitted on failure.
     */
    private fun getStateStream(id: String): Observable<PlaybackState> =
        attachments[id]!!
            .map(AudioAttachment::state)
            .distinctUntilChanged()

    fun observeAudioFile(audioFile: AudioFile): Observable<PlaybackState> {
        // The URI string is the map key, so observing the same file again reuses the existing
        // player and subject.
        val id = audioFile.uri.toString()
        if (!attachments.containsKey(id)) {
            val dataSource = audioFile.toDataSource()
            val avPlayerAttachment = attachDataSource(
                dataSource = dataSource,
                eventLocation = DmComposeBarScribeItem(ScribeAssociation2())
            )
            // The initial state shows the full duration as progress, the same value stopAttachment
            // emits.
            val audioDuration = audioFile.duration.seconds
            val initialState = Paused(progress = audioDuration, isReplaying = false)
            attachments[id] =
                BehaviorSubject.createDefault(
                    AudioAttachment(
                        id = id,
                        avPlayerAttachment = avPlayerAttachment,
                        totalDuration = audioDuration,
                        state = initialState
                    )
                )
        }
        return getStateStream(id)
    }

    fun observeMediaEntity(mediaEntity: ActionEntity): Observable<PlaybackState> {
        // Keyed by media id, so repeated calls for the same entity share one player.
        val id = mediaEntity.mediaId.toString()
        if (!attachments.containsKey(id)) {
            val dataSource = mediaEntity.toMediaDataSource()
            val avPlayerAttachment = attachDataSource(
                dataSource = dataSource,
                eventLocation = MessageScribeComponent(ScribeAssociation2())
            )
            // Missing metadata gives 0, and fractional seconds round up, so 4.2 becomes 5.
            val audioDuration = ceil(mediaEntity.metadata?.durationSeconds ?: 0f).toLong()
            val initialState = Paused(progress = audioDuration, isReplaying = false)
            attachments[id] =
                BehaviorSubject.createDefault(
                    AudioAttachment(
                        id = id,
                        avPlayerAttachment = avPlayerAttachment,
                        totalDuration = audioDuration,
                        state = initialState
                    )
                )
        }
        return getStateStream(id)
    }

    fun removeAttachment(id: String) {
        // Clearing currentId means that if the same id is observed and played again, it counts as
        // a new selection.
        if (id == currentId) {
            currentId = null
        }
        val attachment = attachments[id]?.value
        if (attachment != null) {
            avPlaybackManager.detach(attachment.avPlayerAttachment)
        }
        // Completing the subject ends every stream returned by getStateStream for this id; for an
        // unknown id each step here does nothing.
        attachments[id]?.onComplete()
        attachments.remove(id)
    }

    /**
     * @param logScribe pass true to skip logging the pause event
     */
    fun pauseAttachment(id: String, logScribe: Boolean = false) {
        if (!logScribe) {
            logPauseEvent()
        }
        // Only the player is stopped: no state is emitted here and currentId is left unchanged, so
        // playing this id again is a replay.
        attachments[id]?.value?.apply {
            avPlayerAttachment?.stop()
        }
    }

    /**
     * Method to play the audio attachment
     *
     * @param id Attachment Id
     * @param seekPosition Position in seconds, logged with the play event
     * @param isPreview When true, no play event is logged
     */
    fun playAttachment(id: String, seekPosition: Long, isPreview: Boolean = false) {
        // The same id as the current one means resuming; a different id becomes current, and the
        // previous one is first reset to its idle Paused state.
        val isReplay = (currentId == id)
        if (!isReplay) {
            val previousId = currentId
            currentId = id
            if (previousId != null) {
                stopAttachment(previousId)
            }
        }
        attachments[id]?.value?.apply {
            avPlayerAttachment?.let { av ->
                if (!isPreview) {
                    if (!isReplay) {
                        logPlayEvent(seekPosition)
                    }
                }
                av.prepare()
                av.unmute()
                // setControlRequired receives true for a newly selected attachment and false for a
                // replay.
                av.setControlRequired(!isReplay)
            }
        }
    }

    /**
     * Resets one attachment by publishing Paused at full duration and seeking the player back to
     * 0, stopping it only when isStalled is true; unknown ids are ignored.
     */
    private fun stopAttachment(id: String) {
        attachments[id]?.value?.apply {
            emitState(id, Paused(progress = totalDuration, isReplaying = false))
            avPlayerAttachment.apply {
                prepare()
                seekTo(0)
                if (isStalled) {
                    stop()
                }
            }
        }
    }
}
