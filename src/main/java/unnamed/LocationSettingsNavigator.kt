package unnamed

import android.content.Context
import android.content.Intent
import android.provider.Settings

/** Where the location settings lead outside the app. */
object LocationSettingsNavigator {

    /** The system's location settings, where the user turns the location services on. */
    @JvmStatic
    fun openSystemLocationSettings(context: Context) {
        context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    /** No file shows what follows a refusal: the location settings' permission message row tells of it. */
    @JvmStatic
    fun onPermissionDenied(context: Context) {
    }
}
