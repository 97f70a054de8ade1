/*
 * On construction, passes clientIdentity.id() to the FirebaseAnalytics instance for the given
 * context.
 */
package unnamed

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsIdentityReporter(context: Context, clientIdentity: ClientIdentity) {

    init {
        FirebaseAnalytics.getInstance(context).b(clientIdentity.id())
    }
}
