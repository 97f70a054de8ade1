/*
 * Plays an inline autoplay video for one tweet inside a container host. bind stores the tweet's
 * entries and builds and shows the container config. It also subscribes to player attachments, so
 * each newly attached player receives the shared trackers. The progress listener turns position
 * over duration into a fraction, pushed through a subject that observeProgress exposes. The
 * ...IfShown helpers act only when the container is shown and a player is attached. release clears
 * the subscriptions and hides the container, so bind must run again before reuse.
 */
package unnamed

import android.view.View
import com.twitter.media.av.autoplay.ui.VideoContainerHost
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

internal class AutoplayVideoPresenter(
    private val videoContainerHost: VideoContainerHost,
    private val volumeMuteState: ToggleState4
) : ViewHost2<VideoContainerHost>
{
    /**
     * Null until an attachment passes isNewPlayer; while null, every ...IfShown helper does
     * nothing.
     */
    private var player: SurfaceController? = null
    var mediaEntities: Iterable<ActionEntity>? = null
        private set
    private val progressObservable: PublishSubject<Float> by lazy(LazyThreadSafetyMode.NONE) {
        PublishSubject.create<Float>()
    }
    private val subscriptions = CompositeDisposable()

    private val avProgressListener: AvProgressListener by lazy(LazyThreadSafetyMode.NONE) {
        AvProgressListener {
            // Floating-point division, e.g. position 3000 over duration 12000 gives 0.25; a zero
            // duration yields NaN or Infinity instead of throwing.
            val progress = it.position.toFloat() / it.duration
            progressObservable.onNext(progress)
        }
    }


    private val autoplayHandler: MediaAccessibilityListener by lazy(LazyThreadSafetyMode.NONE) {
        // applyVolumeState is passed as a callback alongside noOp.
        MediaAccessibilityListener(videoContainerHost, ::applyVolumeState, ::noOp)
    }

    private val trackers: Set<HandlerProvidingBase>
            by lazy(LazyThreadSafetyMode.NONE) {
                // Built once and reused, so the same instances can be removed from an old player's
                // event bus and added to a new one.
                setOf(avProgressListener, ActionDispatcher<HoldsMessageHandler>(autoplayHandler))
            }

    fun resetAutoplay() {
        autoplayHandler.updateAccessibilityEnabled()
        player?.release()
    }

    fun release() {
        // clear rather than dispose keeps the CompositeDisposable usable for a later bind.
        subscriptions.clear()
        mediaEntities = null
        videoContainerHost.reset()
        videoContainerHost.setVisibility(View.GONE)
    }

    fun resumeIfShown() {
        if (videoContainerHost.isShown()) {
            player?.unmute()
        }
    }

    fun bind(tweet: Tweet2, scribeAssociation: ScribeAssociation2) {
        mediaEntities = tweet.entries
        // The filter drops repeat emissions of the current player, so its trackers are not removed
        // and re-added.
        subscriptions.add(
            videoContainerHost.getSubscriptionToAttachment()
                .filter(::isNewPlayer)
                .subscribe(::onPlayerAttached)
        )
        videoContainerHost.setVideoContainerConfig(createVideoConfig(tweet, scribeAssociation))
        videoContainerHost.setVisibility(View.VISIBLE)
    }

    val  observeProgress: Observable<Float>
        get() = progressObservable

    fun pauseIfShown() {
        if (videoContainerHost.isShown()) {
            player?.enablePlayback()
        }
    }

    fun startIfShown() {
        if (videoContainerHost.isShown()) {
            player?.start()
        }
    }

    fun muteIfShown() {
        if (videoContainerHost.isShown()) {
            player?.setControlRequired(false)
        }
    }

    private fun createVideoConfig(tweet: Tweet2, scribeAssociation: ScribeAssociation2): VideoContainerConfig {
        val source = ContentSourceImpl(tweet)
        val loopInfo = AvMedia.fromRawSource(source)
        // The label is taken from volumeMuteState at bind time only.
        val volumeLabel = if (volumeMuteState.isEnabled) VolumeLabels.MUTED else VolumeLabels.UNMUTED
        // setElement is applied to a new ScribeAssociation2 built from the argument, with
        // "video_card" used when the tweet's source or its element is null.
        return VideoContainerConfig.Builder()
            .withDataSource(source)
            .withEventLocation(EventLocationAttachment(ScribeAssociation2(scribeAssociation).apply { setElement(tweet.source?.element ?: "video_card") }))
            .withVideoType(VideoType.INLINE)
            .withVolumeLabel(volumeLabel)
            .withMedia(loopInfo)
            .withPlayerFactory(TransparentAvPlayerFactory())
            .withMode(VideoContainerConfig.Mode.SYSTEM_DEFINED)
            .withLooping(false)
            .withMuteToggleEnabled(true)
            .build()
    }

    /**
     * Compared with equality against the currently held player.
     */
    private fun isNewPlayer(surface: SurfaceController): Boolean = player != surface
    private fun onPlayerAttached(player: SurfaceController?) {
        // Trackers are taken off the previous player's bus first, so only the newly attached
        // player feeds the listeners.
        this.player?.eventBus?.removeAll(trackers)
        this.player = player
        this.player?.attach()
        this.player?.eventBus?.addAll(trackers)
    }

    private fun noOp() {}

    /**
     * Maps the mute state to pauseIfShown when enabled, resumeIfShown otherwise.
     */
    private fun applyVolumeState() {
        if (volumeMuteState.isEnabled) {
            pauseIfShown()
        } else {
            resumeIfShown()
        }
    }
}
