/*
 * Builds the select-banner view host from a proxy of the view bindings and the given item host,
 * then passes the result through the controller wrapper.
 */
package unnamed;

import com.twitter.aeromod.onboarding.core.media.di.view.SelectBannerSubtaskViewObjectGraph;

public final class SelectBannerUbtaskFactory {
  public static ComposeResult create(ItemHost itemHost, ControllerWrapper wrapper) {
    return wrapper.wrap(
        SelectBannerSubtaskViewObjectGraph.SelectBannerViewBindings.SelectBannerViewProviders.provideViewHost(
            ProxyFactory.createProxy(SelectBannerSubtaskViewObjectGraph.SelectBannerViewBindings.class),
            itemHost
        )
    );
  }
}
