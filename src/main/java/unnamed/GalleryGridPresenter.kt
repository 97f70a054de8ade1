/*
 * Links a storage-permission check, a gallery grid screen and an edit-banner event relay. start()
 * opens the grid at once if the activity passes the eligibility check; otherwise it requests
 * storage permissions, and a result with no denied permission then opens the grid. Grid results go
 * to the relay: an attached media item becomes OnMediaSelected carrying its attachment, and a
 * removal becomes Cancelled. All three result streams are subscribed in init, before start() can
 * cause any result.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.twitter.gallerygrid.api.GalleryGridContentViewArgs
import com.twitter.gallerygrid.api.GalleryGridContentViewResult
import com.twitter.gallerygrid.api.GalleryGridMediaAttachedResult
import com.twitter.gallerygrid.api.GalleryGridMediaRemovedResult
import com.twitter.permissions.PermissionContentViewResult

class GalleryGridPresenter(
    private val activity: FragmentActivity,
    private val gridGalleryPermissions: ActivityChecker,
    private val permissionsStarter: AsyncResultHandler<PermissionContentViewArgs, PermissionContentViewResult>,
    private val galleryGridStarter: AsyncResultHandler<GalleryGridContentViewArgs, GalleryGridContentViewResult>,
    private val editBannerDispatcher: EditBannerEventRelay,
) {

    init {
        // Each subscription disposes itself once its stream completes.
        val mediaAttachedSubscription = DisposableHolder()
        // The holder is created before set is called so that the doOnComplete lambda can refer to
        // it and dispose its own subscription.
        mediaAttachedSubscription.set(
            galleryGridStarter
                .observeResult()
                .ofType(GalleryGridMediaAttachedResult::class.java)
                .doOnComplete { mediaAttachedSubscription.dispose() }
                .subscribe { result ->
                    editBannerDispatcher.accept(EditBannerEventRelay.EditBannerEvent.OnMediaSelected(result.mediaAttachment))
                }
        )

        val mediaRemovedSubscription = DisposableHolder()
        mediaRemovedSubscription.set(
            galleryGridStarter
                .observeResult()
                .ofType(GalleryGridMediaRemovedResult::class.java)
                .doOnComplete { mediaRemovedSubscription.dispose() }
                .subscribe {
                    // Only removal results reach this handler because of the type filter; other
                    // result types go to the other subscriptions or are ignored.
                    editBannerDispatcher.accept(EditBannerEventRelay.EditBannerEvent.Cancelled)
                }
        )

        val permissionsSubscription = DisposableHolder()
        permissionsSubscription.set(
            permissionsStarter
                .observeResult()
                .filter(::allGranted)
                .doOnComplete { permissionsSubscription.dispose() }
                .subscribe {
                    // Permission results with any denied permission are filtered out, so a denial
                    // ends the flow without opening the grid.
                    openGalleryGrid()
                }
        )
    }

    /**
     * True only when hasNoDeniedPermissions finds no denied permission in the result.
     */
    private fun allGranted(it: PermissionContentViewResult) = hasNoDeniedPermissions(it)

    private fun openGalleryGrid() {
        galleryGridStarter.cancel(
            GalleryGridContentViewArgs("", VideoAllowed.No, 5, true)
        )
    }

    private fun requestPermissions() {
        // The request carries the text of a string resource, the activity and every entry of the
        // storage permission array, spread as varargs.
        val permissionsRequest = PermissionContentViewArgs.forPermissions(
            activity.getResources().getString(ResIdHolderTwo.RESOURCE_ID),
            activity,
            *StoragePermissionChecker.storagePermissions
        ).build()
        permissionsStarter.cancel(permissionsRequest)
    }

    fun start() {
        when {
            // Eligibility is checked first, so an eligible activity never shows the permission
            // request.
            gridGalleryPermissions.isActivityEligible(activity) -> openGalleryGrid()
            else -> requestPermissions()
        }
    }
}
