/*
 * Supplies a DataSource through ViewModelProviderFactory.create. The share handler and dialog
 * navigator arrive as javax.inject Providers, so they are not resolved here. A null result makes
 * Dagger's checkNotNull throw a NullPointerException instead of returning null.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class DataSourceProvider implements Provider3<DataSource> {
    public static DataSource provideDataSource(SoftUserAware softUserAware,
                                          Provider<DirectMessageShareHandler> directMessageShareHandlerProvider,
                                          Provider<DialogNavigator> dialogNavigatorProvider) {
        // Hands all three dependencies to ViewModelProviderFactory.create and passes the result
        // through Preconditions.checkNotNull.
        return Preconditions.checkNotNull(ViewModelProviderFactory.create(softUserAware, directMessageShareHandlerProvider, dialogNavigatorProvider));
    }
}
