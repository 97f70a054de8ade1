package unnamed

import android.content.res.Resources
import com.twitter.util.user.UserIdentifier

/**
 * Own-space title when the current user is the listed admin, else a title naming the admin.
 */
fun AudioSpace.getSpaceTitle(resources: Resources): String =
    this.admins.lastOrNull().let { admin ->
        if (admin != null && admin.twitterUserIdLong == UserIdentifier.getCurrent().id) {
            // Only the last listed admin is compared with the current user; an empty list takes
            // the admin-name branch.
            resources.getString(RoomStrings.title_own_space)
        } else {
            resources.getString(RoomStrings.title_with_admin_name, admin?.name ?: "")
        }
    }
