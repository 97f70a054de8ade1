package unnamed

import android.app.Activity
import com.twitter.app.profiles.ProfilePhotoImageActivity

/**
 * Provider for the ProfilePhotoImageActivity class.
 */
interface ProfilePhotoActivityProvider {
    /** Returns the Activity class to use to display a profile photo. */
    fun getActivityClass(): Class<out Activity> {
        // Default body; implementers override only to open a different Activity class.
        return ProfilePhotoImageActivity::class.java
    }
}
