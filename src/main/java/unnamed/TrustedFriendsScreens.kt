/*
 * Supplies the members activity and two fragment classes through default getters, which
 * implementers inherit unless they override them; each read returns the same class.
 */
package unnamed

import android.app.Activity
import androidx.fragment.app.Fragment
import com.twitter.trustedfriends.feature.implementation.members.TrustedFriendsMembersActivity

interface TrustedFriendsScreens {
    val membersActivityClass: Class<out Activity>
        get() = TrustedFriendsMembersActivity::class.java
    val fragmentClass: Class<out Fragment>
        get() = SuperFollowProductsPlaceholder::class.java
    val otherFragmentClass: Class<out Fragment>
        get() = PlaceholderSheet::class.java
}
