/*
 * Combines four graph-related interfaces with the trusted friends composer education overlay
 * retained object graph and adds no members.
 */
package unnamed;

import com.twitter.trustedfriends.feature.implementation.education.di.TrustedFriendsComposerEducationOverlayRetainedObjectGraph;

public interface TrustedFriendsEducationOverlayComponent extends StateProvider, GraphModule, GraphScope, ComponentSubgraph, TrustedFriendsComposerEducationOverlayRetainedObjectGraph {
}
