/*
 * Combines the state, module, scope and object-graph interfaces with the NFT detail sheet retained
 * graph, adding no members.
 */
package unnamed;

import com.twitter.nft.detail.bottomsheet.di.NFTDetailFragmentSheetRetainedObjectGraph;

public interface NftDetailSheetGraph extends StateProvider6,
        GraphModule2,
        GraphScope,
        ObjectGraphComponent,
        NFTDetailFragmentSheetRetainedObjectGraph {}
