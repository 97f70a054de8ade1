/*
 * Tracks per-clip playback positions for autoplaying clips and creates playback attachments that
 * resume from them. ClipAdded events seed a small cache of clip states. attach builds a data
 * source at the cached position and records the result as the current attachment. Handlers from
 * createClipSubscriptions keep the cache updated, report starts and progress through the
 * dispatcher, and seek back to the clip start on end or overrun. A release empties the cache and
 * drops the current attachment.
 */
package unnamed

import android.content.Context
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action

class AutoplayAttachmentController(
    private val autoplayEventDispatcher: RoomAutoplayEventDispatcher,
    private val avPlaybackManagerLazy: LazyLoadingProvider<AvPlaybackManager>,
    releaseCompletable: CompletableAction,
) {

    /**
     * Set together by attach and cleared together by reset; toggle events act only when their clip
     * id matches this one.
     */
    private var currentClipId: String? = null
    private var attachment: SurfaceController? = null

    // Playback state of the most recently seen clips, keyed by clip id
    private val clipStates = ClipStateCache()

    companion object {
        private const val MAX_CACHE_SIZE = 10
    }

    private class EmptyPlaybackListener : ActionDispatcher.Handler2

    /**
     * Insertion-ordered, so adding an eleventh clip evicts the earliest-added one; overwriting an
     * existing key in setClipPosition does not refresh its place.
     */
    private class ClipStateCache : LinkedHashMap<String, ClipState>() {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, ClipState>): Boolean {
            return size > MAX_CACHE_SIZE
        }
    }

    /**
     * lastPlaybackPositionMs starts at startTimeCodeMs when a clip is first added.
     */
    data class ClipState(val startTimeCodeMs: Long, val endTimeCodeMs: Long, val lastPlaybackPositionMs: Long)

    private class ClipPlaybackConfig : MediaSourceConfig(2) {
        override fun isEnabled(): Boolean {
            return true
        }
    }

    private class ReleaseRunnable(private val disposables: CompositeDisposable) : Action {
        override fun run() {
            disposables.dispose()
        }
    }

    init {
        val autoplayEvents = autoplayEventDispatcher.events()
        val disposables = CompositeDisposable()

        // Disposes the event subscription once the release completable completes.
        releaseCompletable
            .completable()
            .subscribe(ReleaseRunnable(disposables))

        disposables.add(autoplayEvents.subscribe { event ->
            if (event is RoomAutoplayEventDispatcher.Event.PlaybackToggled) {
                val currentAttachment = attachment
                if (currentAttachment != null && currentClipId == event.clipId) {
                    if (event.enabled) {
                        currentAttachment.enablePlayback()
                    } else {
                        currentAttachment.unmute()
                    }
                }
            }

            if (event is RoomAutoplayEventDispatcher.Event.ClipAdded) {
                // A repeated ClipAdded for a known clip keeps its saved position instead of
                // restarting it.
                if (!clipStates.containsKey(event.clipId)) {
                    clipStates[event.clipId] = ClipState(
                        startTimeCodeMs = event.startTimeCodeMs,
                        endTimeCodeMs = event.endTimeCodeMs,
                        lastPlaybackPositionMs = event.startTimeCodeMs
                    )
                }
            }
        })

        releaseCompletable.onRelease { clearOnRelease() }
    }

    /**
     * Runs on release: drops every saved position as well as the current attachment.
     */
    private fun clearOnRelease() {
        clipStates.clear()
        reset()
    }

    /**
     * Throws for a clip that was never added or has been evicted, so attach, createDataSource and
     * play requests need a prior ClipAdded.
     */
    private fun getPlaybackPosition(clipId: String): Long =
        clipStates[clipId]?.lastPlaybackPositionMs ?: throw IllegalArgumentException("No attachment with id $clipId")

    private fun setClipPosition(clipId: String, positionMs: Long) {
        // Position updates for unknown or evicted clips are dropped rather than recreating state.
        val state = clipStates[clipId] ?: return
        clipStates[clipId] = state.copy(lastPlaybackPositionMs = positionMs)
    }

    /**
     * Builds two handlers bound to clipId and registers both on the given attachment's event bus
     * before returning them.
     */
    fun createClipSubscriptions(attachment: SurfaceController, clipId: String): Set<BusListener> {
        val playRequestHandler = object : ActionDispatcher(EmptyPlaybackListener()) {
            override fun onInitialize() {
                super.onInitialize()
                // Reports the start together with the last saved position, and throws if the clip
                // is no longer cached.
                onWithOptions(PlayRequestedEvent::class.java, { _, _ ->
                    autoplayEventDispatcher.dispatch(
                        RoomAutoplayEventDispatcher.Event.PlaybackStarted(
                            clipId,
                            getPlaybackPosition(clipId)
                        )
                    )
                }, 4)
            }
        }

        val playbackHandler = object : PlaybackEventHandler({ }) {
            override fun onInitialize() {
                super.onInitialize()
                on(PositionEvent::class.java) { event, _ ->
                    setClipPosition(clipId, event.progress.positionMs)
                }
                on(PlaybackEndedEvent::class.java) { _, _ ->
                    val state = clipStates[clipId] ?: return@on
                    // Seeks whichever attachment the controller currently holds, so nothing
                    // happens after reset.
                    this@AutoplayAttachmentController.attachment?.seekTo(state.startTimeCodeMs)
                }
                on(ProgressEvent::class.java) { event, _ ->
                    setClipPosition(clipId, event.progress.positionMs)
                    autoplayEventDispatcher.dispatch(
                        RoomAutoplayEventDispatcher.Event.ProgressChanged(
                            clipId,
                            event.progress.positionMs,
                            event.progress.durationMs
                        )
                    )

                    // Past the end of the clip, jump back to its start
                    val state = clipStates[clipId] ?: return@on
                    // Example: start 5000, end 20000; a progress event at 20500 stores and reports
                    // 20500, then seeks back to 5000.
                    if (event.progress.positionMs > state.endTimeCodeMs) {
                        this@AutoplayAttachmentController.attachment?.seekTo(state.startTimeCodeMs)
                    }
                }
            }
        }

        val subscriptions = setOf(playRequestHandler, playbackHandler)
        attachment.eventBus.add(subscriptions)
        return subscriptions
    }

    fun createDataSource(context: Context, audioSpace: AudioSpaceMetadata, clipId: String): PlaybackSource {
        // The cached position is the clip's start time until position or progress events have
        // updated it.
        val playbackPositionMs = getPlaybackPosition(clipId)
        val topicsSm =
            audioSpace.createDataSourceBuilder()
                .withStartPositionMs(playbackPositionMs)
                .build()

        return createPlaybackSource(context, topicsSm, ClipPlaybackConfig())
    }

    /**
     * Keeps the clip cache, so a later attach of the same clip resumes from its saved position.
     */
    fun reset() {
        attachment = null
        currentClipId = null
    }

    /**
     * createDataSource runs first and may throw, in which case the current clip and attachment
     * stay unchanged.
     */
    fun attach(context: Context, audioSpace: AudioSpaceMetadata, clipId: String): SurfaceController =
        avPlaybackManagerLazy.get()
            .createAttachment(createDataSource(context, audioSpace, clipId))
            .also {
                currentClipId = clipId
                attachment = it
            }
}
