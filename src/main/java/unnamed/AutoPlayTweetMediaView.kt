/*
 * Lays out a tweet's media in a TweetMediaView and serves as the tweet's autoplay source. Each
 * slot holds either an image view or an inflated video container host. bindMediaItems walks the
 * items in order and reuses any view already in a slot. It configures each video host through
 * bindVideoContainer and records it in videoContainers. When a video finishes, currentIndex
 * advances, and getAutoPlayableItem returns the host at that index.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.twitter.media.av.autoplay.ui.VideoContainerHost
import com.twitter.media.ui.image.TweetMediaView

class AutoPlayTweetMediaView(context: Context) : TweetMediaView(context), AutoPlayable {
    /**
     * Read by bindVideoContainer along with tweet and displayLocation; all three are lateinit, so
     * they must be assigned before a video item is bound or access throws.
     */
    lateinit var playbackConfig: ServiceHandle
    lateinit var tweet: Tweet2
    /**
     * Position within videoContainers, not within mMediaViews; for items image, video, video it
     * ranges over 0 and 1.
     */
    private var currentIndex: Int = 0
    lateinit var displayLocation: DisplayLocation
    var scribeAssociation: ScribeAssociation2? = null
    private val videoContainers = ArrayList<VideoContainerHost>()
    private val roundingHelper = RoundingStrategyFactory()

    private fun createVideoContainerHost(index: Int): VideoContainerHost {
        // Inflated without a parent; bindMediaItems then attaches it with addView at the same
        // index it is stored under here.
        val view = LayoutInflater.from(context).inflate(MediaLayouts.videoContainerHost, null, false)
        val host = view as VideoContainerHost
        mMediaViews[index] = host
        return host
    }

    private fun bindVideoContainer(item: TweetMediaView.MediaItem, host: VideoContainerHost) {
        val source = item.source as MediaSource2?
        val playbackItem = MediaAttachment2.Builder().setData(source).setSource(tweet).build()
        val config =
            VideoContainerConfig.Builder().setPlaybackItem(playbackItem)
        scribeAssociation?.let {
            config.setScribeAttachment(EventLocationAttachment(it))
        }
        val containerConfig = config.setConfigType(VideoContainerConfigType.TWEET_MEDIA)
            .setPlaybackConfig(playbackConfig)
            .setBindingCallback(null)
            .setDelegate(VideoContainerConfigFactory.createDelegate(mMediaListener))
            .setDisplayLocation(displayLocation)
            .build()
        // Moves on to the next video container each time playback of the attachment completes
        host.subscriptionToAttachment.subscribe {
            it.getEventDispatcher().addListener(PlaybackCompleteListener {
                // Cycles through the video hosts in bind order: for three hosts 0, 1, 2, then back
                // to 0.
                currentIndex = (currentIndex + 1) % videoContainers.size
            })
        }
        host.setVideoContainerConfig(containerConfig)
    }

    public override fun unbindMediaViews() {
        super.unbindMediaViews()
        // Slots that are null or hold image views fail the safe cast and are skipped, so only
        // video hosts get unbind.
        mMediaViews?.let {
            val n = it.size
            for (i in 0 until n) {
                (it[i] as? VideoContainerHost)?.unbind()
            }
        }
    }

    override fun getAutoPlayableItem(): ItemViewHost {
        return if (videoContainers.isNotEmpty()) {
            videoContainers[currentIndex].getAutoPlayableItem()
        } else {
            ItemViewHost.EMPTY
        }
    }

    override fun bindMediaItems(count: Int, items: List<TweetMediaView.MediaItem>) {
        this.mMediaCount = count
        // Each bind lists its own video hosts afresh, so autoplay starts again from the first.
        videoContainers.clear()
        currentIndex = 0
        if (count == 0) {
            return
        }
        if (mMediaViews == null) {
            mMediaViews = arrayOfNulls<ViewGroup>(4)
        }
        val mediaViews = mMediaViews

        if (count > 0) {
            var i = 0
            do {
                val next = i + 1
                val source: Any = items[i].source
                val isVideo = source is MediaSource2 && (source.mediaType == MediaSource2.MediaType.VIDEO || source.mediaType == MediaSource2.MediaType.ANIMATED_GIF)
                val isImage = source is MediaSource2 && source.mediaType == MediaSource2.MediaType.IMAGE
                var group = mediaViews!![i]
                // A slot filled by an earlier bind keeps its view; only empty slots get a new view
                // created and added.
                if (group == null) {
                    group = when {
                        isImage -> createImageMediaView(items[i], i)
                        isVideo -> createVideoContainerHost(i)
                        else -> null
                    }
                    addView(group, i)
                }
                group?.run {
                    visibility = VISIBLE
                    if (isVideo) {
                        bindVideoContainer(items[i], group as VideoContainerHost)
                        // Only videos enter the autoplay list, in item order, so list positions
                        // can differ from slot positions.
                        videoContainers.add(group)
                    }
                }
                i = next
            } while (next < count)
        }
    }

    override fun layoutMediaView(mediaView: View, left: Int, top: Int, right: Int, bottom: Int) {
        // Corners are rounded only on video hosts and only when a radius is set, before the base
        // layout positions the view.
        if (mediaView is VideoContainerHost && mCornerRadius > 0) {
            roundingHelper.create(getRoundingStrategy(left, top, right, bottom)).applyTo(mediaView)
        }
        super.layoutMediaView(mediaView, left, top, right, bottom)
    }
}
