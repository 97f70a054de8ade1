/*
 * Declares no members; combines ten dependency graph interfaces, including the NFT avatar creation
 * view-object graph, into one type.
 */
package unnamed;

import com.twitter.nft.nux.creation.di.NFTAvatarNuxCreationViewObjectGraph;

public interface NftAvatarNuxCreationGraph extends ComposeDependencyA, ComposeDependencyB, NavigationGraph2, ViewStateProvider, BadgeGraph, RendererProvider, ActionGraph, CardGraph, ComposeDependencyI, NFTAvatarNuxCreationViewObjectGraph {
}
