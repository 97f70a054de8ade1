/*
 * Supplies a LiveEventTestObject by handing a LiveEventTestDependency to
 * LiveEventSubsystemTestObjectProviders.create, and rejects a null result with
 * NullPointerException.
 */
package com.twitter.aeromod.liveevent.di.app;

import unnamed.LiveEventSubsystemTestObjectProviders;
import unnamed.LiveEventTestDependency;
import unnamed.LiveEventTestObject;
import unnamed.Provider3;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class LiveEventSubsystemTestObjectSubgraph_SSM_Private_Provide1Factory implements Provider3<LiveEventTestObject> {
  private Provider<LiveEventTestDependency> testDependencyProvider;

  public static LiveEventTestObject newInstance(LiveEventTestDependency testDependency) {
    return Preconditions.checkNotNull(LiveEventSubsystemTestObjectProviders.create(testDependency));
  }

  @Override
  public LiveEventTestObject get() {
    // The dependency is fetched again on each get(), so the result reflects whatever
    // testDependencyProvider returns at that moment.
    return newInstance(testDependencyProvider.get());
  }
}
