/*
 * Maps each creator screen to its Activity class through default interface methods. An implementer
 * gets every mapping without writing code and can override only the ones it needs to point
 * elsewhere. Each method returns a Class<out Activity>, not an instance, and creates nothing, so
 * calling it has no side effects.
 */
package unnamed

import android.app.Activity
import com.twitter.creator.impl.application.ApplicationActivity
import com.twitter.creator.impl.eligibility.EligibilityActivity
import com.twitter.creator.impl.info.InfoActivity
import com.twitter.creator.impl.main.CreatorMainActivity
import com.twitter.creator.impl.profile.ProfileActivity
import com.twitter.creator.impl.settings.dashboard.DashboardActivity
import com.twitter.creator.impl.settings.details.earning.EarningDetailsActivity
import com.twitter.creator.impl.settings.details.order.OrderDetailsActivity
import com.twitter.creator.impl.settings.main.TicketedSpacesSettingsActivity
import com.twitter.creator.impl.settings.superfollows.SuperFollowsCreatorSettingsWebViewActivity
import com.twitter.creator.impl.status.StatusActivity
import com.twitter.creator.impl.stripe.StripeActivity

/**
 * All twelve methods have default bodies, so an empty implementation or object expression is
 * enough to use this interface.
 */
interface CreatorActivityProvider {

    /**
     * To send one screen to a different activity, override just that method. The others keep their
     * defaults.
     */
    fun applicationActivity(): Class<out Activity> = ApplicationActivity::class.java

    fun dashboardActivity(): Class<out Activity> = DashboardActivity::class.java

    fun earningDetailsActivity(): Class<out Activity> = EarningDetailsActivity::class.java

    fun eligibilityActivity(): Class<out Activity> = EligibilityActivity::class.java

    fun infoActivity(): Class<out Activity> = InfoActivity::class.java

    fun orderDetailsActivity(): Class<out Activity> = OrderDetailsActivity::class.java

    fun profileActivity(): Class<out Activity> = ProfileActivity::class.java

    fun stripeActivity(): Class<out Activity> = StripeActivity::class.java

    fun creatorMainActivity(): Class<out Activity> = CreatorMainActivity::class.java

    fun statusActivity(): Class<out Activity> = StatusActivity::class.java

    fun ticketedSpacesSettingsActivity(): Class<out Activity> = TicketedSpacesSettingsActivity::class.java

    fun superFollowsSettingsActivity(): Class<out Activity> = SuperFollowsCreatorSettingsWebViewActivity::class.java
}
