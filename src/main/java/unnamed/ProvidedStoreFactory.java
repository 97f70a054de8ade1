/*
 * Forwards the repository and scope to ProvidedStores.provide and returns its ItemHost.
 */
package unnamed;

public final class ProvidedStoreFactory {
    public static ItemHost provide(ItemRepository repo, ViewObjectScope dataSource) {
        return ProvidedStores.provide(repo, dataSource);
    }
}
