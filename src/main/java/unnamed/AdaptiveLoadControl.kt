/*
 * Wraps another load control, forwarding most calls unchanged but overriding e and i. While
 * isLimited is set, i stops loading once the buffered duration reaches a cap of 3 s, or 6 s for
 * lex video. Dispatcher commands handled by PlaybackEventSubscriber turn that limit on and off.
 * With the adaptive flag set, e can end a rebuffer early and then raise its threshold, and it
 * dispatches stall and ready events. RebufferThresholdEvent resets that threshold through
 * MediaEventSubscriber.
 */
package unnamed

import android.os.Handler
import com.google.android.exoplayer2.v0
import java.util.concurrent.TimeUnit

/**
 * A custom [p1n] that limits how much data is buffered when video playback is paused.
 *
 * Delegates to a wrapped [p1n], optionally lets playback start early while rebuffering, and
 * registers subscribers which set the buffer limit upon dispatched pause and play commands.
 */
class AdaptiveLoadControl(
    private val wrappedLoadControl: p1n,
    private val media: AVMedia,
    private val dispatcher: EventDispatcher,
    bufferForPlaybackMs: Long,
    private val useAdaptiveBufferForPlaybackAfterRebuffer: Boolean,
    isLexVideo: Boolean,
    @Volatile private var isLimited: Boolean,
    private val ignoreTargetLiveOffset: Boolean
) : p1n {

    /**
     * Builds the wrapped load control from the builder's four buffer values. Media and dispatcher
     * are unwrapped with !!, so build() throws NullPointerException if either was not set.
     */
    private constructor(builder: Builder) : this(
        ird.a().b(
            builder.minBufferMs,
            builder.maxBufferMs,
            builder.bufferForPlaybackMs,
            builder.bufferForPlaybackAfterRebuffer
        ).a(),
        builder.media!!,
        builder.dispatcher!!,
        builder.bufferForPlaybackMs.toLong(),
        builder.useAdaptiveBuffer,
        builder.lexVideo,
        builder.limited,
        builder.ignoreTargetLiveOffset
    )

    private val eventSubscriber = PlaybackEventSubscriber(dispatcher.internalHandler, this)
    private val mediaSubscriber = MediaEventSubscriber(media, this)

    /**
     * The cap applied while limited is 6_000_000 µs for lex video and 3_000_000 µs otherwise.
     */
    private val liveOffsetUs = if (isLexVideo) SIX_SECONDS_US else THREE_SECONDS_US
    private val bufferForPlaybackUs = TimeUnit.MILLISECONDS.toMicros(bufferForPlaybackMs)

    /**
     * Starts at bufferForPlaybackUs, which is 1_000_000 µs with the builder default of 1000 ms. It
     * grows by one second per early rebuffer exit in e, or is replaced by setRebufferThresholdMs.
     */
    private var rebufferThresholdUs = bufferForPlaybackUs
    /**
     * Set whenever the wrapped control returns true and cleared after an OwnedItemEvent, so that
     * event is sent once per stall.
     */
    private var hasPlayed = false

    /**
     * Must stay after the subscriber properties, because Kotlin runs initializers in textual order
     * and the observers would otherwise still be null here.
     */
    init {
        dispatcher.addObserver(eventSubscriber)
        dispatcher.addMediaObserver(mediaSubscriber)
    }

    override fun a() = wrappedLoadControl.a()

    override fun b() = wrappedLoadControl.b()

    override fun c() = wrappedLoadControl.c()

    override fun d() = wrappedLoadControl.d()

    /**
     * Asks the wrapped control first. During rebuffering it may override a false, and it
     * dispatches events carrying the value returned by zl70.Y for the buffered duration and speed.
     */
    override fun e(bufferedDurationUs: Long, playbackSpeed: Float, rebuffering: Boolean, targetLiveOffsetUs: Long): Boolean {
        val spedUpBufferedDuration = zl70.Y(bufferedDurationUs, playbackSpeed)

        // Passes an unset offset when the target live offset is ignored.
        val ignoredOffset = when (ignoreTargetLiveOffset) {
            true -> -9223372036854775807L
            else -> targetLiveOffsetUs
        }

        val shouldContinueLoading = wrappedLoadControl.e(bufferedDurationUs, playbackSpeed, rebuffering, ignoredOffset)

        // Example: with threshold 1_000_000, scaled duration 1_200_000, rebuffering and a false
        // from the wrapped control, this returns true and lifts the threshold to 2_000_000. The
        // early return skips the event and hasPlayed updates below.
        if (rebuffering && useAdaptiveBufferForPlaybackAfterRebuffer && !shouldContinueLoading && spedUpBufferedDuration >= rebufferThresholdUs) {
            rebufferThresholdUs += ONE_SECOND_US
            return true
        }

        if (!shouldContinueLoading && rebuffering && hasPlayed) {
            dispatcher.dispatchEvent(OwnedItemEvent(media, spedUpBufferedDuration))
            hasPlayed = false
        }

        if (shouldContinueLoading) {
            hasPlayed = true
            if (rebuffering) {
                dispatcher.dispatchEvent(BufferReadyEvent(media, spedUpBufferedDuration))
            }
        }

        return shouldContinueLoading
    }

    override fun f() = wrappedLoadControl.f()

    override fun g() = wrappedLoadControl.g()

    override fun h(renderers: Array<v0>, trackGroups: g240, trackSelections: Array<oxf>) =
        wrappedLoadControl.h(renderers, trackGroups, trackSelections)

    override fun i(playbackPositionUs: Long, bufferedDurationUs: Long, playbackSpeed: Float): Boolean {
        return when {
            isLimited && bufferedDurationUs >= liveOffsetUs -> false
            else -> wrappedLoadControl.i(playbackPositionUs, bufferedDurationUs, playbackSpeed)
        }
    }

    /**
     * Clamps to at least bufferForPlaybackUs. With the default 1000 ms, 500 ms keeps 1_000_000 µs
     * and 2500 ms sets 2_500_000 µs; either way, any growth made in e is discarded.
     */
    fun setRebufferThresholdMs(rebufferThresholdMs: Long) {
        val rebufferThresholdMicros = TimeUnit.MILLISECONDS.toMicros(rebufferThresholdMs)
        this.rebufferThresholdUs = Math.max(bufferForPlaybackUs, rebufferThresholdMicros)
    }

    /**
     * Persistent subscriber on the dispatcher's handler. Play clears the limit, a soft pause sets
     * it, and stop unregisters this subscriber and sets it.
     */
    private class PlaybackEventSubscriber(handler: Handler, private val loadControl: AdaptiveLoadControl) : HandlerEventSubscriber(handler) {

        override fun isPersistent() = true

        override fun registerHandlers() {
            registerHandler(PlayCommand::class.java, { _, _ -> loadControl.disableLimit() }, 2)
            registerHandler(PauseCommand::class.java, { pauseCommand, _ -> onPauseCommand(pauseCommand) }, 2)
            registerHandler(StopCommand::class.java, { _, _ -> loadControl.unregisterAndEnableLimit() }, 2)
        }

        private fun onPauseCommand(pauseCommand: PauseCommand) {
            // Pause modes other than SOFT leave the limit as it is.
            if (pauseCommand.mode == PlaybackCommands.PlaybackMode.SOFT) {
                loadControl.enableLimit()
            }
        }
    }

    private class MediaEventSubscriber(media: AVMedia, private val loadControl: AdaptiveLoadControl) : MediaScopedSubscriber(media) {

        override fun registerHandlers() {
            registerMediaHandler(RebufferThresholdEvent::class.java, { event, _ -> applyBufferSetting(event) })
        }

        private fun applyBufferSetting(event: RebufferThresholdEvent) = loadControl.setRebufferThresholdMs(event.thresholdMs)
    }

    private fun enableLimit() { isLimited = true }

    /**
     * Unregisters the event subscriber from the dispatcher and enables the buffer limit.
     */
    private fun unregisterAndEnableLimit() {
        // Once this subscriber is removed, later play commands no longer clear the limit, so it
        // stays on.
        dispatcher.removeObserver(eventSubscriber)
        enableLimit()
    }

    private fun disableLimit() { isLimited = false }

    /**
     * Defaults are 6500/8500 ms min/max buffer, 1000 ms for playback, 5000 ms after rebuffer, and
     * limited on. bufferForPlaybackMs, bufferForPlaybackAfterRebuffer and limited keep these
     * values because the builder has no setter for them.
     */
    class Builder {
        var minBufferMs: Int = 6500
            private set
        var maxBufferMs: Int = 8500
            private set
        var bufferForPlaybackMs: Int = 1000
            private set
        var bufferForPlaybackAfterRebuffer: Int = 5000
            private set
        var useAdaptiveBuffer: Boolean = false
            private set
        var lexVideo: Boolean = false
            private set
        var ignoreTargetLiveOffset: Boolean = false
            private set
        var limited: Boolean = true
            private set
        var media: AVMedia? = null
            private set
        var dispatcher: EventDispatcher? = null
            private set

        fun setMinBufferMs(minBufferMs: Int): Builder = apply {
            this.minBufferMs = minBufferMs
        }
        fun setMaxBufferMs(maxBufferMs: Int): Builder = apply {
            this.maxBufferMs = maxBufferMs
        }
        fun setUseAdaptiveBuffer(enabled: Boolean): Builder = apply {
            this.useAdaptiveBuffer = enabled
        }
        fun setIgnoreTargetLiveOffset(ignoreTargetLiveOffset: Boolean): Builder = apply {
            this.ignoreTargetLiveOffset = ignoreTargetLiveOffset
        }
        fun setLexVideo(isLexVideo: Boolean): Builder = apply {
            this.lexVideo = isLexVideo
        }
        fun setMedia(media: AVMedia): Builder = apply {
            this.media = media
        }
        fun setDispatcher(dispatcher: EventDispatcher): Builder = apply {
            this.dispatcher = dispatcher
        }

        /**
         * Build the load control. A [Builder.media] and an [EventDispatcher] MUST be set before calling.
         */
        fun build(): AdaptiveLoadControl {
            return AdaptiveLoadControl(this)
        }
    }

    companion object {
        private val ONE_SECOND_US = TimeUnit.SECONDS.toMicros(1)
        private val SIX_SECONDS_US = TimeUnit.SECONDS.toMicros(6)
        private val THREE_SECONDS_US = TimeUnit.SECONDS.toMicros(3)
    }

}
