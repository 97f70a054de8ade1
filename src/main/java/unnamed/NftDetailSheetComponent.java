/*
 * Combines ten graph interfaces for the NFT detail sheet into one component type that adds no
 * members of its own.
 */
package unnamed;

import com.twitter.nft.detail.bottomsheet.di.NFTDetailFragmentSheetViewObjectGraph;

public interface NftDetailSheetComponent extends ComposeDependencies, ComposeBindings, NavigationGraph2, ViewStateProvider, BadgeGraph, RendererProvider, ActionGraph, CardGraph, ComposeServices, NFTDetailFragmentSheetViewObjectGraph {
}
