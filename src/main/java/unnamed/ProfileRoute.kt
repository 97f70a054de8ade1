/*
 * Closed set of profile navigation targets; data classes carry one argument, while each object is
 * a single argument-free instance.
 */
package unnamed

import android.net.Uri

internal sealed class ProfileRoute {
    data class OwnerProfile(val screenName: String) : ProfileRoute()

    data class Media(val mediaUri: Uri) : ProfileRoute()

    object HomeRoute : ProfileRoute()

    object SettingsRoute : ProfileRoute()

    data class EditPage(val list: TwitterList) : ProfileRoute()

    object DashboardRoute : ProfileRoute()
}
