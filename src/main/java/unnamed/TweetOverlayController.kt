/*
 * Places a rendered tweet as an image overlay on a media canvas. showOverlay either reuses an
 * attachment already rendered for a text display mode or prepares a new one through
 * TweetMediaPresenter. renderOverlay then loads the image into the overlay view, attaches that
 * view to the container after switching to mainScheduler, and announces the result on the supplied
 * subjects. Layout-mode changes re-run showOverlay for the remembered tweet id, and canvas clicks
 * emit once until a bitmap update re-arms them.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.twitter.tweetview.core.TweetView
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.HashMap

class TweetOverlayController(
    private val overlayContainer: ViewGroup,
    private val mediaCanvasTouchHandler: MediaCanvasTouchHandler,
    private val context: Context,
    private val mainScheduler: TaskScheduler,
    releaseCompletable: CompletableAction,
    private val tweetOverlayAddedObservable: BehaviorSubject4<MediaAttachment3>,
    mediaCanvasTouchEventSubject: PublishSubject<StatusInfo>,
    private val tweetOverlayClicked: PublishSubject<NoValue>,
    private val tweetOverlayLayoutTypeChanged: BehaviorSubject<TextDisplayMode>,
    private val tweetOverlayBitmapUpdated: BehaviorSubject<Uri>
)
{

    /**
     * Both views are found from the root view rather than from overlayContainer, so these ids may
     * live anywhere in the window hierarchy.
     */
    private val overlayLayout: ViewGroup =
        overlayContainer.getRootView().findViewById(ViewIds.OVERLAY_LAYOUT)
    private val tweetView: TweetView =
        overlayContainer.getRootView().findViewById(ViewIds.TWEET_VIEW)
    private val tweetOverlayView = TweetViewContainer(context)
    private val disposables = CompositeDisposable()
    /**
     * Holds one rendered attachment per display mode, so returning to a mode that was already
     * shown skips TweetMediaPresenter.prepare.
     */
    private val renderedOverlays =
        HashMap<TextDisplayMode, MediaAttachment3>()
    /**
     * Stays null until a tweet is prepared or bound. While it is null, layout-mode changes do
     * nothing.
     */
    private var tweetId: Long? = null
    /**
     * A CLICKED gesture emits only while the state is not Clicked. Example: two clicks in a row
     * emit once, and a bitmap update between them lets the second click emit too.
     */
    private var state: OverlayState = OverlayState.Idle


    init
    {
        releaseCompletable.onCompleteRun { disposables.dispose() }
        disposables.add(
            mediaCanvasTouchEventSubject.subscribe { statusInfo: StatusInfo -> handleMediaTouch(statusInfo) }
        )
        disposables.add(tweetOverlayLayoutTypeChanged
            .distinctUntilChanged()
            .subscribe { onLayoutTypeChanged(it) })
        disposables.add(
            tweetOverlayBitmapUpdated.subscribe { uri -> onBitmapUpdated(uri) }
        )
    }

    private fun handleMediaTouch(statusInfo: StatusInfo)
    {
        if (statusInfo.status == StickerGestureType.CLICKED && state !is OverlayState.Clicked)
        {
            state = OverlayState.Clicked
            tweetOverlayClicked.onNext(NoValue.INSTANCE)
        }
    }

    private fun onLayoutTypeChanged(layoutType: TextDisplayMode)
    {
        tweetId?.let {
            showOverlay(it, layoutType)
        }
    }

    private fun onBitmapUpdated(uri: Uri)
    {
        // Every bitmap update resets the state, including the ones this class publishes after
        // rendering.
        state = OverlayState.Idle
    }

    private fun renderAttachment(
        tweetId: Long?,
        attachment: MediaAttachment3
    ): AsyncSource<MediaAttachment3>
    {
        return renderOverlay(attachment, tweetId)
    }

    private fun onOverlayRendered(
        layoutType: TextDisplayMode,
        mediaAttachment: MediaAttachment3,
        throwable: Throwable?
    )
    {
        // The attachment is cached before its uri is published, and publishing the uri also
        // re-arms clicks through onBitmapUpdated.
        renderedOverlays[layoutType] = mediaAttachment
        tweetOverlayBitmapUpdated.onNext(mediaAttachment.mediaUri)
    }

    private fun loadMediaAttachment(
        tweetId: Long?,
        mediaAttachment: MediaAttachment3
    ): MediaAttachment3
    {
        // A non-null id becomes the remembered tweet id, hides the inline tweet view and binds the
        // tweet to the overlay. A null id leaves the previous binding unchanged.
        tweetId?.let {
            this.tweetId = tweetId
            tweetView.visibility = View.GONE
            tweetOverlayView.tweetViewHelper.bindTweet(tweetId)
        }
        val methodHandler = FrescoInitializer.getInstance()
            .newDraweeControllerBuilder2()
            .setImageRequest(ImageRequestBuilder.newBuilderWithSource(mediaAttachment.mediaUri).build())
            .build()
        tweetOverlayView.setController(methodHandler)
        return mediaAttachment
    }

    private fun onMediaRendered(
        original: MediaAttachment3,
        rendered: MediaAttachment3
    )
    {
        // loadMediaAttachment returns its input unchanged, so original and rendered are the same
        // attachment here. The view is configured before the attachment is announced.
        configureOverlayView(rendered.mediaUri.toString(), original)
        tweetOverlayAddedObservable.emit(rendered)
    }

    private fun onRenderError(e: Throwable)
    {
        ErrorReporter.report(
            IllegalStateException(
                "Tweet overlay couldn't be added : " + e.message
            )
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun configureOverlayView(
        mediaUri: String,
        mediaAttachment: MediaAttachment3
    )
    {
        tweetOverlayView.setOnTouchListener(
            mediaCanvasTouchHandler
        )
        tweetOverlayView.tweetViewHelper.setMediaUri(mediaUri)
        tweetOverlayView.contentDescription = context.getString(StringRes2.TWEET_OVERLAY_DESCRIPTION)
        // addView fails for a view that already has a parent, so an existing copy is removed
        // first. Re-adding the view also places it last, above the other children.
        if (overlayContainer.indexOfChild(tweetOverlayView) != -1)
        {
            overlayContainer.removeView(tweetOverlayView)
        }
        overlayContainer.addView(tweetOverlayView)
        (tweetOverlayView.layoutParams as FrameLayout.LayoutParams).let { params ->
            mediaAttachment.getMediaFile(3)?.let { image ->
                params.width = image.size().width()
                params.height = image.size().height()
                params.gravity = Gravity.CENTER
            }
        }
        tweetOverlayView.setAdjustViewBounds(true)
    }

    fun showOverlay(id: Long?, preparedLayoutType: TextDisplayMode)
    {
        when
        {
            // For a cached mode, the stored attachment is loaded and attached again and its uri
            // republished, with no new preparation.
            renderedOverlays.containsKey(preparedLayoutType) -> {
                renderedOverlays[preparedLayoutType]?.let { mediaAttachment ->
                    renderOverlay(mediaAttachment, id).subscribe { _, _ -> }
                    tweetOverlayBitmapUpdated.onNext(mediaAttachment.mediaUri)
                }
            }

            else -> {
                disposables.add(
                    TweetMediaPresenter.prepare(
                        overlayLayout,
                        applyTextStyle(preparedLayoutType, tweetView),
                        mainScheduler
                    ) {
                        // This callback fills tweetId only when none is set yet.
                        if (tweetId == null)
                        {
                            tweetId = id
                        }
                    }
                        .flatMap { attachment ->
                            renderAttachment(
                                id,
                                attachment
                            )
                        }
                        .subscribe { rendered, error ->
                            if (rendered != null)
                            {
                                onOverlayRendered(
                                    preparedLayoutType,
                                    rendered,
                                    error
                                )
                            }
                        }
                )
            }
        }
    }

    /**
     * Returns a cold Single, so nothing loads until it is subscribed. On success onMediaRendered
     * runs after the switch to mainScheduler, and errors are reported and still reach the
     * subscriber.
     */
    fun renderOverlay(
        mediaAttachment: MediaAttachment3,
        tweetId: Long?
    ): Single<MediaAttachment3>
    {
        return Single.fromCallable { loadMediaAttachment(tweetId, mediaAttachment) }
            .observeOn(mainScheduler)
            .doOnSuccess { rendered ->
                onMediaRendered(
                    mediaAttachment,
                    rendered
                )
            }
            .doOnError { e -> onRenderError(e) }
    }

    sealed class OverlayState
    {
        object Clicked : OverlayState()
        object Idle : OverlayState()
    }

    interface OverlayFactory
    {
        fun create(
            overlayContainer: ViewGroup,
            mediaCanvasTouchHandler: MediaCanvasTouchHandler
        ): TweetOverlayController
    }

    companion object{

        /**
         * Returns the bounding box of the last TweetViewContainer child, which is the most
         * recently added overlay. It returns null if there is no such child or the child has no
         * helper.
         */
        fun findMediaHelper(container: ViewGroup): FleetMediaBoundingBox?{
            return container.children
                .filterIsInstance(TweetViewContainer::class.java)
                .lastOrNull()
                ?.let { viewContainer ->
                    viewContainer.tweetViewHelper?.boundingBox()
                }
        }
    }
}
