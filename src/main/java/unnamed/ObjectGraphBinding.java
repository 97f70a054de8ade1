/*
 * Builds a user-scoped lookup for ListRepository2 by creating a UserObjectGraphAware proxy and
 * passing it, with the database manager, to the helper's userObjectMapper.
 */
package unnamed;

public final class ObjectGraphBinding {
    public static UserScopedLookup<ListRepository2> createProvider(
            UserDatabaseManager userDatabaseManager
    ) {
        var handler = UserObjectGraphAware.HELPER;
        var graphAware = ProxyFactory.createProxy(UserObjectGraphAware.class);
        return handler.userObjectMapper(graphAware, userDatabaseManager);
    }
}
