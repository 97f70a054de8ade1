/*
 * Merges eleven parent interfaces, including the username setting view object graph, into one
 * component type with no members of its own.
 */
package unnamed;

import com.twitter.aeromod.onboarding.core.username.di.view.EditProfileUsernameSettingViewObjectGraph;

public interface EditProfileUsernameComponent extends EmailGraph, ComposeDependencyB, EditProfileUsernameSettingViewObjectGraph, ComposeDependencyA, NavigationGraph2, ViewStateProvider, BadgeGraph, RendererProvider, ActionGraph, CardGraph, ComposeDependencyI {

}
