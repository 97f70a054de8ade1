/*
 * Supplies LiveEventChromeToolbarCoordinator instances. With no dependencies, get() just delegates
 * to newInstance, yielding a new coordinator on each call.
 */
package com.twitter.aeromod.liveevent.player;

import unnamed.LiveEventChromeToolbarCoordinator;
import unnamed.Provider3;

public final class LiveEventChromeToolbarCoordinator_Factory implements Provider3<LiveEventChromeToolbarCoordinator> {
  @Override
  public LiveEventChromeToolbarCoordinator get() {
    return newInstance();
  }

  public static LiveEventChromeToolbarCoordinator newInstance() {
    return new LiveEventChromeToolbarCoordinator();
  }
}
