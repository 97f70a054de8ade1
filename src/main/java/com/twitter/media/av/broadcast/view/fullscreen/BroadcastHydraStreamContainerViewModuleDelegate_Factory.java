/*
 * Builds a BroadcastHydraStreamContainerViewModuleDelegate from a HydraActionDispatcher: the
 * constructor stores the dispatcher's provider, and each get() fetches a dispatcher and passes it
 * to the static create method, which returns a new delegate.
 */
package com.twitter.media.av.broadcast.view.fullscreen;

import tv.periscope.android.hydra.actions.HydraActionDispatcher;

import unnamed.BroadcastHydraStreamContainerViewModuleDelegate;
import unnamed.InstanceFactory;
import unnamed.InstanceProvider;

public final class BroadcastHydraStreamContainerViewModuleDelegate_Factory implements
    InstanceFactory<BroadcastHydraStreamContainerViewModuleDelegate> {
  private InstanceProvider<HydraActionDispatcher> actionsProvider;

  /**
   * The provider is kept, not resolved, so no dispatcher is fetched until get() runs.
   */
  public BroadcastHydraStreamContainerViewModuleDelegate_Factory(
      InstanceProvider<HydraActionDispatcher> actionsProvider) {
    this.actionsProvider = actionsProvider;
  }

  public static BroadcastHydraStreamContainerViewModuleDelegate createStreamContainerDelegate(
      HydraActionDispatcher actions) {
    return new BroadcastHydraStreamContainerViewModuleDelegate(actions);
  }

  @Override
  public BroadcastHydraStreamContainerViewModuleDelegate get() {
    return createStreamContainerDelegate(actionsProvider.get());
  }
}
