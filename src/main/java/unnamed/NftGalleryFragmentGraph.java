/*
 * Interface that merges the listed graph interfaces, including the NFT gallery view graph, into
 * one type.
 */
package unnamed;

import com.twitter.nft.gallery.activities.di.NFTGalleryViewObjectGraph;

public interface NftGalleryFragmentGraph extends
    ComposeDependencyA,
	ComposeDependencyB,
	NavigationGraph2,
	ViewStateProvider,
	BadgeGraph,
	RendererProvider ,
	ActionGraph,
	CardGraph,
	ComposeDependencyI,
	NFTGalleryViewObjectGraph
{
}
