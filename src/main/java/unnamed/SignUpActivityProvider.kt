/*
 * Supplies an Activity class, which is SignUpSplashActivity unless an implementer overrides it.
 */
package unnamed

import android.app.Activity

import com.twitter.onboarding.ocf.signup.SignUpSplashActivity

interface SignUpActivityProvider {
    val activityClass: Class<out Activity>
        get() = SignUpSplashActivity::class.java
}
