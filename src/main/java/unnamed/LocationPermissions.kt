package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import com.twitter.app.TwitterApplication
import com.twitter.util.user.UserIdentifier

/** The device's side of a user's location: the location permissions and the location services. */
class LocationPermissions private constructor(private val context: Context) {

    /**
     * Permissions count here only while the location services are on; then either fine or coarse
     * location is enough.
     */
    fun hasLocationPermission(): Boolean = isLocationServiceEnabled() &&
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }

    /** Whether the device gives locations: its GPS or its network provider is on. */
    fun isLocationServiceEnabled(): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return false
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    companion object {
        @JvmStatic
        fun forUser(userIdentifier: UserIdentifier): LocationPermissions = LocationPermissions(TwitterApplication.getAppContext())
    }
}
