/*
 * Drives an embedded gallery-permission banner, dismissing it when permission is held and
 * otherwise showing request or settings text. Checks run on each view start and on each result
 * from a permission screen registered on the navigator. A banner tap opens app settings when the
 * permission is blocked, or passes a permission request to the navigator. Every state is pushed
 * into subject, and checkPermission exposes it as a Single.
 */
package unnamed

import com.twitter.permissions.PermissionContentViewResult
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.subjects.Subject

class EmbeddedPermissionsController(
    private val embeddedPermissionsViewHolder: PermissionsBannerController,
    private val args: EmbeddedPermissionsViewHolderArgs,
    private val activity: BaseSearchActivity,
    releaseCompletable: CompletableAction,
    viewLifecycle: ViewLifecycle,
    navigator: Navigator<*>
) {
    interface Factory {
        fun create(
            embeddedPermissionsViewHolder: PermissionsBannerController,
            args: EmbeddedPermissionsViewHolderArgs
        ): EmbeddedPermissionsController
    }

    /**
     * Receives each state from handlePermissionState; checkPermission takes its first later value.
     */
    private val subject = Subject.create<Boolean>()

    private val disposables = CompositeDisposable()
    /**
     * Shadows the constructor parameter with the result-registered navigator. Button taps pass the
     * permission request to it, and results arrive through observeResults.
     */
    private val navigator =
        navigator.registerForResult(
            PermissionContentViewResult::class.java,
            ResultParser.of(PermissionContentViewResult::class.java),
            "fleets_gallery"
        )

    init {
        disposables.add(viewLifecycle.observeStart().subscribe { onLifecycleStart(it) })
        disposables.add(embeddedPermissionsViewHolder.observeButtonClicks().subscribe { onButtonTapped(it) })
        releaseCompletable.subscribe { onDispose() }
        // The result subscription sits in its own bag rather than in disposables, so onDispose
        // leaves it alone. It is disposed when the result stream completes.
        val disposableBag = CompositeDisposable()
        disposableBag.set(this.navigator.observeResults().doOnComplete(DisposeOnCompleteAction(disposableBag)).subscribe(object : Consumer<Result3<PermissionContentViewResult>> {
            override fun accept(t: Result3<PermissionContentViewResult>) {
                // On success, the banner is dismissed only if no permission was denied. A denial
                // or any non-success result shows the request banner.
                when (t) {
                    is Result3.Success -> {
                        val hasAllPermissions = hasNoDeniedPermissions(t.value)
                        updateState(hasAllPermissions)

                        if (!hasAllPermissions) {
                            onPermissionDenied()
                        }

                    }
                    else -> {
                        onPermissionDenied()
                        updateState(false)
                    }
                }
            }
        }))
    }

    private fun onLifecycleStart(noValue: NoValue) {
        handlePermissionState(GalleryFragment.hasGalleryPermission(activity))
    }

    private fun onButtonTapped(noValue: NoValue) {
        openSettingsOrRequest()
    }

    private fun onDispose() {
        disposables.dispose()
    }

    private fun updateState(z: Boolean) {
        handlePermissionState(z)
    }

    private fun onPermissionDenied() {
        requestPermissions()
    }

    private fun openSettingsOrRequest() {
        // When the permission is blocked, a tap opens the app info screen. Otherwise the embedded,
        // rationale-free request goes to the navigator.
        if (GalleryFragment.isGalleryPermissionBlocked(activity)) {
            activity.startActivity(PermissionUtil.getAppInfoIntent(activity))
        } else {
            navigator.cancel(buildPermissionRequest())
        }
    }

    fun onRetry() {
        embeddedPermissionsViewHolder.dismiss()
    }

    /**
     * When permission is already held, the banner is dismissed and true is returned at once.
     * Otherwise the banner is shown, and the result is the next state pushed to subject, or false
     * if subject completes first.
     */
    fun checkPermission(): Single<Boolean> {
        return if (GalleryFragment.hasGalleryPermission(activity)) {
            embeddedPermissionsViewHolder.dismiss()
            Single.just(true)
        } else {
            requestPermissions()
            subject.first(false)
        }
    }

    private fun buildPermissionRequest(): PermissionContentViewArgs {
        return PermissionContentViewArgs.forPermissions("", activity, *GalleryFragment.GALLERY_PERMISSION)
            .setFlowEmbedded(true)
            .setShowRationale(false)
            .build()
    }

    private fun handlePermissionState(z: Boolean) {
        subject.onNext(z)
        if (z) {
            embeddedPermissionsViewHolder.dismiss()
        } else {
            requestPermissions()
        }
    }

    private fun requestPermissions() {
        if (GalleryFragment.isGalleryPermissionBlocked(activity)) {
            val set = PermissionUtil.getPermissionLabels(activity, GalleryFragment.GALLERY_PERMISSION)
            // Only the first permission label goes into the subtitle format; first() needs the
            // label collection to be non-empty.
            val firstPermission = set.first()
            embeddedPermissionsViewHolder.show(
                args.retargettingDialogTitle,
                String.format(args.retargettingDialogSubtitleFormat, firstPermission),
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

    /**
     * Disposes the bag holding the subscription it is attached to, ending that subscription on
     * completion.
     */
    class DisposeOnCompleteAction(private val disposableBag: CompositeDisposable) : Action {
        override fun run() {
            disposableBag.dispose()
        }
    }

    companion object
}
