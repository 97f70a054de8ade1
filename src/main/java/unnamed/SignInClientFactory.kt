/*
 * Maps an Activity to its SignInClient through ActivityPresenterFactory.getSignInClient.
 */
package unnamed

import android.app.Activity

class SignInClientFactory : Mapper2<Activity, SignInClient> {

    override fun apply(activity: Activity): SignInClient {
        return ActivityPresenterFactory.getSignInClient(activity)
    }
}
