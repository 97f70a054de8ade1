/*
 * Default interface method returns FlaggedAccountsActivity as the activity class; implementers may
 * override it.
 */
package unnamed

import android.app.Activity

import com.twitter.app.safetymode.implementation.FlaggedAccountsActivity

interface FlaggedAccountsNavigator {
    fun getActivityClass(): Class<out Activity> {
        return FlaggedAccountsActivity::class.java
    }
}
