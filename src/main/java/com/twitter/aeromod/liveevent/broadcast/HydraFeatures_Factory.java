/*
 * Dagger factory that builds a new HydraGuestGate on every get() from the HydraSource read from
 * sourceProvider; create does the same for a source passed in directly.
 */
package com.twitter.aeromod.liveevent.broadcast;

import unnamed.HydraGuestGate;
import unnamed.HydraSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class HydraFeatures_Factory implements Factory<HydraGuestGate> {
  private Provider<HydraSource> sourceProvider;

  @Override
  public HydraGuestGate get() {
    return HydraFeatures_Factory.create(sourceProvider.get());
  }

  public static HydraGuestGate create(HydraSource source) {
    return new HydraGuestGate(source);
  }
}
