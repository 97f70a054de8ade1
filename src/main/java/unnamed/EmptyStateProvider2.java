/*
 * Builds the profile empty-state view from a proxy of the bindings class and the controller host,
 * then returns whatever the view wrapper makes of it.
 */
package unnamed;

import com.twitter.app.profiles.di.retained.ProfileEmptyStateViewGraph;

public final class EmptyStateProvider2 {
    public static ComposeResult create(ItemHost controllerHost,
                                             ControllerWrapper viewWrapper) {
        return viewWrapper.wrap(ProfileEmptyStateViewGraph.EmptyStateViewBindings.EmptyStateViewProvides.provideEmptyStateView(
                ProxyFactory.createProxy(ProfileEmptyStateViewGraph.EmptyStateViewBindings.class),
                controllerHost));
    }
}
