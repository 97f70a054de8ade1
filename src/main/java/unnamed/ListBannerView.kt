/*
 * Drives the list banner screen section: it renders ListBannerState into a banner image, a
 * progress bar and a camera button, and carries out ListBannerEffect commands. Tapping the
 * container checks media permissions and opens either the permission request or the gallery grid.
 * A picked file is loaded and sent to a banner crop editor, and its output can go on to a square
 * thumbnail crop. Results from every navigator-registered launcher go back to
 * activityResultDispatcher as ActivityResult2 values. renderState must run before any effect that
 * reads currentState.
 */
package unnamed

import android.view.View
import android.widget.ProgressBar
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import com.twitter.gallerygrid.api.GalleryGridContentViewArgs
import com.twitter.gallerygrid.api.GalleryGridContentViewResult
import com.twitter.media.ui.fresco.FrescoMediaImageView
import com.twitter.navigation.media.EditImageActivityResult
import com.twitter.permissions.PermissionContentViewResult
import com.twitter.util.user.UserIdentifier
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.Locale

/**
 * Manages all Views and Interaction for the [ListBannerView].
 */
internal class ListBannerView(
    private val rootView: View,
    private val bannerListSubject: PublishSubject<AbstractState>,
    private val currentUser: UserIdentifier,
    navigator: Navigator<*>,
    private val activity: FragmentActivity,
    private val toaster: LayoutCalculator,
    releaseCompletable: CompletableAction,
    private val activityResultDispatcher: ValueSink<ActivityResult2>
) : ViewDelegate<ListBannerState, AbstractState, ListBannerEffect> {

    /**
     * Holds the file-loading and cropping subscriptions; it is disposed once releaseCompletable
     * completes.
     */
    private val disposables = CompositeDisposable()

    /**
     * Assigned only in renderState; clearBannerImage, startBannerCrop and restoreBannerImage throw
     * UninitializedPropertyAccessException if they run before the first render.
     */
    private lateinit var currentState: ListBannerState

    /**
     * Views are looked up once at construction; a missing ID makes the non-null cast throw here
     * rather than later.
     */
    private val listBannerContainer: View = rootView.findViewById(R.id.list_banner_container) as View
    private val listBanner: FrescoMediaImageView = rootView.findViewById(R.id.list_banner) as FrescoMediaImageView
    private val bannerProgress: ProgressBar = rootView.findViewById(R.id.banner_progress) as ProgressBar
    private val cameraButton: View = rootView.findViewById(R.id.camera) as View

    /**
     * Registered at construction so the result streams can be subscribed in init before any launch
     * happens.
     */
    private val galleryGridLauncher: AsyncResultHandler<GalleryGridContentViewArgs, GalleryGridContentViewResult> =
        navigator.registerResult(GalleryGridContentViewResult::class.java)

    private val permissionsLauncher: AsyncResultHandler<PermissionContentViewArgs, PermissionContentViewResult> =
        navigator.registerTypedResult(PermissionContentViewResult::class.java, ResultParser.forType(PermissionContentViewResult::class.java))

    /**
     * Both crop launchers share the EditImageActivityResult type, and the "CropBanner" and
     * "CropThumbnail" tags keep the two registrations apart.
     */
    private val cropBannerLauncher: AsyncResultHandler<EditImageArgs, EditImageActivityResult> =
        navigator.registerTypedResultWithTag(EditImageActivityResult::class.java, ResultParser.forType(EditImageActivityResult::class.java), "CropBanner")

    private val cropThumbnailLauncher: AsyncResultHandler<EditImageArgs, EditImageActivityResult> =
        navigator.registerTypedResultWithTag(EditImageActivityResult::class.java, ResultParser.forType(EditImageActivityResult::class.java), "CropThumbnail")

    init {
        // Ties disposal of the crop and load subscriptions to the release signal.
        releaseCompletable.onCompleteRun { disposables.dispose() }

        listBannerContainer.setOnClickListener {
            launchMediaPicker()
        }

        // Each result subscription gets its own CompositeDisposable that clears itself when its
        // stream completes; these are not added to disposables, so release does not end them.
        val disposableScope = CompositeDisposable()
        disposableScope.add(galleryGridLauncher.observeResults().doOnComplete(disposableScope::clear).subscribe { result ->
            activityResultDispatcher.accept(ActivityResult2.GalleryGridResult(result))
        })

        val cropBannerScope = CompositeDisposable()
        cropBannerScope.add(cropBannerLauncher.observeResults().doOnComplete(cropBannerScope::clear).subscribe { result ->
            activityResultDispatcher.accept(ActivityResult2.CropBannerResult(result))
        })

        val cropThumbnailScope = CompositeDisposable()
        cropThumbnailScope.add(cropThumbnailLauncher.observeResults().doOnComplete(cropThumbnailScope::clear).subscribe { result ->
            activityResultDispatcher.accept(ActivityResult2.CropThumbnailResult(result))
        })

        val permissionsScope = CompositeDisposable()
        // Only results with no denied permission produce PermissionsGranted; any denial is dropped
        // without an event.
        permissionsScope.add(
            permissionsLauncher.observeResult()
                .filter { hasNoDeniedPermissions(it) }
                .doOnComplete(permissionsScope::clear)
                .subscribe { activityResultDispatcher.accept(ActivityResult2.PermissionsGranted) }
        )
    }

    /**
     * Sends an IllegalStateException carrying message to ErrorReporter, then passes the same
     * string resource and 0 to toaster.measureSpace.
     */
    private fun reportError(message: String, @StringRes resId: Int) {
        ErrorReporter.report(IllegalStateException(message))
        toaster.measureSpace(resId, 0)
    }

    /**
     * The three show*Error helpers use one ErrorStrings key both as the reported message, resolved
     * and formatted with Locale.US, and as the resource passed on.
     */
    private fun showPrimaryError() {
        reportError(String.format(Locale.US, activity.getString(ErrorStrings.PRIMARY)), ErrorStrings.PRIMARY)
    }

    private fun showSecondaryError() {
        reportError(String.format(Locale.US, activity.getString(ErrorStrings.SECONDARY)), ErrorStrings.SECONDARY)
    }

    private fun showTertiaryError() {
        reportError(String.format(Locale.US, activity.getString(ErrorStrings.TERTIARY)), ErrorStrings.TERTIARY)
    }

    /**
     * Progress and the camera button are kept mutually exclusive; showContent reverses this.
     */
    private fun showProgress() {
        bannerProgress.visibility = View.VISIBLE
        cameraButton.visibility = View.GONE
    }

    private fun showContent() {
        bannerProgress.visibility = View.GONE
        cameraButton.visibility = View.VISIBLE
    }

    /**
     * Logs BANNER_REPLACED while the state is loading and BANNER_REMOVED otherwise, then clears
     * the image request.
     */
    private fun clearBannerImage() {
        if (currentState.isLoading) {
            ScribeLogger.log(BannerScribe.BANNER_REPLACED)
        } else {
            ScribeLogger.log(BannerRemovalScribe.BANNER_REMOVED)
        }
        listBanner.setImageRequest(null as bsj.a?)
    }

    /**
     * Clears the request first so restoreBannerImage, which acts only when the view reports no
     * image, re-issues it from currentState.bannerImage; bannerImage!! throws if the state has no
     * image.
     */
    private fun startBannerCrop() {
        listBanner.setImageRequest(null as bsj.a?)
        restoreBannerImage()
        disposables.add(ImageCropHelper.cropImage(activity, currentState.bannerImage!!).subscribeWith(object : ResultObserver<MediaFile>() {
            // Progress starts with the crop, and every terminal callback below returns the view to
            // content.
            override fun onStart() {
                showProgress()
            }

            public override fun onEmpty() {
                showPrimaryError()
                showContent()
            }

            // A successful banner crop leads straight into the square thumbnail crop.
            public override fun onSuccess(bannerCroppedHeader: MediaFile) {
                launchThumbnailCrop(bannerCroppedHeader)
                showContent()
            }

            public override fun onError(e: Throwable) {
                super.onError(e)
                showPrimaryError()
                showContent()
            }
        }))
    }

    /**
     * Loads the attachment URI as an image file; success opens the banner crop, while an empty
     * result or an error shows the tertiary error. No progress is shown here.
     */
    private fun prepareBannerFile(attachment: MediaAttachment3) {
        disposables.add(MediaFile.loadFromUri(activity, attachment.uri, FileType.IMAGE).subscribeWith(object : ResultObserver<MediaFile>() {
            public override fun onEmpty() {
                showTertiaryError()
            }

            public override fun onSuccess(file: MediaFile) {
                launchBannerCrop(file)
            }

            public override fun onError(e: Throwable) {
                super.onError(e)
                showTertiaryError()
            }
        }))
    }

    /**
     * Each effect variant is routed to exactly one helper, so adding a variant means adding a
     * branch here.
     */
    override fun handleEffect(effect: ListBannerEffect) {
        when (effect) {
            is ListBannerEffect.ShowContent -> showContent()
            is ListBannerEffect.LaunchGalleryGrid -> launchGalleryGrid()
            is ListBannerEffect.ClearBannerImage -> clearBannerImage()
            is ListBannerEffect.PrepareBannerFile -> prepareBannerFile(effect.attachment)
            is ListBannerEffect.StartBannerCrop -> startBannerCrop()
            is ListBannerEffect.ReportError -> reportError(effect.message, effect.stringRes)
            is ListBannerEffect.ProgressOrContent -> if (effect.shouldShowProgress) { showProgress() } else { showContent() }
            is ListBannerEffect.ShowTertiaryError -> showTertiaryError()
            is ListBannerEffect.ShowPrimaryError -> showPrimaryError()
            // ShowSecondaryError is matched by equality rather than by type check.
            ListBannerEffect.ShowSecondaryError -> showSecondaryError()
        }.exhaustive()
    }

    /**
     * Builds a locked editor with a forced 3.0 crop ratio and a grid, then hands the args to
     * cropBannerLauncher; the thumbnail step uses 1.0 instead.
     */
    private fun launchBannerCrop(file: MediaFile) {
        val editableImage: EditableImage = MediaItem3.fromFile(file, MediaSource3.DEFAULT) as EditableImage
        val args: EditImageArgs = EditImageArgs.newBuilder()
            .setOwner(currentUser)
            .setEditableImage(editableImage)
            .setForceCropRatio(3.0f)
            .setForceCropRatio(3.0f)
            .setShowGrid(true)
            .setEditorType(2)
            .setLockEditor(true)
            .setCircleCropRegion(false)
            .setDoneButtonText(activity.getString(ResourceIds73.resLowerO))
            .setHeaderText("Crop your photo")
            .setSubheaderText("Banner image")
            .build()
        cropBannerLauncher.cancel(args)
    }

    /**
     * Takes the output of the banner crop and sets a forced 1.0 ratio with zoom disabled, so the
     * thumbnail comes from the already-cropped banner.
     */
    fun launchThumbnailCrop(croppedBanner: MediaFile) {
        val croppedImage: EditableImage = MediaItem3.fromFile(croppedBanner, MediaSource3.DEFAULT) as EditableImage
        val args: EditImageArgs = EditImageArgs.newBuilder()
            .setOwner(currentUser)
            .setEditableImage(croppedImage)
            .setForceCropRatio(1.0f)
            .setShowGrid(true)
            .setEditorType(2)
            .setLockEditor(true)
            .setCircleCropRegion(false)
            .setDoneButtonText(activity.getString(CommonStrings.doneButtonText))
            .setHeaderText("Crop your photo")
            .setSubheaderText("Thumbnail")
            .setDisableZoom(true)
            .build()
        cropThumbnailLauncher.cancel(args)
    }

    private fun launchGalleryGrid() {
        // Opens the gallery grid with video disallowed; its result returns through the
        // galleryGridLauncher subscription in init.
        galleryGridLauncher.cancel(GalleryGridContentViewArgs(" ", VideoAllowed.No, 3))
    }

    /**
     * When permissions are missing, the grant comes back as ActivityResult2.PermissionsGranted
     * through the filtered subscription in init instead of opening the gallery directly.
     */
    private fun launchMediaPicker() {
        if (PermissionUtils.hasMediaPermissions(activity)) {
            launchGalleryGrid()
        } else {
            permissionsLauncher.cancel(buildPermissionRequest())
        }
    }

    /**
     * Requests every entry of PermissionUtils.REQUIRED_PERMISSIONS, spread as varargs, and enables
     * the settings option.
     */
    private fun buildPermissionRequest(): PermissionContentViewArgs {
        return PermissionContentViewArgs.forPermissions(activity.getString(ResIdHolderTwo.RESOURCE_ID), activity, *PermissionUtils.REQUIRED_PERMISSIONS)
            .setShowSettings(true)
            .build()
    }

    /**
     * Stores the state first, because the helpers called below read currentState.
     */
    override fun renderState(state: ListBannerState) {
        currentState = state
        when (currentState.dataSource) {
            // The Initial source acts only while loading: it shows progress and emits Idle, which
            // getEvents exposes.
            MediaSource.Initial -> {
                if (currentState.isLoading) {
                    showProgress()
                    bannerListSubject.onNext(AbstractState.Idle)
                }
            }
            // A backend URL is applied only when the view has no image, so an existing local or
            // earlier image is not overwritten; a null URL does nothing.
            MediaSource.FromBackend -> {
                val remoteUrl: String? = currentState.remoteUrl
                remoteUrl?.let {
                    if (!listBanner.hasImage()) {
                        listBanner.setImageRequest(bsj.a(it))
                    }
                }
            }
            MediaSource.LocalPreview -> restoreBannerImage()
            MediaSource.LocalDelete -> clearBannerImage()
        }.exhaustive()
    }

    /**
     * Does nothing if an image is already shown or the state holds no bannerImage; otherwise it
     * loads the file with that image's bypassCache flag.
     */
    private fun restoreBannerImage() {
        if (!listBanner.hasImage()) {
            val bannerImage: EditableImage? = currentState.bannerImage
            if (bannerImage != null) {
                listBanner.setImageRequest(bsj.a(bannerImage.file).setBypassCache(bannerImage.bypassCache))
            }
        }
    }

    /**
     * Merges a single source, so the events are exactly what bannerListSubject emits.
     */
    override fun getEvents(): Observable<AbstractState> {
        return Observable.mergeArray(bannerListSubject)
    }

    /**
     * Builds one ListBannerView for a given root view.
     */
    internal interface Factory {
        fun create(rootView: View): ListBannerView
    }

    companion object {
    }
}
