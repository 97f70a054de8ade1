/*
 * An onboarding subtask that handles the location-permission prompt. At construction it reads the
 * location service and permission state. If permission is already granted, or declined in mode 0
 * or 2, it navigates at once. Otherwise it binds allow and decline actions to the view holder.
 * Allowing stores consent and requests permission. Declining stores refusal and follows the deny
 * link. Permission results arriving on the observable then either navigate to the allow link or
 * hand off to the denied handling.
 */
package unnamed

import android.view.View
import com.twitter.onboarding.ocf.NavigationHandler
import com.twitter.onboarding.ocf.analytics.OcfEventReporter
import com.twitter.util.user.UserIdentifier

class LocationPermissionSubtask(
    val activity: androidx.fragment.app.FragmentActivity,
    activityFinisher: ResultSink,
    private val subtaskProperties: SerializableRecord3,
    ocfRichTextProcessorHelper: TextViewBinder,
    ocfEventReporter: OcfEventReporter,
    private val navigationHandler: NavigationHandler,
    navigator: BackNavigationHandler,
    locationPermissionPromptViewHolder: HeaderWithoutToolbarViewHolder,
    private val geoPermissions: GeoPermissions,
    val permissionUtil: PermissionUtil,
    val owner: UserIdentifier,
    backButtonHandler: BackButtonController,
    permissionResultObservable: EventSource<PermissionResult>
) :
    OcfSubtaskController(
        activityFinisher,
        subtaskProperties,
        ocfRichTextProcessorHelper,
        ocfEventReporter,
        navigationHandler,
        navigator,
        locationPermissionPromptViewHolder,
        backButtonHandler
    ) {
    /**
     * This fails with a cast error if subtaskProperties is not a LocationPermissionPrompt. It is
     * initialized before init runs, so init can read it.
     */
    private val promptState: LocationPermissionPrompt =
        ObjectUtils.cast(subtaskProperties) as LocationPermissionPrompt
    private val permissionResultObservable: EventSource<PermissionResult>
    private fun onAllowLocationClicked(view: View) {
        LocationConsentStore.forUser(owner).setConsent(true)
        // The 1 passed here matches the code list given to PermissionResults.subscribe in init,
        // which is how the result reaches handlePermissionResult.
        LocationPermissionRequester(activity, "onboarding_location_dialog_tag", permissionUtil, 1).request(4)
    }

    private fun onDeclineLocationClicked(view: View) {
        LocationConsentStore.forUser(owner).setConsent(false)
        navigateTo(promptState.denyLink)
    }

    private fun navigateTo(link: UiLink?) {
        navigationHandler.navigateToAction(link)
    }

    private fun handlePermissionResult(result: PermissionResult) {
        if (!PermissionResults.isGranted(result, "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")) {
            LocationPermissionRequester.handleDenied(activity, geoPermissions)
        } else {
            navigateTo(promptState.allowLink)
        }
    }

    companion object {
        private fun chooseLink(previousBehaviorLink: UiLink?, newBehaviorLink: UiLink?): UiLink? {
            // The first link wins unless it is null. For example, chooseLink(null, allow) returns
            // allow.
            return previousBehaviorLink ?: newBehaviorLink
        }
    }

    init {
        this.permissionResultObservable = permissionResultObservable
        val mode = promptState.mode
        // Example: with location enabled, permission not granted and mode 1, this is false, so the
        // prompt buttons are bound instead.
        val permissionDeclined = geoPermissions.isLocationEnabled() && !geoPermissions.isPermissionGranted() && (mode == 2 || mode == 0)
        if (geoPermissions.isLocationEnabled() && geoPermissions.isPermissionGranted()) {
            // Granted: the granted link wins over the allow link when set.
            navigateTo(chooseLink(promptState.grantedLink, promptState.allowLink))
        } else if (permissionDeclined) {
            // Declined: the denied link wins over the deny link when set.
            navigateTo(chooseLink(promptState.deniedLink, promptState.denyLink))
        } else {
            // A null allow label becomes an empty string. The deny label is passed through as it
            // is.
            val label = promptState.allowLink.label
            locationPermissionPromptViewHolder.bindAction(label ?: "") { view ->
                onAllowLocationClicked(view)
            }
            locationPermissionPromptViewHolder.bindSecondaryAction(promptState.denyLink.label) { view ->
                onDeclineLocationClicked(
                    view
                )
            }
        }
        // The subscription is made in every branch, so results are handled even after an immediate
        // navigation.
        PermissionResults.subscribe(permissionResultObservable, intArrayOf(1)) { result ->
            handlePermissionResult(result)
        }
    }
}
