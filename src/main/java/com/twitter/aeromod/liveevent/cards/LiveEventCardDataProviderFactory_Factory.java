package com.twitter.aeromod.liveevent.cards;

import unnamed.LiveEventCardDataProviderFactory;
import unnamed.qag;

/**
 * No dependencies; get() creates a fresh LiveEventCardDataProviderFactory on every call.
 */
public final class LiveEventCardDataProviderFactory_Factory implements qag<LiveEventCardDataProviderFactory> {
  @Override
  public LiveEventCardDataProviderFactory get() {
    return LiveEventCardDataProviderFactory_Factory.create();
  }

  public static LiveEventCardDataProviderFactory create() {
    return new LiveEventCardDataProviderFactory();
  }
}
