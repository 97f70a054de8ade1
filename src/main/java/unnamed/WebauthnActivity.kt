/*
 * Copies WebauthnArgs into the intent extras; construction throws if toBundle returns null.
 */
package unnamed

import com.twitter.app.common.base.BaseIntentArgs
import com.twitter.login.api.WebauthnArgs

class WebauthnActivity(contentViewArgs: WebauthnArgs) : BaseIntentArgs() {
    init {
        mIntent.putExtras(contentViewArgs.toBundle()!!)
    }
}
