/*
 * Builds a user list delegate from a UserListGraph proxy and the default list.
 */
package unnamed;

public final class UserListProvider {
    public static UserListDelegate get(DefaultUserList u) {
        return UserListGraph.DefaultImpls.provideUserList(ProxyFactory.createProxy(UserListGraph.class), u);
    }
}
