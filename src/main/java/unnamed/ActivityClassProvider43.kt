/*
 * Exposes an Activity class; unless overridden, implementers return ChangePasswordActivity.
 */
package unnamed

import android.app.Activity
import com.twitter.app.account.changepassword.ChangePasswordActivity

interface ActivityClassProvider {
    val activityClass: Class<out Activity>
        get() = ChangePasswordActivity::class.java
}
