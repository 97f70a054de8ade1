/*
 * Gets the dispatcher host from the show-code view providers, passing a proxy of the module class
 * and the item host. The controller wrapper then wraps that host and returns the result.
 */
package unnamed;

import com.twitter.aeromod.onboarding.core.showcode.di.ShowCodeSubtaskViewObjectGraph;

public final class ShowCodeSubtaskFactory
{
    public static ComposeResult createShowCodeSubtask(final ItemHost itemHost, final ControllerWrapper controllerWrapper) {
        return controllerWrapper.wrap(ShowCodeSubtaskViewObjectGraph.ShowCodeViewModule.ShowCodeViewProviders.provideDispatcherHost(ProxyFactory.createProxy(ShowCodeSubtaskViewObjectGraph.ShowCodeViewModule.class), itemHost));
    }
}
