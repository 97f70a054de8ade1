/*
 * Static provider methods that supply a session handler and per-user sessions.
 * selectSessionHandler returns the channel list fetcher when the network-fetch flag is on, and the
 * activity context otherwise. provideSessionFactory wraps provideSession in a lookup, so each call
 * with a user identifier builds that user's object graph and returns its session.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public final class ActiveSessionProviders
{
    public static SessionHandler selectSessionHandler(final ActivityContext activityContext, final ChannelListFetcher channelListFetcher, final NotificationChannelFlags notificationChannelFlags) {
        if (notificationChannelFlags.isFetchChannelsViaNetworkEnabled()) {
            return channelListFetcher;
        }
        return activityContext;
    }
    
    public static UserSession provideSession(final UserDatabaseManager userDatabaseManager, final UserIdentifier userIdentifier) {
        return userDatabaseManager.createInstance(userIdentifier, ChannelsUserObjectGraph.class).getSession();
    }
    
    public static UserScopedLookup<UserSession> provideSessionFactory(final UserDatabaseManager userDatabaseManager) {
        return userIdentifier -> provideSession(userDatabaseManager, userIdentifier);
    }
}
