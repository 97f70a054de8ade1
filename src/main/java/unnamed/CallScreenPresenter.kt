/*
 * Implements the guest container delegate by sending view calls to an optional view delegate and
 * call control to a call coordinator that is fetched lazily. Profile, follow, guest and
 * user-lookup actions go to their own collaborators. Every view call does nothing when the
 * delegate is null, and the state getters fall back to an empty binding or a stream that never
 * emits. The EGL and GL handles are dropped only in release, while stop releases only the view
 * delegate.
 */
package unnamed

import org.webrtc.EglBase
import org.webrtc.SurfaceViewRenderer
import tv.periscope.android.api.ApiManager
import tv.periscope.android.graphics.GlContext
import tv.periscope.android.view.RootDragLayout
import javax.inject.Provider

class CallScreenPresenter(
    private val callStatusCoordinatorLazy: Provider<HydraCallInController>,
    private val profileSheetDelegate: ProfileSheetDelegate?,
    private val delegate: CallViewDelegate?,
    private val apiManager: ApiManager,
    private val rootDragLayout: RootDragLayout?,
    private val hydraUserInfoRepository: UserInfoCache,
    private val callerGuestServiceManager: HydraGuestServiceApi2,
    private var eglBaseContext: EglBase.Context?,
    private var glContext: GlContext?,
    private var eglBase: EglBase?
) :
    GuestContainerCoordinatorDelegate {

    /**
     * Defers Provider.get until the first call-control method runs. The lazy delegate then caches
     * that instance, so the provider is asked at most once per presenter.
     */
    private val callStatusCoordinator = lazy {
        callStatusCoordinatorLazy.get()
    }
    private fun getCallStatusCoordinator() = callStatusCoordinator.value

    override val callInfo: VideoOrientationController?
        get() = delegate?.getParticipantInfo()

    override val localRenderer: SurfaceViewRenderer?
        get() = delegate?.getRemoteRenderer()

    override val callState: HydraVideoBinding
        get() {
            // Falls back to an empty binding, so callers get a value even when no view delegate is
            // attached.
            return delegate?.getCallState() ?: HydraVideoBinding.empty()
        }

    /**
     * Observable.never neither emits nor completes, so subscribers stay subscribed but see no
     * events while the delegate is null.
     */
    override val observeEvents: io.reactivex.Observable<ViewBase>
        get() =
            delegate?.observeState() ?: io.reactivex.Observable.never()

    override fun attachEglContext(eglBaseContext: EglBase.Context) {
        delegate?.initRenderer(eglBaseContext)
    }

    override fun pause() {
        delegate?.hideControls()
    }

    override fun stop() {
        delegate?.release()
    }

    /**
     * Drops the context reference and releases the GL context and EGL base. eglBase is set to null
     * afterwards, so a repeated call skips it.
     */
    override fun release() {
        this.eglBaseContext = null
        glContext?.release()
        eglBase?.release()
        eglBase = null
    }

    override fun setAudioEnabled(value: Boolean) {
        getCallStatusCoordinator().hangUp(value)
    }

    override fun endCall() {
        getCallStatusCoordinator().cancelConnecting()
    }

    override fun requestProfile(userId: String) {
        profileSheetDelegate?.show(StringPair2(userId, null))
    }

    override fun dismissCaller(broadcastId: String) {
        callerGuestServiceManager.setBroadcastId(broadcastId)
    }

    override fun handleParticipant(broadcastId: String, userId: String) {
        // The drag layout collapses first, even when the user lookup then misses. A cache miss
        // returns early without starting a call.
        rootDragLayout?.collapse()
        val hydraUserInfo = hydraUserInfoRepository.getUser(userId) ?: return
        delegate?.startCall(broadcastId, userId, hydraUserInfo.username)
    }

    override fun follow(userId: String) {
        apiManager.follow(userId, null, null)
    }
}
