/*
 * Builds a LiveEventToolbarChromeCoordinatorHelper around one LiveEventChromeCoordinator. get()
 * asks helperProvider for that coordinator each time and wraps it, so every call returns a newly
 * constructed helper.
 */
package com.twitter.aeromod.liveevent.player.broadcast;

import unnamed.LiveEventChromeCoordinator;
import unnamed.LiveEventToolbarChromeCoordinatorHelper;
import unnamed.Provider3;
import javax.inject.Provider;

public final class LiveEventToolbarChromeCoordinatorHelper_Factory implements Provider3<LiveEventToolbarChromeCoordinatorHelper> {
  private Provider<LiveEventChromeCoordinator> helperProvider;

  public static LiveEventToolbarChromeCoordinatorHelper newInstance(LiveEventChromeCoordinator helper) {
    return new LiveEventToolbarChromeCoordinatorHelper(helper);
  }

  @Override
  public LiveEventToolbarChromeCoordinatorHelper get() {
    return newInstance(helperProvider.get());
  }
}
