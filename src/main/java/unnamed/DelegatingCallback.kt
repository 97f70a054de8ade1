/*
 * Routes many unrelated callback interfaces to one object: each override casts `target` to the
 * type its branch expects and forwards the call, so a mismatched `target` fails with a
 * ClassCastException only when that callback fires. For methods shared by several uses (`apply`,
 * `onSignUpRequested`, `test`), `kind` picks the branch. The class holds no state beyond these two
 * fields. `onFrame` keeps a frame loop going by registering a new instance with kind 16 and the
 * same renderer after every frame.
 */
package unnamed

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.text.Layout
import android.view.animation.AccelerateDecelerateInterpolator
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.twitter.media.av.player.mediaplayer.support.AVExoplayerCues
import com.twitter.navigation.subscriptions.ReferringPage
import com.twitter.navigation.subscriptions.SubscriptionsSignUpContentViewArgs
import com.twitter.util.user.UserIdentifier
import com.x.grok.GrokChat
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.Util
import org.webrtc.EglRenderer
import tv.periscope.android.api.ThumbnailPlaylistItem

class DelegatingCallback(
    private val kind: Int,
    private val target: Any,
) : ExpandController.Listener,
    SampleIndexer.Converter,
    ResultFunction,
    VisibilityObserver.Listener,
    CueSource.Listener,
    KeyValueSink,
    ListenerHost.Binder,
    ItemObserver.Callback,
    ListenerEvents.Event,
    ActionTrigger.Listener,
    TabLayoutMediator.TabConfigurationStrategy,
    ResultPredicate,
    EventListener.Factory,
    EglRenderer.FrameListener,
    FailureCallback,
    ActionHandler {

    override fun onExpand() {
        (target as EventReporter).report("compose", "expand")
    }

    /**
     * Kinds 0 to 2 treat `target` as a function and return its result for `p0`. Any other kind
     * looks the user up in the cache by the identifier's id and wraps the result in a
     * `NullableOptional`.
     */
    override fun apply(p0: Any?): Any {
        return when (kind) {
            0 -> (target as (Any?) -> MappedContent).invoke(p0)
            1 -> (target as (Any?) -> MappedViewState).invoke(p0)
            2 -> (target as (Any?) -> GrokChat.Update).invoke(p0)
            else -> {
                val userSource = target as UserDataSource
                val id = p0 as UserIdentifier
                NullableOptional.of(userSource.userCache.findUser(id.id))
            }
        }
    }

    /**
     * Multiplying before dividing keeps sub-second precision. For example, `p0` = 2,500,000 with a
     * sample rate of 30 gives 75; with 50 samples this is clamped to index 49.
     */
    override fun convertFrameIndex(p0: Long): Long {
        val sampleTable = target as MediaSampleTable
        return MathUtils.clamp((p0 * sampleTable.sampleRate) / 1000000L, 0L, sampleTable.sampleCount - 1L)
    }

    /**
     * The message shows only when visibility turns false while the fragment is still attached.
     */
    override fun onVisibilityChanged(p0: Boolean) {
        val fragment = target as StatusFragment
        if (!p0 && fragment.isAttached()) {
            fragment.messenger().show(fragment.getStringResource(R.string.usc_update_failed))
        }
    }

    override fun create(call: Call): EventListener = Util.a(target as EventListener, call)

    override fun onCuesChanged(avCues: AVExoplayerCues?) {
        val captionsPresenter = target as CaptionsPresenter
        // When captions are off this empty list is what gets sent, so the view is cleared instead
        // of keeping stale cues.
        var cues: List<SubtitleCue?> = CueLists.EMPTY
        if (captionsPresenter.captionsEnabled) {
            when (captionsPresenter.renderMode) {
                CaptionsPresenter.RenderMode.ORIGINAL -> cues = (avCues as AVExoplayerCues).cues
                else -> {
                    // Other render modes rebuild each non-null cue with normal alignment and its
                    // list index as the line, keeping text and window colors. Null entries are
                    // dropped, so the indices can skip numbers.
                    val cues2: List<SubtitleCue?> = AVExoplayerCues::class.java.cast(avCues).cues
                    val cues3 = ImmutableLists.Builder<SubtitleCue>(cues2.size)
                    cues2.forEachIndexed { index, cue ->
                        cue?.let {
                            cues3.add(
                                SubtitleCue(
                                    it.text,
                                    Layout.Alignment.ALIGN_NORMAL,
                                    index,
                                    0,
                                    0.0f,
                                    0,
                                    -3.4028235E38f,
                                    it.windowColorSet,
                                    it.windowColor
                                )
                            )
                        }
                    }
                    cues = cues3.build()
                }
            }
        }
        captionsPresenter.subtitleView.setCues(cues)
    }

    override fun putValue(p0: String?, p1: String) {
        (target as MutableMap<String?, String>).put(p0, p1)
    }

    override fun setListener(p0: StateListener) {
        (target as StateListenerHolder).listener = p0
    }

    /**
     * The seek time is pushed to the subject before the bar animates. The old animator is
     * cancelled first so two animations never fight over the bar; with the bar at 10 and a 42 s
     * thumbnail, it animates from 10 to 42 over 200 ms.
     */
    override fun onThumbnailSelected(p0: Any?) {
        val presenter = target as ThumbnailPreviewPresenter
        val thumbnail = p0 as ThumbnailPlaylistItem
        val timeInSecs = thumbnail.timeInSecs.toLong()
        presenter.seekPositionSubject.onNext(timeInSecs)
        val progress = timeInSecs.toInt()
        val view = presenter.viewDelegate as ThumbnailPreviewView
        view.progressAnimator?.cancel()
        view.progressAnimator = ValueAnimator.ofInt(view.progressBar.progress, progress).setDuration(200L)
        view.progressAnimator.interpolator = AccelerateDecelerateInterpolator()
        view.progressAnimator.addUpdateListener(AnimatorUpdateCallback(1, view))
        view.progressAnimator.start()
    }

    override fun invoke(p0: Any?) {
        // Reads the current selection result's tracks info and passes it to the given listener.
        val playbackState = target as PlaybackState
        (p0 as com.google.android.exoplayer2.w.c).L(playbackState.selectionResult.tracksInfo)
    }

    override fun onSignUpRequested() {
        // Kind 7 resets the controller before setting state 3. Every other kind sends the user to
        // the subscriptions sign-up screen, naming the articles tab as the referrer.
        when (kind) {
            7 -> {
                val controller = target as PlaybackController
                controller.reset()
                controller.setState(3)
                return
            }

            else -> {
                val articlesController = target as ProfileArticlesController
                articlesController.navigator.goTo(SubscriptionsSignUpContentViewArgs(ReferringPage.ProfileArticlesTab))
                return
            }
        }
    }

    /**
     * `title` is a string resource id. The tab shows the resolved text, while the tag holds the
     * id's numeric value as a string.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val binder = target as ProfileTabsBinder
        val editProfileTabsAdapter = binder.tabsAdapter
        tab.setText(editProfileTabsAdapter.activity.getString(editProfileTabsAdapter.items[position].title))
        tab.view.setTag(editProfileTabsAdapter.items[position].title.toString())
    }

    /**
     * Restores the input text saved in the subtask state and refocuses the field so the user can
     * retry, then logs the exception.
     */
    override fun onFailure(e1: Exception) {
        val controller = target as SubtaskController
        SubtaskController.logEvent("client_failed")
        controller.inputView.setText(controller.subtaskState.inputText)
        controller.inputView.inputField.requestFocus()
        AppComponents.logException(e1)
    }

    /**
     * Width and height are rewritten, and the layout updated, only when the bitmap size differs
     * from the last frame.
     */
    override fun onFrame(bitmap: Bitmap) {
        val renderer = target as VideoFrameRenderer
        if (renderer.frameWidth != bitmap.width || renderer.frameHeight != bitmap.height) {
            renderer.frameWidth = bitmap.width
            renderer.frameHeight = bitmap.height
            renderer.updateLayout()
        }
        // Frame listeners fire once, so register again for the next frame.
        renderer.surfaceRenderer?.addFrameListener(DelegatingCallback(16, renderer), 1.0f)
    }

    override fun test(p0: Any?): Boolean {
        // Kind 6 ignores `p0` and returns only the config flag. Otherwise, in GALLERY or TEXT mode
        // only EXTERNAL origins pass; in any other mode only CAPTURE or PREBROADCAST pass.
        when (kind) {
            6 -> {
                val gate = target as PlaybackGate
                return gate.config.isEnabled()
            }

            else -> {
                val controller = target as CameraModeController
                val origin = p0 as CameraEvents.Origin
                val mode = controller.currentMode
                return if (mode != CameraMode.GALLERY && mode != CameraMode.TEXT) {
                    origin == CameraEvents.Origin.CAPTURE || origin == CameraEvents.Origin.PREBROADCAST
                } else {
                    origin == CameraEvents.Origin.EXTERNAL
                }
            }
        }
    }
}
