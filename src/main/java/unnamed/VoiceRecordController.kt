/*
 * Drives a DM compose bar voice recorder: it listens to an OverlayController, counts down a
 * 140-second recording window, turns a finished recording into an audio MediaAttachment3, and then
 * mirrors playback of it. Every change goes through setState to the attached Callback2, from Idle
 * to Recording while polling runs, to Paused or Playing once an attachment exists, and back to
 * Idle through reset. Polling starts in onOpen and stops in onClose or cancelRecording, and a
 * finished recording arrives through onError. Completion of the constructor's CompletableAction
 * tears everything down through release.
 */
package unnamed

import com.twitter.util.user.UserIdentifier
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import io.reactivex.Scheduler

class VoiceRecordController constructor(
    private val audioRecorder: OverlayController,
    releaseCompletable: CompletableAction,
    private val owner: UserIdentifier,
    private val playbackManager: AudioAttachmentManager,
    private val pollingScheduler: Scheduler,
    private val mainScheduler: Scheduler
) : OverlayController.Listener {

    /**
     * Receives each distinct state change and each attachment once it is built or accepted;
     * attachCallback replays the current values to a newly attached receiver.
     */
    interface Callback2 {
        fun onStateChanged(state: RecordingState)

        fun onAttachmentReady(attachment: MediaAttachment3)
    }

    companion object {
        /**
         * Creates an observable that ticks every 300 milliseconds on [scheduler].
         */
        private fun createPollingObservable(scheduler: Scheduler): io.reactivex.Observable<Long> {
            val observable = io.reactivex.Observable.interval(300L, TimeUnit.MILLISECONDS, scheduler)
            return observable
        }
    }

    /**
     * setState compares states with equals, so two data-class states of the same kind and seconds
     * count as no change.
     */
    sealed class RecordingState {
        object Idle : RecordingState()

        /**
         * [RecordingState.Recording], [RecordingState.Paused], and [RecordingState.Playing]
         * carry a time in seconds for recording and playing voice messages.
         */
        data class Recording(val secondsRemaining: Long) : RecordingState()
        data class Paused(val secondsRemaining: Long) : RecordingState()
        data class Playing(val secondsRemaining: Long) : RecordingState()
    }

    /**
     * Read only by reset, where it picks the conversation type logged with send_dm: 1 when true, 0
     * otherwise.
     */
    private var locked: Boolean = false
    /**
     * Holds the countdown subscription, cleared by onClose and cancelRecording, while
     * playbackSubscriptions is cleared only by release.
     */
    private val pollingSubscriptions: CompositeDisposable = CompositeDisposable()
    private val playbackSubscriptions: CompositeDisposable = CompositeDisposable()
    private val scribeComponents = EventNamespace.of("messages", "thread", "dm_compose_bar", "voice")
    private var callback: Callback2? = null
    private var mediaAttachment: MediaAttachment3? = null
    private var mediaPath: String? = null
    private var state: RecordingState = RecordingState.Idle

    /**
     * Null when there is no attachment, when media slot 3 is empty, or when its file is not an
     * AudioFile.
     */
    private val audioFile: AudioFile?
        get() = (mediaAttachment?.getMedia(3)?.mediaFile) as? AudioFile

    init {
        audioRecorder.setListener(this)

        // release runs once the passed completable completes, so that completable bounds this
        // controller's lifetime.
        releaseCompletable.onCompleteRun { this.release() }
    }

    private object NoOpScribe : (ClientEventLog) -> ClientEventLog {
        override fun invoke(p1: ClientEventLog): ClientEventLog {
            return p1
        }
    }

    /**
     * Builds a ClientEventLog for owner, named from the voice namespace plus action, lets
     * scribeAction add fields, then logs it; NoOpScribe passes the builder through unchanged.
     */
    private fun scribe(action: String, scribeAction: (ClientEventLog) -> ClientEventLog = NoOpScribe) {
        val builder = ClientEventLog(owner).setEventName(EventName.of(scribeComponents, action))
        Analytics.log(scribeAction(builder as ClientEventLog) as MetricEvent)
    }

    /**
     * Equal states are dropped, so ticks truncating to the same second (139700 ms and 139400 ms
     * both give 139) reach the callback once.
     */
    private fun setState(value: RecordingState) {
        if (state != value) {
            state = value
            callback?.onStateChanged(value)
        }
    }

    /**
     * Ticks every 300 ms on pollingScheduler, maps each tick to whole seconds left, delivers on
     * mainScheduler, and completes after emitting the first 0, which makes onPollingComplete call
     * stopRecording.
     */
    private fun startPolling(): Disposable {
        return createPollingObservable(pollingScheduler)
            .map(this::toRemainingSeconds)
            .takeUntil(this::isTimeUp)
            .observeOn(mainScheduler)
            .subscribe(
                this::onPollTick,
                this::onPollingError,
                this::onPollingComplete
            )
    }

    private fun onPollingError(e: Throwable) {

    }

    private fun onPollingComplete() {
        stopRecording()
    }

    /**
     * Subtracts 300 ms per tick from a 140000 ms window and truncates: tick 0 gives 140, tick 10
     * gives 137000 ms or 137, tick 466 gives 200 ms or 0.
     */
    private fun toRemainingSeconds(tick: Long): Long {
        val recordMs = TimeUnit.MINUTES.toMillis(2L) + TimeUnit.SECONDS.toMillis(20L)
        return TimeUnit.MILLISECONDS.toSeconds(
            recordMs - tick * 300L
        )
    }

    /**
     * Receives the seconds value from toRemainingSeconds, so it turns true on the first tick whose
     * truncated remainder is 0.
     */
    private fun isTimeUp(msRemaining: Long): Boolean {
        return msRemaining <= 0L
    }

    private fun onPollTick(secondsRemaining: Long) {
        setState(
            RecordingState.Recording(secondsRemaining = secondsRemaining)
        )
    }

    // Recordings shorter than one second are discarded.
    private fun runIfTimeLeft(remainingMs: Long, action: () -> Unit) {
        // The short path goes through cancelRecording without deleting, which stops polling and
        // resets to Idle instead of running action.
        if (remainingMs < 1000L) {
            cancelRecording(shouldDiscard = false)
        } else {
            action()
        }
    }

    /**
     * Takes the EditableAudio in bundle slot 3, stores its URI as mediaPath for play, pause and
     * reset, shows Paused with the full duration in seconds, then follows playback of that file on
     * the main thread.
     */
    private fun prepareAttachment(attachment: MediaAttachment3) {
        val editableAudio = attachment.bundle[3] as EditableAudio
        val durationS = editableAudio.duration.toSeconds()
        mediaPath = editableAudio.mediaFile.uri.toString()
        setState(RecordingState.Paused(durationS))
        playbackSubscriptions.add(
            playbackManager.observeAudioFile(editableAudio.mediaFile as AudioFile)
                .observeOn(Schedulers2.main())
                .subscribe(
                    this::onPlaybackState
                )
        )
    }

    private fun onPlaybackState(af: PlaybackState) {
        setState(
            when (af) {
                is PlaybackState.Playing -> {
                    scribe("play")
                    RecordingState.Playing(af.secondsRemaining)
                }
                is PlaybackState.Paused -> {
                    // Only focused pauses are logged, but every pause still updates the state.
                    if (af.isFocused) scribe("pause")
                    RecordingState.Paused(af.secondsRemaining)
                }
            }
        )
    }

    /**
     * Wraps the recorded file in an EditableAudio tagged with the DM composer source and exposes
     * it as an AUDIO DraftAttachment with the same URI.
     */
    private fun createAudioAttachment(
        audioFile: AudioFile,
        durationMs: Int,
        hasVideo: Boolean
    ): DraftAttachment {
        val uri = audioFile.uri
        val dmSource = MediaSource3.DM_COMPOSER
        val editableAudio = EditableAudio(
            0,
            durationMs,
            hasVideo,
            audioFile,
            uri,
            dmSource
        )

        return DraftAttachment(
            editableAudio.uri,
            editableAudio.contentUri,
            FileType.AUDIO,
            dmSource,
            editableAudio
        )
    }

    /**
     * Cancels without deleting the file, hides the overlay and stops following playback.
     */
    private fun release() {
        cancelRecording(shouldDiscard = false)
        audioRecorder.setVisible(false)
        playbackSubscriptions.clear()
    }

    fun getState(): RecordingState {
        return state
    }

    /**
     * Does nothing until prepareAttachment has set mediaPath.
     */
    fun play() {
        mediaPath?.also { playbackManager.pauseAttachment(it, true) }
    }

    fun pause() {
        mediaPath?.also { playbackManager.playAttachment(it, -1L, true) }
    }

    fun attachCallback(callback: Callback2) {
        this.callback = callback
        callback.onStateChanged(state)
        // Replaying here lets a callback attached late still see an attachment built earlier.
        mediaAttachment?.also(callback::onAttachmentReady)
    }

    fun setLocked(value: Boolean) {
        locked = value
    }

    fun startRecording() {
        audioRecorder.hide()
        // The countdown itself begins in onOpen; here the state starts at the full 140 seconds.
        setState(
            RecordingState.Recording(secondsRemaining = TimeUnit.MINUTES.toSeconds(2L) + 20L)
        )
        scribe("record")
    }

    fun stopRecording() {
        // Also reached when the countdown completes, through onPollingComplete.
        audioRecorder.show()
    }

    override fun onOpen() {
        pollingSubscriptions.add(startPolling())
    }

    override fun onClose() {
        // Stopping the countdown first keeps a late tick from overwriting the paused state set
        // below.
        pollingSubscriptions.clear()
        (state as? RecordingState.Recording)?.also { record ->
            val minuteSeconds = TimeUnit.MINUTES.toSeconds(2)
            val maxSeconds = minuteSeconds + TimeUnit.SECONDS.toSeconds(20L)
            // Recorded time is whole seconds: 137 remaining gives 3, so 3000 ms passes and the
            // state becomes Paused(3); 140 remaining gives 0 ms and the recording is cancelled to
            // Idle.
            val recordedSeconds = maxSeconds - record.secondsRemaining
            runIfTimeLeft(TimeUnit.SECONDS.toMillis(recordedSeconds)) {
                setState(
                    RecordingState.Paused(secondsRemaining = recordedSeconds)
                )
            }
        }
    }

    override fun onSelect(audioConfig: AudioConfig) {}

    override fun onError(audioRecordingData: AudioRecordingData) {
        // The !! throws if create returns null; a duration of at least 1000 ms, such as 4500 ms,
        // becomes an attachment that is reported, logged as stop with its duration and prepared
        // for playback.
        val audioFile = AudioFile.create(
            audioRecordingData.file,
            audioRecordingData, Size3.ZERO
        )!!
        val unitToMillis = audioRecordingData.timeUnit.toMillis(audioRecordingData.duration)
        runIfTimeLeft(unitToMillis) {
            val audioAttachment = createAudioAttachment(audioFile, unitToMillis.toInt(), false)
            val attachment = MediaAttachment3(audioAttachment);
            callback?.onAttachmentReady(attachment)
            mediaAttachment = attachment
            scribe("stop") { it.setDurationMs(unitToMillis) as ClientEventLog }
            prepareAttachment(mediaAttachment!!)
        }
    }

    fun attachMedia(mediaAttachment: MediaAttachment3) {
        // Only an AUDIO attachment is taken, and only while none is held, so a second one is
        // ignored until reset clears the field.
        if (mediaAttachment.type == FileType.AUDIO && this.mediaAttachment == null) {
            this.mediaAttachment = mediaAttachment
            callback?.onAttachmentReady(mediaAttachment)
            prepareAttachment(mediaAttachment)
        }
    }

    fun reset(sendDm: Boolean) {
        mediaPath?.also(playbackManager::removeAttachment)

        if (sendDm) {
            // audioFile reads mediaAttachment, so this logging must run before the field is
            // cleared below.
            audioFile?.also { file ->
                scribe("send_dm") {
                    it.setDurationMs(file.getAudioRecordingData().getDurationMs())
                    it.setDMConversationType(
                        if (locked) {
                            1
                        } else {
                            0
                        }
                    )
                }
            }
        }

        mediaAttachment = null
        mediaPath = null
        setState(RecordingState.Idle)
    }

    fun cancelRecording(shouldDiscard: Boolean) {
        pollingSubscriptions.clear()
        // Discarding deletes the attachment's file and logs cancel; either way reset(false) clears
        // the attachment without logging send_dm.
        if (shouldDiscard) {
            mediaAttachment?.getMedia(3)?.mediaFile?.file?.delete()
            scribe("cancel")
        }

        reset(false)
    }
}
