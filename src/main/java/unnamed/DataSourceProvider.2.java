package unnamed;

import javax.inject.Provider;

public final class DataSourceProvider implements Provider3<DataSource> {
    public static DataSource provideDataSource(SoftUserAware softUserAware,
                                          Provider<DirectMessageShareHandler> directMessageShareHandlerProvider,
                                          Provider<DialogNavigator> dialogNavigatorProvider) {
        // Hands all three dependencies to ViewModelProviderFactory.create and passes the result
        // through ProviderUtils3.requireNonNull.
        return ProviderUtils3.requireNonNull(ViewModelProviderFactory.create(softUserAware, directMessageShareHandlerProvider, dialogNavigatorProvider));
    }
}
