/*
 * Static factory that gets the list data source from ChannelsDetailsGraphs.provideRetainedBinding.
 * It passes the result through Dagger's checkNotNullFromProvides, which rejects a null value.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class DataSourceFactory implements Provider3<DataSource3<Long, NullableOptional<TwitterList>>> {

    public static DataSource3<Long, NullableOptional<TwitterList>> createDataSource(ObservableStore<ProfileHost.ProfileHostSettings> profileHostSettingsStore, ListEvIdQueryFactory adapter, ViewLifecycle2 viewLifecycle) {
        return Preconditions.checkNotNullFromProvides(ChannelsDetailsGraphs.provideRetainedBinding(profileHostSettingsStore, adapter, viewLifecycle));
    }
}
