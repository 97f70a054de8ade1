/*
 * Always resolves the bouncer screen to BouncerWebViewActivity, whichever navigation instance is
 * passed.
 */
package unnamed

import android.app.Activity
import com.twitter.bouncer.BouncerWebViewActivity

interface BouncerNavigation {
	object DefaultActivityProvider {
		@JvmStatic
		fun getActivityClass(navigation: BouncerNavigation): Class<out Activity> {
			return BouncerWebViewActivity::class.java
		}
	}
}
