package com.twitter.aeromod.liveevent.landing.scribe;

import unnamed.qag;

public final class LiveEventScribeClient_ComposerScribeUtilsProxy_Factory implements
    qag<LiveEventScribeClient.ComposerScribeUtilsProxy> {
  @Override
  public LiveEventScribeClient.ComposerScribeUtilsProxy get() {
    return create();
  }

  /**
   * The nested proxy has a no-argument constructor. Each call makes a separate instance.
   */
  public static LiveEventScribeClient.ComposerScribeUtilsProxy create() {
    return new LiveEventScribeClient.ComposerScribeUtilsProxy();
  }
}
