/*
 * Shows an overlay card with title, username and avatar over a media attachment, painted with a
 * blurred bitmap from BitmapSnapshotCache. bind stores the SurfaceController and replaces any
 * earlier overlay view in root. It sizes padding, text and avatar from the placement and
 * edge-to-edge flags, subscribes to snapshots and registers event-bus handlers. thumbnailShown is
 * reset on each bind and set by the first delivered snapshot, and thumbnailView lets the next bind
 * remove the old view. A select event repaints the background from the cache, and a ThumbnailEvent
 * hides the view after a configured delay.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.twitter.media.ui.image.UserImageView
import com.twitter.util.user.UserIdentifier
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class DynamicThumbnailRenderer(private val root: ViewGroup, private val dynamicThumbnailBlurredImageCache: BitmapSnapshotCache) : AttachmentAware {

    /**
     * Assigned at the start of bind, even when not attached. registerMediaListener and its
     * handlers read it, so they rely on bind having run.
     */
    private lateinit var attachment: SurfaceController
    /**
     * Posts the delayed hide onto the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Collects the snapshot subscription added by each attached bind.
     */
    private val disposables = CompositeDisposable()
    private var thumbnailShown = false
    private var thumbnailView: View? = null

    override fun bind(attachment: SurfaceController) {
        with(attachment) {
            this@DynamicThumbnailRenderer.attachment = attachment

            // When not attached, only the controller is stored, and any existing overlay view
            // stays in place.
            if (!isAttached) {
                return@with
            }

            // Once attached, mediaItem must be present; requireNotNull throws
            // IllegalArgumentException if it is null.
            val thumbnailData = requireNotNull(mediaItem)
            thumbnailShown = false
            val center = DynamicThumbnailConfig.getPlacement() == ContentAlignment.CENTER
            // Removing the previous view first keeps at most one overlay in root across repeated
            // binds.
            thumbnailView?.let { root.removeView(it) }
            // Inflated with attachToRoot false and then added explicitly, so the returned view is
            // the card itself.
            val view = LayoutInflater.from(root.context)
                .inflate(
                    if (center) {
                        R.layout.dynamic_thumbnail_center
                    } else {
                        R.layout.dynamic_thumbnail
                    },
                    root,
                    false
                )
            root.addView(view)
            thumbnailView = view
            view.visibility = View.VISIBLE

            val padding = if (MediaCropConfig.isEdgeToEdgeEnabled) {
                view.resources.getDimensionPixelSize(R.dimen.padding_edge)
            } else {
                view.resources.getDimensionPixelSize(R.dimen.padding_default)
            }
            view.setPadding(padding, padding, padding, padding)

            view.findViewById<TextView>(R.id.title)?.run {
                text = thumbnailData.text
                if (MediaCropConfig.isEdgeToEdgeEnabled) {
                    // getDimension returns pixels and the textSize setter takes scaled units.
                    // Dividing by density converts between them, so 42px at density 3.0 gives 14.
                    textSize = resources.getDimension(R.dimen.title_size_edge) / resources.displayMetrics.density
                } else {
                    textSize = resources.getDimension(R.dimen.title_size_default) / resources.displayMetrics.density
                }
            }
            view.findViewById<TextView>(R.id.username)?.run {
                text = String.format(view.context.getString(R.string.username), thumbnailData.username)
                if (MediaCropConfig.isEdgeToEdgeEnabled) {
                    textSize = resources.getDimension(R.dimen.username_size_edge) / resources.displayMetrics.density
                } else {
                    textSize = resources.getDimension(R.dimen.username_size_default) / resources.displayMetrics.density
                }
            }
            // Avatar size comes from two flags: edge-to-edge and centered gives large;
            // edge-to-edge side placement or default centered gives medium; default side placement
            // gives small.
            view.findViewById<UserImageView>(R.id.avatar)?.run {
                setUser(thumbnailData.user)
                if (MediaCropConfig.isEdgeToEdgeEnabled) {
                    if (center) {
                        setSize(resources.getDimensionPixelSize(R.dimen.avatar_size_large))
                    } else {
                        setSize(resources.getDimensionPixelSize(R.dimen.avatar_size_medium))
                    }
                } else {
                    if (center) {
                        setSize(resources.getDimensionPixelSize(R.dimen.avatar_size_medium))
                    } else {
                        setSize(resources.getDimensionPixelSize(R.dimen.avatar_size_small))
                    }
                }
            }
            // A click on the container logs a click event and opens the tweet.
            view.findViewById<ViewGroup>(R.id.container)?.setOnClickListener { openTweetOnClick(attachment, it) }

            // The subscription is held in disposables. Because of the filter, only the first
            // snapshot emitted after this bind reaches the view, and it is delivered on the
            // AndroidSchedulers.mainThread() scheduler.
            disposables.add(
                dynamicThumbnailBlurredImageCache.observeSnapshot(player.id)
                    .filter(this@DynamicThumbnailRenderer::shouldShowBitmap)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { bitmap ->
                            showBlurredBackground(view, bitmap)
                        },
                        { logError(it) }
                    )
            )

            // Runs on every attached bind, so each bind adds another pair of handlers to the event
            // bus.
            registerMediaListener(view)
        }
    }

    private fun registerMediaListener(view: View) {
        attachment.eventBus.apply {
            add(ActionDispatcher(object : ActionDispatcher.Handler2 {
                override fun onSelect(media: ViewState3) {
                    (attachment.player as? ItemSourceProvider)?.source?.let {
                        val id = attachment.player.id
                        val bitmap = dynamicThumbnailBlurredImageCache.getSnapshot(id)
                        if (bitmap != null) {
                            view.background = BitmapDrawable(root.resources, bitmap)
                        }
                        view.visibility = View.VISIBLE
                    }
                }
            }))
            add(object : HandlerProvidingBase() {
                override fun onRegister() {
                    register(ThumbnailEvent::class.java) { event, _ ->
                        mainHandler.postDelayed({
                            view.visibility = View.GONE
                            event.callback.invoke()
                        }, DynamicThumbnailConfig.getDelayMillis())
                    }
                }
            })
        }
    }

    private fun openTweetOnClick(attachment: SurfaceController, view: View) {
        // Requires callbacks to be an EventLocationAttachment and player a ContentSourceImpl; the
        // as casts throw ClassCastException otherwise.
        val ref = (attachment.callbacks as EventLocationAttachment).scribeAssociation
        // The event name is built from the page, an empty section, then "tweet",
        // "dynamic_thumbnail" and "click".
        Analytics.log(ClientEventLog(EventName.build(ref.page, "", "tweet", "dynamic_thumbnail", "click")))
        val content = (attachment.player as ContentSourceImpl).tweet
        val socialContext = content.socialContext
        TweetNavigator.openTweet(
            view.context,
            UserIdentifier.fromId(content.ownerId),
            socialContext?.promotedId,
            socialContext,
            ref,
            null,
            false
        )
    }

    /**
     * Ignores the bitmap itself and passes snapshots only while none has been shown since the last
     * bind.
     */
    private fun shouldShowBitmap(bitmap: Bitmap) = !thumbnailShown

    private fun showBlurredBackground(view: View, bitmap: Bitmap) {
        view.background = BitmapDrawable(root.resources, bitmap)
        // Setting the flag makes shouldShowBitmap reject later snapshots until bind resets it.
        thumbnailShown = true
    }

    private fun logError(e: Throwable) {
        ErrorReporter.report(e)
    }
}
