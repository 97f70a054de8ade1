/*
 * Fetches a user-scoped cache from the retained providers of TweetSettingsRetainedObjectGraph. It
 * creates a proxy of the Providers class and passes it along with the context and owner id.
 */
package unnamed;

import android.content.Context;

import com.twitter.notifications.settings.di.TweetSettingsRetainedObjectGraph;
import com.twitter.util.user.UserIdentifier;

public final class TweetSettingsGraphs {

    public static UserScopedCache provideUserCache(Context context, UserIdentifier ownerId) {
        return TweetSettingsRetainedObjectGraph.Providers.retainedProviders.provideUserCache(
                ProxyFactory.createProxy(TweetSettingsRetainedObjectGraph.Providers.class), context, ownerId);
    }
}
