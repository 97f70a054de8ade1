/*
 * Connects a view model's update events to the Play in-app update API and to store deep links, and
 * reports every outcome back through viewModel.onUpdateStatus. Each resume queries update info and
 * only reports a status. An update-available event repeats the query with isCheckRequest true, so
 * an allowed immediate update starts the Play flow. That flow's result comes back through the
 * activity-result source under REQUEST_CODE. Store-launch events pick a deep link from the
 * installer package, and the view-model subscriptions are cleared on destroy.
 */
package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.twitter.clientshutdown.update.AppUpdateViewModel
import io.reactivex.disposables.CompositeDisposable

class AppUpdateController(
    private val viewModel: AppUpdateViewModel,
    private val activity: Activity,
    private val appUpdateManager: AppUpdateManager,
    private val viewLifecycle: ViewLifecycle2,
    activityResultObservable: EventSource<ActivityResult>
) {
    /**
     * Holds only the two view-model subscriptions; clear() on destroy disposes them but leaves the
     * container usable.
     */
    private val disposables = CompositeDisposable()

    init {
        disposables.addAll(
            viewModel.updateAvailableEvents.subscribe { checkForUpdate() },
            viewModel.updateFromStoreEvents.subscribe { launchStore() }
        )

        // Registered with REQUEST_CODE, the same code startUpdateFlow passes to
        // startUpdateFlowForResult, which ties this handler to that flow's result.
        activityResultObservable.subscribeActivityResult(
            REQUEST_CODE
        ) {
            viewModel.onUpdateStatus(
                when (it.resultCode) {
                    Activity.RESULT_CANCELED -> AppUpdateStatus.CANCELED
                    Activity.RESULT_OK -> AppUpdateStatus.UPDATED
                    // The in-app failure code is mapped to FAILED; any result code not listed here
                    // becomes OTHER.
                    unnamed.ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> AppUpdateStatus.FAILED
                    else -> AppUpdateStatus.OTHER
                }
            )
        }

        // Update check on returning to the app; the subscription is disposed once the events complete.
        val resumeSubscription = DisposableHolder()
        resumeSubscription.set(
            viewLifecycle.resumeEvents
                .doOnComplete { resumeSubscription.dispose() }
                .subscribe { requestUpdateInfo() }
        )
        // Clear disposables on destroy.
        val destroySubscription = DisposableHolder()
        destroySubscription.set(
            viewLifecycle.destroyEvents
                .doOnComplete { destroySubscription.dispose() }
                .subscribe { disposables.clear() }
        )
    }

    /**
     * The query is asynchronous, and exactly one status reaches the view model per call, from the
     * completion listener. With isCheckRequest false (the resume path), an available immediate
     * update is only reported as AVAILABLE. With true (an update-available event), the immediate
     * flow is started.
     */
    private fun requestUpdateInfo(isCheckRequest: Boolean = false) {
        appUpdateManager.appUpdateInfo.addOnCompleteListener {
            // A task that did not succeed is reported as IN_APP_NOT_SUPPORTED without reading its
            // result.
            val status = if (it.isSuccessful) {
                val updateInfo = it.result
                when (updateInfo.updateAvailability()) {
                    UpdateAvailability.UPDATE_NOT_AVAILABLE -> AppUpdateStatus.NOT_AVAILABLE
                    // Only the IMMEDIATE type counts, so an update that allows just the flexible
                    // type is reported as NOT_AVAILABLE.
                    UpdateAvailability.UPDATE_AVAILABLE ->
                        if (updateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                            if (isCheckRequest) {
                                startUpdateFlow(updateInfo)
                                AppUpdateStatus.IN_PROGRESS
                            } else {
                                AppUpdateStatus.AVAILABLE
                            }
                        } else {
                            AppUpdateStatus.NOT_AVAILABLE
                        }
                    // An update the app already started is resumed whatever isCheckRequest is, so
                    // coming back during an update relaunches the immediate flow.
                    UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                        startUpdateFlow(updateInfo)
                        AppUpdateStatus.IN_PROGRESS
                    }
                    else -> AppUpdateStatus.OTHER
                }
            } else {
                AppUpdateStatus.IN_APP_NOT_SUPPORTED
            }
            // The status is sent after startUpdateFlow is called, so IN_PROGRESS comes before the
            // mapped activity result.
            viewModel.onUpdateStatus(status)
        }
    }

    private fun checkForUpdate() {
        requestUpdateInfo(true)
    }

    private fun startUpdateFlow(updateInfo: AppUpdateInfo) {
        appUpdateManager.startUpdateFlowForResult(
            updateInfo,
            AppUpdateType.IMMEDIATE,
            activity,
            REQUEST_CODE
        )
    }

    private fun launchStore() {
        val installSource = getInstallSource(activity)
        Logger.d(LOG_TAG, "Install source: $installSource")

        val status = if (launchStoreUri(
                activity,
                buildStoreUri(activity, installSource)
            )
        ) {
            AppUpdateStatus.IN_PROGRESS
        } else {
            AppUpdateStatus.FAILED
        }
        viewModel.onUpdateStatus(status)
    }

    companion object {

        /**
         * Keys are installer package names. "source unknown" is the sentinel that getInstallSource
         * returns when no installer can be found.
         */
        private val storeUrlByInstaller = mapOf(
            "com.sec.android.app.samsungapps"
                    to "samsungapps://ProductDetail/",

            "com.amazon.venezia"
                    to "amzn://apps/android?p=",

            "com.xiaomi.mipicks"
                    to "mimarket://details?id=",

            "com.vivo.appstore"
                    to "vivomarket://details?package_name=",

            "com.heytap.market"
                    to "market://details?id=",

            "com.oppo.market"
                    to "market://details?id=",

            "com.android.vending"
                    to "market://details?id=",

            // Fallback for an unknown install source.
            "source unknown"
                    to "market://details?id="
        )

        /**
         * Falls back to the "source unknown" sentinel both when the installer is null and when the
         * package lookup throws, so callers always get a non-null key.
         */
        private fun getInstallSource(context: Context): String {
            val packageManager = context.packageManager
            val packageName = context.packageName
            return try {
                getInstallerPackage(
                    packageManager,
                    packageName
                ) ?: "source unknown"
            } catch (e: PackageManager.NameNotFoundException) {
                Logger.d(LOG_TAG, e.message ?: "Error getting installing package for $packageName")
                "source unknown"
            }

        }

        /**
         * Below Android R this uses the deprecated getInstallerPackageName, hence the suppression.
         * From R on it uses getInstallSourceInfo, whose installingPackageName may be null.
         */
        @Suppress("DEPRECATION")
        @Throws(PackageManager.NameNotFoundException::class)
        private fun getInstallerPackage(packageManager: PackageManager, packageName: String) =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
                packageManager.getInstallerPackageName(packageName)
            else
                packageManager.getInstallSourceInfo(packageName).installingPackageName

        /**
         * An installer missing from the map falls back to the Play scheme, so every install source
         * yields a launchable URI string.
         */
        private fun buildStoreUri(context: Context, installSource: String): String {
            val installSourceBase = storeUrlByInstaller[installSource]
            val installSourceUrlScheme =
                if (installSourceBase != null) installSourceBase else {
                    Logger.d(
                        LOG_TAG,
                        "No store mapping for $installSource. Defaulting to market://details?id=."
                    )
                    "market://details?id="
                }
            return "$installSourceUrlScheme${context.packageName}"
        }

        /**
         * Returns true when an activity accepted the view intent. Only ActivityNotFoundException
         * is caught and turned into false.
         */
        private fun launchStoreUri(context: Context, uriString: String) = try {
            context.startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(uriString)))
            true.also { Logger.d(LOG_TAG, "Launched store $uriString") }
        } catch (e: ActivityNotFoundException) {
            Logger.d(LOG_TAG, "Could not launch $uriString")
            false
        }
    }

}

/**
 * Shared by startUpdateFlowForResult and the activity-result subscription, which must agree on it.
 */
private const val REQUEST_CODE = 1337
private const val LOG_TAG = "ClientShutdown"
