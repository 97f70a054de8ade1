/*
 * Statically supplies the data source that maps a user identifier to account settings. The user
 * data source module builds it from the global schema, and Preconditions.checkNotNull rejects a
 * null result.
 */
package unnamed;

import com.twitter.database.schema.GlobalSchema;
import com.twitter.util.user.UserIdentifier;
import dagger.internal.Preconditions;

public final class UserDatabaseProvider implements Provider3<DataSource<UserIdentifier, AccountSettings>> {

    public static DataSource<UserIdentifier, AccountSettings> provide(GlobalSchema globalSchema) {
        return Preconditions.checkNotNull(UserDataSourceModule.provideDataSource(globalSchema));
    }
}
