/*
 * Retained component type merging five parent interfaces, including the community text-input
 * settings graph; adds no members.
 */
package unnamed;

import com.twitter.communities.settings.edittextinput.di.CommunityEditTextInputSettingsActivityRetainedObjectGraph;

public interface CommunityEditTextInputSettingsComponent extends StateProvider6, GraphModule2, GraphScope, RetainedGraphComponent, CommunityEditTextInputSettingsActivityRetainedObjectGraph {
}
