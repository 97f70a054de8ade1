/*
 * Combines the username setting retained object graph with compose, UI, scope, screen graph and
 * navigation interfaces, and adds no members.
 */
package unnamed;

import com.twitter.aeromod.onboarding.core.username.di.retained.UsernameSettingRetainedObjectGraph;

public interface UsernameSettingComponent extends UsernameSettingRetainedObjectGraph, ComposeDependencyB, UiComponent, GraphModule2, GraphScope,
    ScreenObjectGraph, NavigationHost {}
