/*
 * By default showDialog opens UserNavigation for userId, converted by UserIdentifier.fromId2,
 * rather than a dialog.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.twitter.util.user.UserIdentifier

interface DialogLauncher2 {
    fun showDialog(context: Context, userId: Long, scribeSection: String, fragmentManager: FragmentManager) {
        UserNavigation.open(context, UserIdentifier.fromId2(userId))
    }
}
