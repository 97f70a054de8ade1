/*
 * Gets a ReactionMetadataHolder for the given args from a ReactionMetadataGraph proxy through its
 * Companion.
 */
package unnamed;

public final class ProfileProvider5 {
    public static ReactionMetadataHolder create(CommunityHome.Args args) {
        return ReactionMetadataGraph.Companion.get(ProxyFactory.createProxy(ReactionMetadataGraph.class), args);
    }
}
