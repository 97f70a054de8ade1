/*
 * Supplies a new LiveEventScrollToTopHandler on each get() call through newInstance. Since it
 * takes no arguments, the factory needs no provider fields.
 */
package com.twitter.aeromod.liveevent.landing.timeline;

import unnamed.LiveEventTimelineScrollToTopHandler;
import javax.inject.Provider;

public final class LiveEventTimelineScrollToTopHandler_Factory implements Provider<LiveEventTimelineScrollToTopHandler> {
  @Override
  public LiveEventTimelineScrollToTopHandler get() {
    return newInstance();
  }

  public static LiveEventTimelineScrollToTopHandler newInstance() {
    return new LiveEventTimelineScrollToTopHandler();
  }
}
