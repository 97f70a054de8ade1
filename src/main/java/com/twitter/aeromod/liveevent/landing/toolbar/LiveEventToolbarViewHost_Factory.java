package com.twitter.aeromod.liveevent.landing.toolbar;

import com.twitter.model.liveevent.LiveEventConfiguration;

import unnamed.LiveEventState;
import unnamed.Provider3;
import unnamed.Provider6;
import unnamed.ViewLifecycle2;

public final class LiveEventToolbarViewHost_Factory implements Provider3<LiveEventToolbarViewHost> {
  private Provider6<ViewLifecycle2> hostProvider;

  private Provider6<LiveEventToolbarViewHost.ViewHolder> holderProvider;

  private Provider6<LiveEventToolbarPresenter> presenterProvider;

  private Provider6<LiveEventState> stateProvider;

  private Provider6<LiveEventConfiguration> configurationProvider;

  /**
   * holder is typed Object and cast to ViewHolder, so anything else throws ClassCastException
   * here.
   */
  public static LiveEventToolbarViewHost newInstance(ViewLifecycle2 host,
      Object holder, LiveEventToolbarPresenter presenter,
      LiveEventState state, LiveEventConfiguration configuration) {
    return new LiveEventToolbarViewHost(host, (LiveEventToolbarViewHost.ViewHolder) holder, presenter, state, configuration);
  }

  @Override
  public LiveEventToolbarViewHost get() {
    // Each new host subscribes to event progress and attaches to the presenter while it is being
    // constructed.
    return newInstance(hostProvider.get(), holderProvider.get(), presenterProvider.get(), stateProvider.get(), configurationProvider.get());
  }
}
