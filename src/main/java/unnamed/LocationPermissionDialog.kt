/*
 * Runs an onboarding location-permission step. On construction it may navigate at once based on
 * current permission state, and it subscribes to permission results for request code 1. It also
 * supplies the dialog or sheet content and handles its buttons. The positive button stores the
 * setting and launches the permission request, whose result leads to `nextLink` or to denied
 * handling. The negative button stores false and follows `skipLink`; cancelling cancels
 * navigation.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import com.twitter.onboarding.ocf.NavigationHandler
import com.twitter.util.user.UserIdentifier

class LocationPermissionDialog(
    private val activity: Activity,
    private val locationSubtaskProperties: LocationSubtaskProperties,
    private val navigationHandler: NavigationHandler,
    private val ocfRichTextToStringProcessor: OcfRichTextToStringProcessor,
    private val geoPermissions: GeoPermissions,
    private val permissionUtil: PermissionUtil,
    private val owner: UserIdentifier,
    private val permissionResultObservable: ResultObservable<PermissionResult>
) : DialogClickListener {

    companion object {
        private const val DIALOG_TAG = "onboarding_location_dialog_tag"
    }

    /**
     * If location is available and permission is already granted, it moves on to `grantedLink`, or
     * `nextLink` when that is null. If permission is not granted and the prompt mode is 0 or 2, it
     * goes to `notGrantedLink`, or `skipLink` when that is null. Otherwise it does not navigate,
     * leaving the prompt to decide.
     */
    init {
        val shouldShowFineLocationDialog =
            geoPermissions.isLocationAvailable() && geoPermissions.isPermissionGranted()
        val shouldShowCoarseLocationDialog = (geoPermissions.isLocationAvailable()
                && !geoPermissions.isPermissionGranted()) && (locationSubtaskProperties.promptMode == 2 ||
                locationSubtaskProperties.promptMode == 0)
        when {
            shouldShowFineLocationDialog -> {
                navigationHandler.navigate(
                    locationSubtaskProperties.grantedLink ?: locationSubtaskProperties.nextLink
                )
            }
            shouldShowCoarseLocationDialog -> {
                navigationHandler.navigate(
                    locationSubtaskProperties.notGrantedLink ?: locationSubtaskProperties.skipLink
                )
            }
        }
        // Request code 1 matches the code given to `PermissionSettingsDialog` on the positive
        // button. The subscription is registered even when the step above has already navigated.
        PermissionResultHelper.observeResults(permissionResultObservable, intArrayOf(1)) { permissionResult ->
            if (PermissionResultHelper.isGranted(
                    permissionResult,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            ) {
                navigationHandler.navigate(locationSubtaskProperties.nextLink)
            } else {
                PermissionSettingsDialog.handleDenied(activity, geoPermissions)
            }
        }
    }

    override fun onDialogButtonClick(dialogInterface: DialogInterface?, i: Int) {
        // Buttons other than positive and negative are ignored.
        when (i) {
            DialogInterface.BUTTON_POSITIVE -> {
                UserSettings.get(owner).setLocationEnabled(true)
                PermissionSettingsDialog(activity as FragmentActivity, DIALOG_TAG, permissionUtil, 1)
                        .request(4)
            }
            DialogInterface.BUTTON_NEGATIVE -> {
                UserSettings.get(owner).setLocationEnabled(false)
                navigationHandler.navigate(locationSubtaskProperties.skipLink)
            }
            else -> return
        }
    }

    /**
     * The title is set from the processed primary text, or null when there is none. The negative
     * label travels in the arguments bundle under a fixed key.
     */
    override fun buildDialog(i: Int): PromptDialog.DialogBuilder? {
        val dialogBuilder = PromptDialog.DialogBuilder(i)
        dialogBuilder.setTitle(
            locationSubtaskProperties.header.primaryText?.let {
                ocfRichTextToStringProcessor.process(
                    it
                )
            }
        )
        // Falls back to BaseEntityMap.DEFAULT, so a message is always set, while a missing primary text
        // leaves the title null.
        dialogBuilder.setMessage(
            ocfRichTextToStringProcessor.process(
                locationSubtaskProperties.header.secondaryText ?: BaseEntityMap.DEFAULT
            )
        )
        dialogBuilder.setPositiveButtonText(locationSubtaskProperties.nextLink.label)
        dialogBuilder.arguments.putString("negative_button_text", locationSubtaskProperties.skipLink.label)
        return dialogBuilder
    }

    /**
     * Unlike the dialog, the sheet gets the header texts as rich text without processing. It is
     * cancelable, so `onDialogCancel` can be reached from it.
     */
    override fun buildSheet(i: Int): SheetDialog.SheetBuilder? {
        val sheetContent = SheetContent.SheetContentBuilder().apply {
            headerIcon = null
            layoutStyle = 2
            title = locationSubtaskProperties.header.primaryText
            message = locationSubtaskProperties.header.secondaryText
            positiveButtonText = locationSubtaskProperties.nextLink.label
            negativeButtonText = locationSubtaskProperties.skipLink.label
            cancelable = true
        }.build()
        val sheetBuilder = SheetDialog.SheetBuilder(i)
        sheetBuilder.setContent(sheetContent)
        return sheetBuilder
    }

    /**
     * Cancelling either form ends the step through the navigation handler instead of following a
     * link.
     */
    override fun onDialogCancel(dialog: DialogInterface) {
        navigationHandler.cancel()
    }
}
