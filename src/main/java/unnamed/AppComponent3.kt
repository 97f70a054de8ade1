package unnamed

import com.twitter.util.user.UserIdentifier

interface AppComponent3 : ObjectGraphBase {

    val settings: SubscriptionFeatures

    val navigator: Navigator<*>

    companion object {
        /**
         * Resolved through the registry of the current user's graphs on each call, never stored here.
         */
        fun get(): AppComponent3 = GraphRegistry.get().get(UserIdentifier.getCurrent(), AppComponent3::class.java)
    }
}
