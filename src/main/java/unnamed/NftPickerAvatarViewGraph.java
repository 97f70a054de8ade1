/*
 * Joins the listed dependency graphs with NFTPickerAvatarViewObjectGraph into one interface that
 * adds no members of its own.
 */
package unnamed;

import com.twitter.nft.avatarpicker.di.NFTPickerAvatarViewObjectGraph;

public interface NftPickerAvatarViewGraph extends ComposeDependencyA, ComposeDependencyB, NavigationGraph2, ViewStateProvider, BadgeGraph, RendererProvider, ActionGraph, CardGraph, ComposeDependencyI, NFTPickerAvatarViewObjectGraph {
}
