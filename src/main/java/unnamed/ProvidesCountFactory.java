/*
 * Builds a user-scoped lookup of count data sources from a database manager. A null from
 * CountModule therefore surfaces here as a NullPointerException.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Static provider that passes CountModule's lookup through Preconditions.checkNotNull.
 */
public final class ProvidesCountFactory implements InjectionFactory<UserScopedLookup<DataSource3<FilterState, NullableOptional<Long>>>> {

  public static UserScopedLookup<DataSource3<FilterState, NullableOptional<Long>>> provide(UserDatabaseManager databaseManager) {
    return Preconditions.checkNotNull(CountModule.provideCountLookup(databaseManager));
  }
}
