/*
 * Supplies the default activity class, fragment class and content factories for the RUX flow.
 * Every member has a default getter, so implementers override only what they need, and each read
 * of a provider property creates a new Factory.
 */
package unnamed

import android.app.Activity
import androidx.fragment.app.Fragment
import com.twitter.aeromod.onboarding.legacy.rux.RuxActivity

interface RuxHost {

    val activityClass: Class<out Activity>
        get() = RuxActivity::class.java

    val fragmentClass: Class<out Fragment>
        get() = UserRecommendationsPageState::class.java

    val fragmentProvider: Factory<RuxPrimaryContent>
        get() = Factory { UserRecommendationsStubFragment() }

    val secondFragmentProvider: Factory<RuxSecondaryContent>
        get() = Factory { DefaultRuxSecondaryContent() }
}
