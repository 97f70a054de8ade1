/*
 * Hands out a new LiveEventTimelineCountProvider on every get() call via the no-argument
 * newInstance, so two calls never share one instance.
 */
package com.twitter.aeromod.liveevent.landing.timeline;

import unnamed.LiveEventTimelineCountProvider;
import javax.inject.Provider;

public final class LiveEventTimelineCountProvider_Factory implements Provider<LiveEventTimelineCountProvider> {
  @Override
  public LiveEventTimelineCountProvider get() {
    return newInstance();
  }

  public static LiveEventTimelineCountProvider newInstance() {
    return new LiveEventTimelineCountProvider();
  }
}
