/*
 * Static provider that builds a Presenter through ModelFactory2 from the activity context, the
 * channel-list fetcher and the notification channel flags. Dagger's checkNotNullFromProvides
 * throws if the result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SystemProvider implements Provider3<Presenter> {
    public static Presenter provide(ActivityContext activityContext, ChannelListFetcher channelListFetcher, NotificationChannelFlags notificationChannelFlags) {
        return Preconditions.checkNotNullFromProvides(ModelFactory2.create(activityContext, channelListFetcher, notificationChannelFlags));
    }
}
