package unnamed;

/**
 * Static provider that passes CountModule's lookup through ProvisionChecks.requireNonNull.
 */
public final class ProvidesCountFactory implements InjectionFactory<UserScopedLookup<DataSource3<FilterState, NullableOptional<Long>>>> {

  public static UserScopedLookup<DataSource3<FilterState, NullableOptional<Long>>> provide(UserDatabaseManager databaseManager) {
    return ProvisionChecks.requireNonNull(CountModule.provideCountLookup(databaseManager));
  }
}
