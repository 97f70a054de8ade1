/*
 * Provider for the EligibilityDetector. With no inputs, both get() and create() return the
 * null-checked detector from createEligibilityDetector, which answers true to every check.
 */
package com.twitter.aeromod.liveevent.di.broadcast.internal;

import unnamed.EligibilityDetector;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class BroadcastProviders_ProvideEligibilityDetectorFactory implements Provider<EligibilityDetector> {
  public static EligibilityDetector create() {
    return Preconditions.checkNotNullFromProvides(BroadcastProviderFactories.createEligibilityDetector());
  }

  @Override
  public EligibilityDetector get() {
    return create();
  }
}
