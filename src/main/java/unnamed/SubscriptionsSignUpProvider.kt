/*
 * The default method returns SubscriptionsSignUpActivity's class, so implementers get it unless
 * they override it.
 */
package unnamed

import android.app.Activity
import com.twitter.feature.subscriptions.signup.implementation.SubscriptionsSignUpActivity

interface SubscriptionsSignUpProvider {

    fun getActivityClass(): Class<out Activity> =
        SubscriptionsSignUpActivity::class.java
}
