/*
 * Checks and requests audio or camera-and-audio permissions through PermissionHelper and opens the
 * app's system settings page, all on an Activity held by weak reference. Every method first
 * resolves that reference and, if the activity is gone, returns false or does nothing.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import java.lang.ref.WeakReference

open class PermissionRequester(
    private val activityRef: WeakReference<Activity>
) {
    private val audioPermissions = arrayOf(Manifest.permission.RECORD_AUDIO)
    private val cameraAndAudioPermissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

    fun hasAudioPermission(): Boolean {
        val activity = activityRef.get() ?: return false
        return PermissionHelper.hasPermissions(activity, audioPermissions)
    }

    /**
     * When the activity is gone, isPermanentlyDenied returns false, so this returns true.
     */
    fun shouldRequestAudioPermission(): Boolean = !isPermanentlyDenied(audioPermissions)

    fun hasCameraAndAudioPermissions(): Boolean {
        val activity = activityRef.get() ?: return false
        return PermissionHelper.hasPermissions(activity, cameraAndAudioPermissions)
    }

    fun requestAudioPermission(requestCode: Int): Unit = requestPermissions(audioPermissions, requestCode)

    fun requestCameraAndAudioPermissions(requestCode: Int): Unit = requestPermissions(cameraAndAudioPermissions, requestCode)

    fun openAppSettings() {
        val activity = activityRef.get() ?: return
        // The package-scheme URI built from the activity's package name selects this app's details
        // page.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        activity.startActivity(intent)
    }

    private fun isPermanentlyDenied(permissions: Array<String>): Boolean {
        val activity = activityRef.get() ?: return false
        // The set counts as permanently denied when PermissionHelper reports that it cannot ask
        // again for it.
        return !PermissionHelper.canAskAgain(activity, permissions)
    }

    private fun requestPermissions(permissions: Array<String>, requestCode: Int) {
        val activity = activityRef.get() ?: return
        PermissionHelper.requestPermissions(activity, permissions, requestCode)
    }

    companion object
}
