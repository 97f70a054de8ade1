/*
 * By default returns MonetizationCategorySelectorActivity as the selector activity; implementers
 * may override it.
 */
package unnamed

import android.app.Activity
import com.twitter.aeromod.av.monetization.MonetizationCategorySelectorActivity

interface SelectorActivityProvider {
    fun getSelectorActivityClass(): Class<out Activity> {
        return MonetizationCategorySelectorActivity::class.java
    }
}
