/*
 * Builds activity arguments whose intent carries the coming_from_global_settings boolean extra;
 * the setter returns this builder so calls can be chained.
 */
package unnamed

import android.content.Intent
import com.twitter.app.common.base.ActivityArgs

class GlobalSettingsIntentBuilder(intent: Intent) : ActivityArgs(intent) {

    constructor() : this(Intent())

    fun setComingFromGlobalSettings(isFromGlobalSettings: Boolean) = apply {
        mIntent.putExtra("coming_from_global_settings", isFromGlobalSettings)
    }

    companion object
}
