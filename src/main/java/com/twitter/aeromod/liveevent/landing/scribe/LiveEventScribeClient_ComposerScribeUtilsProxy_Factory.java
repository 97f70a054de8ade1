/*
 * Supplies a new LiveEventScribeClient.ComposerScribeUtilsProxy each time get or create is called,
 * since the proxy's constructor takes no arguments.
 */
package com.twitter.aeromod.liveevent.landing.scribe;

import dagger.internal.Factory;

public final class LiveEventScribeClient_ComposerScribeUtilsProxy_Factory implements
    Factory<LiveEventScribeClient.ComposerScribeUtilsProxy> {
  @Override
  public LiveEventScribeClient.ComposerScribeUtilsProxy get() {
    return create();
  }

  public static LiveEventScribeClient.ComposerScribeUtilsProxy create() {
    return new LiveEventScribeClient.ComposerScribeUtilsProxy();
  }
}
