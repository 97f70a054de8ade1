/*
 * Builds the default state by passing a generated proxy of CommunitiesModule to that module's
 * default config provider.
 */
package unnamed;

public final class CommunitiesJoinedProvider {
    public static DefaultState provideCommunitiesComponent() {
        return com.twitter.communities.joined.di.CommunitiesModule.Defaults.provideConfig(ProxyFactory.createProxy(
                com.twitter.communities.joined.di.CommunitiesModule.class
        ));
    }
}
