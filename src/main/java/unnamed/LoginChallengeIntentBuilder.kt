/*
 * Builds an intent that carries LoginChallengeArgs, converted to a Bundle and added as extras.
 */
package unnamed

import android.content.Intent
import android.os.Bundle

import com.twitter.app.common.base.BaseIntentBuilder
import com.twitter.login.api.LoginChallengeArgs

class LoginChallengeIntentBuilder(contentViewArgs: LoginChallengeArgs) : BaseIntentBuilder() {
    init {
        val mIntent : Intent = this.mIntent;
        // The !! throws NullPointerException if toBundle returns null.
        val bundle : Bundle = BundleUtils.toBundle(contentViewArgs)!!
        mIntent.putExtras(bundle);
    }
}
