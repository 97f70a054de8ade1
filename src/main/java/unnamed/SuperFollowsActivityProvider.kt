/*
 * Supplies the subscription activity class, which defaults to SuperFollowsSubscriptionActivity
 * unless an implementer overrides the getter.
 */
package unnamed

import android.app.Activity
import com.twitter.superfollows.SuperFollowsSubscriptionActivity

interface SuperFollowsActivityProvider {
    val subscriptionActivityClass: Class<out Activity>
        get() = SuperFollowsSubscriptionActivity::class.java
}
