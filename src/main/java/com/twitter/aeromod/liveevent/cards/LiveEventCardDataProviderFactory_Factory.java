/*
 * Dagger factory needing no inputs that returns a fresh LiveEventCardDataProviderFactory from
 * every get() by delegating to the static create.
 */
package com.twitter.aeromod.liveevent.cards;

import unnamed.LiveEventCardDataProviderFactory;
import dagger.internal.Factory;

public final class LiveEventCardDataProviderFactory_Factory implements Factory<LiveEventCardDataProviderFactory> {
  @Override
  public LiveEventCardDataProviderFactory get() {
    return LiveEventCardDataProviderFactory_Factory.create();
  }

  public static LiveEventCardDataProviderFactory create() {
    return new LiveEventCardDataProviderFactory();
  }
}
