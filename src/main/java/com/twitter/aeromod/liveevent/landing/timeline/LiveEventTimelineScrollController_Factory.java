/*
 * Wraps one CompletableAction, taken from stateProvider on each get() call, in a new
 * TopScrollableController. newInstance lets a caller that already holds the action build the
 * controller directly.
 */
package com.twitter.aeromod.liveevent.landing.timeline;

import unnamed.CompletableAction;
import javax.inject.Provider;
import unnamed.Provider4;
import unnamed.TopScrollableController;

public final class LiveEventTimelineScrollController_Factory implements Provider<TopScrollableController> {
  private Provider4<CompletableAction> stateProvider;

  @Override
  public TopScrollableController get() {
    return newInstance(stateProvider.get());
  }

  public static TopScrollableController newInstance(CompletableAction state) {
    return new TopScrollableController(state);
  }
}
