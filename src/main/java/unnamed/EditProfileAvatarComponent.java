/*
 * Merges seven graph interfaces into one component type without adding any members.
 */
package unnamed;

import com.twitter.aeromod.di.EditProfileAvatarRetainedGraph;

public interface EditProfileAvatarComponent extends EditProfileAvatarRetainedGraph, StateProvider6, GraphModule2, GraphScope, EditProfileSubgraph, ViewHost, ComposeDependencyB {
}
