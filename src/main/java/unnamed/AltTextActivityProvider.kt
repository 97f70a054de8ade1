/*
 * Supplies AltTextActivity as the default activity class for this provider.
 */
package unnamed

import android.app.Activity
import com.twitter.app.alttext.AltTextActivity

interface AltTextActivityProvider {
    val activityClass: Class<out Activity>
        get() = AltTextActivity::class.java
}
