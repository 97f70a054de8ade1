/*
 * Shows a gallery grid fragment inside a container once media permissions are granted, and keeps
 * the fragment's selection state in step with the attached media. Construction builds the
 * permissions prompt and removes any fragment left under the tag. It then subscribes to lifecycle
 * start so that permissions are checked again, tracks start and stop in isAttached, and attaches
 * the already selected media to the controller. A granted result leads to initGallery, which finds
 * or creates the fragment, attaches it once the container is laid out, and then configures its
 * header, listener, selection handler and toolbar. The isAttached flag gates every fragment
 * transaction, and releaseCompletable disposes the shared subscriptions.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import com.twitter.gallerygrid.widget.GalleryGridSpinnerToolbar
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.subjects.PublishSubject

class GalleryMediaPresenter(
    private val container: ViewGroup,
    private val activity: BaseSearchActivity,
    private val fragmentManager: FragmentManager,
    private val mediaAttachmentController: MediaPicker,
    private val attachMediaListener: InputHandler,
    permissionsRetrieverFactory: EmbeddedPermissionsController.Factory,
    permissionsViewHolderFactory: CrudFactoryHolder,
    private val mainScheduler: UiScheduler,
    private val viewLifecycle: ViewLifecycle2,
    private val releaseCompletable: CompletableAction,
    private val composeState: RequestContext,
    private val existingSelectedMedia: List<Media<out MediaFile>>,
    private val remoteMediaSelectedSubject: PublishSubject<MediaAttachmentChange>,
) : GalleryGridFragment.Listener {

    interface GalleryMediaPresenterFactory {
        fun create(container: ViewGroup) : GalleryMediaPresenter
    }

    private val permissionsRetriever: EmbeddedPermissionsController
    private var galleryFragment: GalleryGridFragment? = null
    /**
     * Starts as true, so transactions run before the first start or stop event arrives; start sets
     * it to true and stop sets it to false.
     */
    private var isAttached = true
    /**
     * Holds the start and permission subscriptions; it is disposed when releaseCompletable
     * releases.
     */
    private val disposables = DisposableCollection()

    init {
        val permissionsViewHolder = permissionsViewHolderFactory.getFactory()
            .create(ViewSlot(container, R.id.permissions_shade_stub, R.id.permissions_shade))
        // Must be assigned before the start subscription below, because each start event calls
        // checkPermissions, which reads this field.
        permissionsRetriever = permissionsRetrieverFactory.create(
            permissionsViewHolder,
            EmbeddedPermissionsViewHolderArgs(
                activity.resources.getString(GalleryStrings.permissions_prompt_title),
                "",
                activity.resources.getString(PermissionsStrings.cont),
                activity.resources.getString(PermissionsStrings.dialog_retargeting_title),
                activity.resources.getString(PermissionsStrings.dialog_retargeting_message),
                activity.resources.getString(CommonStrings.go_to_app_info),
            )
        )


        val existingFragment = fragmentManager.findFragmentByTag(FLEETS_GALLERY_FRAGMENT_TAG) as? GalleryGridFragment
        if (existingFragment != null) {
            // Despite the method's name, this commits the removal of the leftover fragment;
            // initGallery later puts a fragment back into the container.
            attachFragment(existingFragment)
        }

        // Every start event re-runs the permission check with a callback that ignores its value.
        disposables.add(viewLifecycle.observeStart().subscribe(::onLifecycleStart))
        releaseCompletable.doOnRelease { disposables.dispose() }
        // Each subscription is disposed once its lifecycle stream completes.
        val startDisposable = CompositeDisposable()
        startDisposable.set(
            viewLifecycle.observeStart()
                .doOnComplete(ClearOnStartComplete(startDisposable))
                .subscribe { isAttached = true }
        )
        val stopDisposable = CompositeDisposable()
        stopDisposable.set(
            viewLifecycle.observeStop()
                .doOnComplete(ClearOnStopComplete(stopDisposable))
                .subscribe { isAttached = false }
        )

        // Each pre-selected media item is wrapped as a draft attachment and handed to the
        // controller with a listener that accepts everything and ignores input.
        existingSelectedMedia.forEach { mediaFile ->
            val draftAttachment = DraftAttachment(mediaFile)
            mediaAttachmentController.attach(MediaAttachment3(draftAttachment), AttachmentListener())
        }
    }

    private fun onLifecycleStart(value: LifecycleEvent) {
        checkPermissions(NoOpBackCallback)
    }

    /**
     * Attach the [GalleryGridFragment] to the container.
     */
    private fun attachGalleryFragment() {
        // While stopped, no fragment transaction is committed.
        if (!isAttached) {
            return
        }

        // If the gallery container is missing, exit
        if (container.findViewById<View>(R.id.gallery_container) == null) {
            return
        }

        // Add the fragment to the view
        fragmentManager.beginTransaction()
            .replace(R.id.gallery_container, galleryFragment ?: return, FLEETS_GALLERY_FRAGMENT_TAG)
            .commitNow()
        // commitNow has already added the fragment synchronously, so it is in place when notified;
        // the container is then moved back to y = 0.
        galleryFragment?.onAttachedToContainer()
        container.y = 0F
    }

    private fun setupToolbar() {
        val backgroundColor = ColorResolver2.resolveColor(
            activity, ThemeAttrs.toolbar_background, ColorIds2.toolbar_background_fallback
        )
        val textColor = ColorResolver2.resolveColor(
            activity, StateAttr.toolbar_text, ColorIds2.toolbar_text_fallback
        )
        // The fragment builds the toolbar with the resolved text and background colors.
        val toolbar = galleryFragment?.createToolbar(container, false, textColor, backgroundColor, true) as GalleryGridSpinnerToolbar
        toolbar.setBackgroundColor(backgroundColor)

        // Update the navigation icon
        val newNavigationIcon = ContextCompat.getDrawable(activity, ActionStringIds.ic_navigation)
        toolbar.navigationIcon = newNavigationIcon
        toolbar.setNavigationOnClickListener(::onToolbarNavigationClick)
        // A view can have only one parent, so the toolbar is detached before it is added to the
        // toolbar container; addView would otherwise throw.
        val parent = toolbar.parent
        if (parent is ViewGroup) {
            parent.removeView(toolbar)
        }
        // This local shadows the container property and holds the toolbar slot inside it.
        val container = container.findViewById<FrameLayout>(R.id.gallery_toolbar_container)
        container.addView(toolbar)
    }

    private fun onToolbarNavigationClick(view: View) {
        val activity = activity
        activity.onBackPressed()
    }

    /**
     * Find or create the [GalleryGridFragment] and attach it after the container's first event.
     */
    private fun ensureGalleryFragment() {
        // Reuses the fragment already registered under the tag, and otherwise creates a new one.
        galleryFragment = fragmentManager.findFragmentByTag(FLEETS_GALLERY_FRAGMENT_TAG) as? GalleryGridFragment
            ?: GalleryGridFragment.newInstance()
        // The attach runs at once if the container is already laid out, otherwise after its first
        // layout.
        if (ViewCompat.isLaidOut(container)) {
            onViewLaidOut(Unit)
        } else {
            container.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // The listener removes itself, so the attach runs on the first layout pass
                    // only.
                    v.removeOnLayoutChangeListener(this)
                    onViewLaidOut(Unit)
                }
            })
        }
    }

    private fun onViewLaidOut(value: Unit) {
        attachGalleryFragment()
    }

    /**
     * Attach an already instantiated [GalleryGridFragment].
     */
    private fun attachFragment(fragment: GalleryGridFragment) {
        if (!isAttached) {
            return
        }

        fragmentManager.beginTransaction()
            .remove(fragment)
            .commitNow()
    }

    /**
     * Used on lifecycle start, where the back navigation flag is not needed.
     */
    private object NoOpBackCallback : (Boolean) -> Unit {
        override fun invoke(value: Boolean) {

        }
    }

    fun checkPermissions(showBackNavigation: (Boolean) -> Unit) {
        // The permission subscription joins the shared disposables, so it ends when the presenter
        // is released.
        disposables.add(permissionsRetriever.awaitPermissionResult().X { result ->
            onPermissionResult(showBackNavigation, result)
        })
    }

    private fun onPermissionResult(showBackNavigation: (Boolean) -> Unit, result: Boolean) {
        // A denied result does nothing, and so does a tagged fragment whose k2() returns true; in
        // every other case the gallery is initialized.
        when {
            !result -> return
            (fragmentManager.findFragmentByTag(FLEETS_GALLERY_FRAGMENT_TAG) as? GalleryGridFragment)?.k2() == true -> return
            else -> {
                // Otherwise initialize the gallery
                initGallery()
                // The result is always true on this branch, so the callback receives false.
                showBackNavigation(!result)
            }
        }
    }

    fun requestPermissions() {
        permissionsRetriever.requestPermissions()
    }

    fun resetGallery() {
        galleryFragment?.clearSelection()
        // Resets the state to the validator's verdict on an empty set, with every flag false.
        galleryFragment?.updateSelectionState(
            AttachmentValidator.isValidAttachmentSet(false, false, FileType.UNKNOWN, emptyList()),
            false,
            false,
            false
        )
    }

    override fun onMediaFileSelected(mediaFile: Media<*>, view: View?) {
        // NoOp.
    }

    /**
     * For example, one image plus one animated GIF gives isMediaSelected, canTagContent and
     * canUntagContent all true, while an empty collection gives all three false.
     */
    fun updateSelectedMedia(selectedMedia: Collection<Media<out MediaFile>>) {
        galleryFragment?.setSelectedMedia(selectedMedia.toMutableList())
        galleryFragment?.let { galleryFragment ->
            val draftAttachments = selectedMedia.map {
                DraftAttachment(it)
            }
            val selectionAcceptable = AttachmentValidator.isValidAttachmentSet(
                false,
                false,
                FileType.UNKNOWN,
                draftAttachments
            )
            val isMediaSelected = selectedMedia.isNotEmpty()
            val canTagContent = selectedMedia.any { it.getMediaType() == FileType.IMAGE }
            val canUntagContent = selectedMedia.any { it.getMediaType() == FileType.ANIMATED_GIF }
            galleryFragment.updateSelectionState(selectionAcceptable, isMediaSelected, canTagContent, canUntagContent)
        }
    }

    private fun initGallery() {
        // Because ensureGalleryFragment assigns this field, the setup below runs at most once per
        // presenter.
        if (galleryFragment != null) {
            // Already initialized the gallery.
            return
        }

        ensureGalleryFragment()
        val navigationButtons = GalleryHeaderViews.buildButtons(
            activity,
            mediaAttachmentController,
            { },
            { },
            true
        )
        galleryFragment?.setHeaderViews(navigationButtons)
        galleryFragment?.setListener(this)
        galleryFragment?.setAttachmentConfig(composeState.attachmentConfig)
        // Selecting remote media emits Cleared to subscribers of remoteMediaSelectedSubject.
        galleryFragment?.setSelectionHandler(object : GallerySelectionHandler(activity, mediaAttachmentController, attachMediaListener, composeState.attachmentConfig, true) {
            override fun onRemoteMediaSelected() {
                remoteMediaSelectedSubject.onNext(MediaAttachmentChange.Cleared)
            }
        })
        // Runs after setListener and setSelectionHandler, so the initial selection reaches a fully
        // configured fragment.
        updateSelectedMedia(existingSelectedMedia)

        // The toolbar is built last, because it is created by the fragment and assumes the
        // fragment exists.
        setupToolbar()
    }

    override fun onMediaClearRequested() {
        mediaAttachmentController.clearAttachments()
    }

    /**
     * Passed to each initial attach; it accepts every attachment and ignores every input.
     */
    class AttachmentListener : InputHandler {
        override fun onInput(holder: MediaAttachmentCollection) {

        }

        override fun accepts(attachment: MediaAttachment3) = true
    }

    companion object {
        /**
         * Shared by every fragment lookup and by the replace transaction, so all of them refer to
         * the same fragment.
         */
        private const val FLEETS_GALLERY_FRAGMENT_TAG = "fleets_gallery_fragment"
    }

    /**
     * Disposes the start subscription's container once the start stream completes.
     */
    class ClearOnStartComplete(
        private val disposables: CompositeDisposable
    ) : Action {
        override fun run() {
            disposables.dispose()
        }
    }
    /**
     * Disposes the stop subscription's container once the stop stream completes.
     */
    class ClearOnStopComplete(
        private val disposables: CompositeDisposable
    ) : Action {
        override fun run() {
            disposables.dispose()
        }
    }
}
