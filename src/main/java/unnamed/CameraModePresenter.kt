/*
 * Keeps the camera permission banner in step with the selected mode, the navigation state and the
 * actual permission state. The constructor subscribes to view resume, mode switches, banner button
 * clicks and navigation changes, all held in one CompositeDisposable that is disposed when
 * releaseCompletable completes. Permission checks feed onPermissionResult, which dismisses the
 * banner on a grant and asks showPermissionPrompt to show it on a denial. showPermissionPrompt
 * only shows anything while currentMode is HANDS_FREE, CAMERA or LIVE. Each result is also pushed
 * to modeSubject, which permissionGranted hands out while permission is still missing.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import unnamed.PublishSubject

internal class CameraModePresenter(
    private val cameraPermissionHelper: PermissionRequestHelper,
    startingMode: FeedItems,
    navigationViewModel: CameraStateController,
    private val embeddedPermissionsViewHolder: PermissionsBannerController,
    releaseCompletable: CompletableAction,
    private val args: EmbeddedPermissionsViewHolderArgs,
    private val activity: HostActivity,
    modeSwitchViewModel: AnimatedPanelView,
    viewLifecycle: ViewLifecycle2
) : PermissionStateSource {
    /**
     * Receives every result passed to onPermissionResult, granted or not.
     */
    private val modeSubject = PublishSubject.create<Boolean>()
    private val disposables = CompositeDisposable()
    /**
     * Starts as startingMode and is updated by each mode switch; showPermissionPrompt reads it to
     * decide whether the banner may appear.
     */
    private var currentMode: FeedItems = startingMode

    /**
     * Re-checks the permission state each time the view resumes.
     */
    private fun onResume() {
        // Routing the current state through onPermissionResult means a permission granted
        // elsewhere, such as in system settings, dismisses the banner when the view comes back.
        onPermissionResult(cameraPermissionHelper.hasPermissions())
    }

    init {
        disposables.add(viewLifecycle.onResume().subscribe { onResume() })

        // track the selected mode
        disposables.add(modeSwitchViewModel.observeStates().subscribe {
            onModeChanged(it)
        })

        // Each positive click either opens app settings, which yields no result, or runs a
        // permission request whose result flows to onPermissionResult.
        disposables.add(
            embeddedPermissionsViewHolder.positiveClicks
                .flatMap { _ ->
                    resolvePermissionRequest()
                }
                .subscribe { onPermissionResult(it) })

        disposables.add(navigationViewModel.broadcastStateStream().subscribe {
            onNavigationChanged(it)
        })

        // Runs after the subscriptions exist; currentMode already equals startingMode here, so a
        // prompt shown now is judged by the starting mode.
        handleStartingMode(startingMode)

        // Dispose all subscriptions on release.
        release(releaseCompletable)
    }

    private fun release(releaseCompletable: CompletableAction) {
        releaseCompletable.onCompleteRun {
            onRelease()
        }
    }

    private fun onModeChanged(mode: FeedItems) {
        currentMode = mode
    }

    private fun resolvePermissionRequest(): Observable<Boolean> {
        // When a rationale is due, the request cannot be shown directly, so the app info screen
        // opens. The never-ending Observable emits nothing, and the new state is picked up by
        // onResume on return.
        return if (cameraPermissionHelper.shouldShowRationale()) {
            val intent = PermissionUtil.getAppInfoIntent(activity)
            activity.startActivity(intent)
            Observable.never()
        } else {
            cameraPermissionHelper.requestPermissions()
        }
    }

    private fun onNavigationChanged(state: CameraStateController.BroadcastState) {
        handleNavigation(state)
    }

    private fun onRelease() {
        disposables.dispose()
    }

    /**
     * The two checks are independent: CAPTURE or PREBROADCAST without permission prompts, and
     * EXTERNAL always dismisses.
     */
    private fun handleNavigation(state: CameraStateController.BroadcastState) {
        if (
            (state == CameraStateController.BroadcastState.CAPTURE ||
                    state == CameraStateController.BroadcastState.PREBROADCAST) &&
            !cameraPermissionHelper.hasPermissions()
        ) {
            showPermissionPrompt()
        }

        if (state == CameraStateController.BroadcastState.EXTERNAL) {
            embeddedPermissionsViewHolder.dismiss()
        }
    }

    /**
     * TEXT and GALLERY hide the banner, camera-type modes prompt only when permission is missing,
     * and any other mode leaves the banner as it is.
     */
    private fun handleStartingMode(mode: FeedItems) {
        when (mode) {
            FeedItems.TEXT, FeedItems.GALLERY -> {
                embeddedPermissionsViewHolder.dismiss()
            }

            FeedItems.CAMERA, FeedItems.LIVE, FeedItems.HANDS_FREE -> {
                //if it enters a camera mode and the permissions have not been granted, show the banner
                if (!cameraPermissionHelper.hasPermissions()) {
                    showPermissionPrompt()
                }
            }
            else -> {}
        }
    }

    private fun onPermissionResult(granted: Boolean) {
        modeSubject.onNext(granted)
        if (granted) {
            embeddedPermissionsViewHolder.dismiss()
        } else {
            showPermissionPrompt()
        }
    }

    /**
     * With a rationale due, the subtitle format is filled with the permission labels joined by ",
     * ", so labels Camera and Microphone give "Camera, Microphone". Otherwise the plain dialog
     * texts are used.
     */
    private fun showPermissionPrompt() {
        when (currentMode) {
            FeedItems.HANDS_FREE, FeedItems.CAMERA, FeedItems.LIVE -> {
                if (cameraPermissionHelper.shouldShowRationale()) {
                    val allowedPermissions =
                        PermissionUtil.getPermissionLabels(
                            activity,
                            cameraPermissionHelper.permissions
                        )
                    embeddedPermissionsViewHolder.show(
                        args.retargettingDialogTitle,
                        String.format(
                            args.retargettingDialogSubtitleFormat,
                            StringUtils.join(", ", allowedPermissions)
                        ),
                        args.retargettingDialogButtonText
                    )
                } else {
                    embeddedPermissionsViewHolder.show(
                        args.dialogTitle,
                        args.dialogSubtitle,
                        args.dialogButtonText
                    )
                }
            }

            else -> {}
        }
    }

    /**
     * If permission is already held this emits a single true; otherwise it relays later results
     * from modeSubject, which can include false.
     */
    override fun permissionGranted(): Observable<Boolean> =
        if (cameraPermissionHelper.hasPermissions()) Observable.just(true) else modeSubject

    val hasCameraPermission: Boolean
        get() = cameraPermissionHelper.hasPermissions()
}
