package com.twitter.aeromod.liveevent.di.broadcast.internal;

import unnamed.EligibilityDetector;
import unnamed.Provider2;
import unnamed.ProviderUtils;

/**
 * The detector supplied here answers true on every call; see createEligibilityDetector.
 */
public final class BroadcastProviders_ProvideEligibilityDetectorFactory implements Provider2<EligibilityDetector> {
  public static EligibilityDetector create() {
    return ProviderUtils.wrap(BroadcastProviderFactories.createEligibilityDetector());
  }

  @Override
  public EligibilityDetector get() {
    return create();
  }
}
