/*
 * Supplies the DynamicDeliveryConfig returned by CoreFactory.createCore(); checkNotNull turns a
 * null result into a NullPointerException here, when the value is provided, rather than at a later
 * use.
 */
package com.twitter.aeromod.liveevent.di.app;

import unnamed.CoreFactory;
import unnamed.DynamicDeliveryConfig;
import unnamed.Provider3;
import dagger.internal.Preconditions;

public final class LiveEventSubsystemObjectSubgraph_SSM_Private_Provide5Factory implements Provider3<DynamicDeliveryConfig> {
  public static DynamicDeliveryConfig newInstance() {
    return Preconditions.checkNotNull(CoreFactory.createCore());
  }

  @Override
  public DynamicDeliveryConfig get() {
    return newInstance();
  }
}
