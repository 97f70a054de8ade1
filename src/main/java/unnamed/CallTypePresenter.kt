/*
 * Drives a call-in type picker: it wires the view's clicks and attach/detach events to permission
 * checks, a microphone amplitude recorder and cached user info, and republishes the user's choice
 * as CallTypeAction values that callers read from observeEvents. Construction sets the permission
 * layout and participant index, subscribes to view actions, view-state events and notify-followers
 * toggles, then refreshes the UI. Audio and video join emit only when the needed permissions are
 * held; otherwise a permission request is made and nothing is emitted. The mic preview runs from
 * attach, resume or refresh until detach, and onDestroy stops it and disposes every subscription.
 */
package unnamed

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class CallTypePresenter(
    private val viewModule: CallTypeViewModel,
    private val permissionsDelegate: PermissionRequester,
    private val audioPermissionRequestCode: Int,
    private val videoPermissionRequestCode: Int,
    private val userCache: ParticipantManager,
    private val previewMicVolumeInteractor: AmplitudeRecorder,
    private val hydraUserInfoRepository: UserInfoCache,
    private val callStatusCoordinator: HydraCallInController,
    private val requestScreenAnalyticsHelper: RequestScreenTracker
) {

    /**
     * Holds the presenter-lifetime subscriptions; onDestroy disposes it, after which any further
     * add is disposed at once.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * A PublishSubject replays nothing, so actions emitted before a caller subscribes through
     * observeEvents are lost.
     */
    private val stateSubject = PublishSubject.create<CallTypeAction>()
    /**
     * Kept apart from disposables so stopMicVolumePreview can drop the amplitude subscription
     * while the view subscriptions stay active.
     */
    private val micVolumeDisposables: CompositeDisposable = CompositeDisposable()

    init {
        initialize()

        // Actions are moved to the main thread because every handler touches the view.
        disposables.add(viewModule.actions()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(::handleAction)
            .subscribeWith(ClickObserver()))

        // No observeOn here, so attach and detach are handled on whichever thread the view emits
        // them.
        disposables.add(viewModule.viewStateEvents()
            .doOnNext(::handleViewState)
            .subscribeWith(ClickObserver()))

        bindUserInfo()

        refreshUi()

        observeNotifyFollowers()
    }

    private fun handleAction(action: CallTypeViewModel.Action) {
        when (action) {
            // Audio and video go through permission checks first; the other three actions are
            // forwarded to stateSubject unchanged.
            CallTypeViewModel.Action.AUDIO -> {
                onAudioJoinClicked()
            }
            CallTypeViewModel.Action.VIDEO -> {
                onVideoJoinClicked()
            }
            CallTypeViewModel.Action.CANCEL -> {
                stateSubject.onNext(CallTypeAction.CANCEL)
            }
            CallTypeViewModel.Action.DONE -> {
                stateSubject.onNext(CallTypeAction.DONE)
            }
            CallTypeViewModel.Action.LEARN_MORE -> {
                stateSubject.onNext(CallTypeAction.LEARN_MORE)
            }
            else -> {
                // no-op
            }
        }
    }

    private fun handleViewState(state: CallTypeViewModel.ViewStateEvent) {
        when (state) {
            CallTypeViewModel.ViewStateEvent.ATTACHED -> {
                AppLogger.logInfoToSink(logTag, "Hydra Pick CallInType View Attached.")

                // Without audio permission nothing is recorded on attach.
                if (permissionsDelegate.hasAudioPermission()) {
                    startMicVolumePreview()
                }
            }
            CallTypeViewModel.ViewStateEvent.DETACHED -> {
                AppLogger.logInfoToSink(logTag, "Hydra Pick CallInType View Detached.")
                // Detach stops recording whether or not a preview was started.
                stopMicVolumePreview()
            }
            else -> {
                // no-op
            }
        }
    }

    /**
     * Both true and false are passed to the coordinator and analytics.
     */
    private fun observeNotifyFollowers() = disposables.add(
        viewModule.notifyFollowersEvents().subscribe{
            when (it) {
                true -> {
                    callStatusCoordinator.setNotifyFollowersEnabled(it)
                    requestScreenAnalyticsHelper.trackRequestScreenNotifyFollowersToggled(it)
                }
                false -> {
                    callStatusCoordinator.setNotifyFollowersEnabled(it)
                    requestScreenAnalyticsHelper.trackRequestScreenNotifyFollowersToggled(it)
                }
            }
        })

    private fun initialize() {
        updatePermissionLayout()

        bindUserInfo()
    }

    private fun showNoPermissionLayout() {
        viewModule.showNoPermissionAudio()
        viewModule.showNoPermissionVideo()
        viewModule.showNoPermissionMessage()
        viewModule.hideMicVolume()
        viewModule.refreshButtons()
    }

    private fun showPermissionLayout() {
        viewModule.showAudioJoinButton()
        viewModule.hideVideoPreview()
        viewModule.showVideoJoinButton()
        viewModule.hideNoPermissionMessage()
        viewModule.refreshButtons()
    }

    /**
     * This guard makes repeated starts from attach, onResume and refreshUi a no-op, so a second
     * recording and a duplicate amplitude subscription are never created.
     */
    private fun startMicVolumePreview() {
        if (previewMicVolumeInteractor.isRecording()) {
            return
        }

        // Re-applies the layout because permission may have been granted since it was last set.
        updatePermissionLayout()

        previewMicVolumeInteractor.startRecording()

        micVolumeDisposables.add(previewMicVolumeInteractor.getAmplitudeSignal()
            .doOnNext(viewModule::setMicVolume)
            .subscribeWith(ClickObserver()))
    }

    private fun stopMicVolumePreview() {
        previewMicVolumeInteractor.stopRecording()
        // clear rather than dispose keeps the composite usable for the next start.
        micVolumeDisposables.clear()
    }

    private fun bindUserInfo() {
        // A missing room id or user leaves the shown participant index as it was.
        val roomId = userCache.getRoomId() ?: return
        val user = hydraUserInfoRepository.getUser(roomId) ?: return

        viewModule.showParticipantIndex(user.getParticipantIndex())
    }

    private fun updatePermissionLayout() {
        if (permissionsDelegate.hasAudioPermission()) {
            showPermissionLayout()
        } else {
            showNoPermissionLayout()
        }
    }

    fun onResume() {
        // Both the video preview setting and audio permission must hold, for example enabled
        // preview with no permission records nothing.
        val showVidPreview = viewModule.isVideoPreviewEnabled() && permissionsDelegate.hasAudioPermission()
        if (showVidPreview) {
            startMicVolumePreview()
        }
    }

    fun onAudioJoinClicked() {
        if (!permissionsDelegate.hasAudioPermission()) {
            permissionsDelegate.requestAudioPermission(audioPermissionRequestCode)
            return
        }

        stateSubject.onNext(CallTypeAction.AUDIO_JOIN)
    }

    fun refreshUi() {
        val hasRecordAudioPermission = permissionsDelegate.hasAudioPermission()

        val broadcasterName = userCache.getCurrentSpeakerId()
        if (broadcasterName != null) {
            viewModule.showBroadcasterName(broadcasterName)
        } else {
            viewModule.hideBroadcasterName()
        }

        if (hasRecordAudioPermission) {
            if (viewModule.isVideoPreviewEnabled()) {
                startMicVolumePreview()
            }
        } else if (permissionsDelegate.shouldRequestAudioPermission()) {
            permissionsDelegate.openAppSettings()
        }
    }

    fun onDestroy() {
        stopMicVolumePreview()
        // dispose is final, so this presenter cannot be restarted after onDestroy.
        disposables.dispose()
        viewModule.release()
    }

    fun observeEvents(): io.reactivex.Observable<CallTypeAction> {
        return stateSubject
    }

    fun updateVideoPreview(showPreview: Boolean) {
        // Lacking audio permission, the no-permission video state wins regardless of showPreview.
        if (!permissionsDelegate.hasAudioPermission()) {
            viewModule.showNoPermissionVideo()
        } else if (showPreview) {
            viewModule.showVideoPreview()
        } else if (!showPreview) {
            viewModule.hideVideoPreview()
        }
    }

    fun onUserInfoChanged() {
        refreshUi()
    }

    fun onVideoJoinClicked() {
        // Video join needs camera and audio together; either one missing triggers a single
        // combined request.
        if (!permissionsDelegate.hasCameraAndAudioPermissions()) {
            permissionsDelegate.requestCameraAndAudioPermissions(videoPermissionRequestCode)
            return
        }

        stateSubject.onNext(CallTypeAction.VIDEO_JOIN)
    }

    enum class CallTypeAction {
        /**
         * The user wants to join with audio.
         */
        AUDIO_JOIN,

        /**
         * The user wants to join with video.
         */
        VIDEO_JOIN,

        /**
         * The user cancelled.
         */
        CANCEL,

        /**
         * The user is done.
         */
        DONE,

        /**
         * The user wants to learn more.
         */
        LEARN_MORE
    }

    companion object {
        private val logTag = CallTypePresenter::class.java.simpleName
    }
}
