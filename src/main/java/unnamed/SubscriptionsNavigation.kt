/*
 * Supplies the activity classes for the subscription screens through default interface methods.
 * Implementers get these targets unless they override a method. Each method only returns a Class
 * object and starts nothing itself.
 */
package unnamed

import android.app.Activity
import com.twitter.feature.subscriptions.settings.SubscriptionsSettingsFragmentActivity
import com.twitter.feature.subscriptions.settings.comingsoon.SubscriptionsComingSoonFragmentActivity
import com.twitter.feature.subscriptions.settings.managesubscription.ManageSubscriptionActivity
import com.twitter.feature.subscriptions.settings.undotweet.UndoTweetSettingsActivity

interface SubscriptionsNavigation {

    fun getManageSubscriptionActivity(): Class<out Activity> =
        ManageSubscriptionActivity::class.java

    fun getComingSoonActivity(): Class<out Activity> =
        SubscriptionsComingSoonFragmentActivity::class.java

    fun getSettingsActivity(): Class<out Activity> =
        SubscriptionsSettingsFragmentActivity::class.java

    fun getUndoTweetSettingsActivity(): Class<out Activity> =
        UndoTweetSettingsActivity::class.java
}
