/*
 * Joins nine shared graph and dependency interfaces with NFTCollectionViewObjectGraph into one
 * interface that adds no members.
 */
package unnamed;

import com.twitter.nft.gallery.activities.collections.di.NFTCollectionViewObjectGraph;

public interface NftCollectionViewBindings extends ComposeDependencyA, ComposeDependencyB, NavigationGraph2, ViewStateProvider, BadgeGraph, RendererProvider, ActionGraph, CardGraph, ComposeDependencyI, NFTCollectionViewObjectGraph {
}
