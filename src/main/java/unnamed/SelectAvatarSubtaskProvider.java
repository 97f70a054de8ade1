/*
 * Composes the select-avatar subtask: a ProxyFactory proxy of SelectAvatarViewBindings and the
 * item host produce a view host, which the controller wrapper then composes into the result.
 */
package unnamed;

import com.twitter.aeromod.onboarding.core.media.di.view.SelectAvatarSubtaskViewObjectGraph;

public final class SelectAvatarSubtaskProvider {
    public static ComposeResult provideSubtask(ItemHost itemHost, ControllerWrapper controllerWrapper) {
        return controllerWrapper.compose(SelectAvatarSubtaskViewObjectGraph.SelectAvatarViewBindings.SelectAvatarViewProviders.provideViewHost(ProxyFactory.createProxy(SelectAvatarSubtaskViewObjectGraph.SelectAvatarViewBindings.class), itemHost));
    }
}
