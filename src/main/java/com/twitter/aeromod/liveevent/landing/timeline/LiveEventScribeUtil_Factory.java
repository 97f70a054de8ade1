/*
 * Supplies a new LiveEventScribeUtil on every get() call through the no-argument newInstance, and
 * keeps no state of its own.
 */
package com.twitter.aeromod.liveevent.landing.timeline;

import unnamed.LiveEventScribeUtil;
import javax.inject.Provider;

public final class LiveEventScribeUtil_Factory implements Provider<LiveEventScribeUtil> {
  @Override
  public LiveEventScribeUtil get() {
    return newInstance();
  }

  public static LiveEventScribeUtil newInstance() {
    return new LiveEventScribeUtil();
  }
}
