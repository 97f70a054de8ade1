/*
 * Builds LiveEventToolbarViewHost instances. get() reads the lifecycle host, view holder,
 * presenter, state and configuration from their providers and passes them to newInstance.
 */
package com.twitter.aeromod.liveevent.landing.toolbar;

import com.twitter.model.liveevent.LiveEventConfiguration;

import unnamed.LiveEventState;
import unnamed.Provider3;
import javax.inject.Provider;
import unnamed.ViewLifecycle2;

public final class LiveEventToolbarViewHost_Factory implements Provider3<LiveEventToolbarViewHost> {
  private Provider<ViewLifecycle2> hostProvider;

  private Provider<LiveEventToolbarViewHost.ViewHolder> holderProvider;

  private Provider<LiveEventToolbarPresenter> presenterProvider;

  private Provider<LiveEventState> stateProvider;

  private Provider<LiveEventConfiguration> configurationProvider;

  public static LiveEventToolbarViewHost newInstance(ViewLifecycle2 host,
      Object holder, LiveEventToolbarPresenter presenter,
      LiveEventState state, LiveEventConfiguration configuration) {
    // The holder arrives typed as Object and is cast to LiveEventToolbarViewHost.ViewHolder, so
    // any other type fails here with ClassCastException.
    return new LiveEventToolbarViewHost(host, (LiveEventToolbarViewHost.ViewHolder) holder, presenter, state, configuration);
  }

  @Override
  public LiveEventToolbarViewHost get() {
    return newInstance(hostProvider.get(), holderProvider.get(), presenterProvider.get(), stateProvider.get(), configurationProvider.get());
  }
}
