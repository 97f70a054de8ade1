/*
 * Combines several graph interfaces into the retained NFT detail object graph.
 */
package unnamed;

import com.twitter.nft.detail.di.NFTDetailRetainedObjectGraph;

public interface NftDetailGraph extends StateProvider6, GraphModule2, GraphScope, RetainedComponent, NFTDetailRetainedObjectGraph {
}
