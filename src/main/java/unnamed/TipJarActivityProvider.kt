package unnamed

import android.app.Activity
import com.twitter.model.json.common.JsonModelRegistry
import com.twitter.tipjar.edit.TipJarEditActivity
import com.twitter.tipjar.main.TipJarActivity
import com.twitter.tipjar.terms.TipJarTermsActivity

/** Class used to determine which tip jar activities to launch.  */
interface TipJarActivityProvider {
    /** The registry for tip jar json models  */
    val registrar: JsonModelRegistry.Registrar
        get() = TipJarRegistrar()

    /** Activity to use for the main Tip Jar activity  */
    fun mainActivity(): Class<out Activity> {
        // These are interface defaults, and an implementation may override any of them to launch
        // another activity. The registrar getter has no backing field, so each read builds a new
        // TipJarRegistrar.
        return TipJarActivity::class.java
    }

    /** Activity to use for the Tip Jar edit activity  */
    fun editActivity(): Class<out Activity> {
        return TipJarEditActivity::class.java
    }

    /** Activity to use for the Tip Jar terms activity  */
    fun termsActivity(): Class<out Activity> {
        return TipJarTermsActivity::class.java
    }
}
