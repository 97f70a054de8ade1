/*
 * Joins the username-setting retained graph with shared dependency interfaces into one interface
 * with no members of its own, to be satisfied by one component.
 */
package unnamed;

import com.twitter.aeromod.onboarding.core.username.di.retained.EditProfileUsernameSettingRetainedObjectGraph;

public interface EditProfileUsernameGraph extends
        EditProfileUsernameSettingRetainedObjectGraph,
        ComposeDependencyB,
        StateProvider6,
        GraphModule2,
        GraphScope,
        AbwComponent,
        NavigationHost {
}
