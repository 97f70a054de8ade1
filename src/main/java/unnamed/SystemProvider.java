package unnamed;

public final class SystemProvider implements Provider3<Presenter> {
    public static Presenter provide(ActivityContext activityContext, ChannelListFetcher channelListFetcher, NotificationChannelFlags notificationChannelFlags) {
        // The factory result always passes through checkProvided before being returned.
        return ProviderUtils3.checkProvided(ModelFactory2.create(activityContext, channelListFetcher, notificationChannelFlags));
    }
}
