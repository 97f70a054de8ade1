/*
 * Two static factories delegating to ActiveSessionProviders: one chooses a presenter from context,
 * channel fetcher and flags, the other builds a per-user view model lookup.
 */
package unnamed;

public final class ModelFactory2 {
    public static Presenter createPresenter(ActivityContext activityContext, ChannelListFetcher db, NotificationChannelFlags flags) {
        return ActiveSessionProviders.selectSessionHandler(activityContext, db, flags);
    }

    public static UserScopedLookup<ViewModel> provideViewModelLookup(UserDatabaseManager database) {
        return ActiveSessionProviders.provideSessionFactory(database);
    }
}
