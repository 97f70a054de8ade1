/*
 * Gives implementers a default deep-link activity class, which they may override with another
 * Activity subclass.
 */
package unnamed

import android.app.Activity
import com.twitter.aeromod.broadcast.deeplink.BroadcastDeeplinkActivity

/** Provides the com.twitter.aeromod.broadcast.deeplink.BroadcastDeeplinkActivity class. */
interface DeeplinkActivityProvider {
    val deeplinkActivityClass: Class<out Activity>
        get() = BroadcastDeeplinkActivity::class.java
}
