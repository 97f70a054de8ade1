/*
 * Supplies AdsCompanionWebViewActivity as the default activity class, which implementers may
 * override.
 */
package unnamed

import android.app.Activity
import com.twitter.aeromod.ads.AdsCompanionWebViewActivity

interface AdsCompanionProvider {
    fun getActivityClass(): Class<out Activity> {
        return AdsCompanionWebViewActivity::class.java
    }
}
