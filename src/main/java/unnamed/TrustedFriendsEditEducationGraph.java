/*
 * Declares a retained graph component type by combining five interfaces, the edit-education
 * bottom-sheet retained graph among them, and adds no members.
 */
package unnamed;

import com.twitter.trustedfriends.feature.implementation.editeducation.di.TrustedFriendsEditEducationBottomSheetRetainedObjectGraph;

public interface TrustedFriendsEditEducationGraph extends StateProvider6, GraphModule2, GraphScope, RetainedGraphComponent, TrustedFriendsEditEducationBottomSheetRetainedObjectGraph {
}
