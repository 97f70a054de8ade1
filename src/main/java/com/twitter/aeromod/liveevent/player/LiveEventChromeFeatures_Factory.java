/*
 * Supplies a new LiveEventVideoConfig on every get() call, since the type takes no constructor
 * arguments.
 */
package com.twitter.aeromod.liveevent.player;

import unnamed.LiveEventVideoConfig;
import unnamed.Provider3;

public final class LiveEventChromeFeatures_Factory implements Provider3<LiveEventVideoConfig> {
  @Override
  public LiveEventVideoConfig get() {
    return newInstance();
  }

  public static LiveEventVideoConfig newInstance() {
    return new LiveEventVideoConfig();
  }
}
