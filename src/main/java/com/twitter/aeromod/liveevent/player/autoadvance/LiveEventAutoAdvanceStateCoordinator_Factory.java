/*
 * Supplies an AutoAdvanceController built from the single Scheduler its provider returns. The
 * static newInstance builds one directly from a Scheduler without going through a provider.
 */
package com.twitter.aeromod.liveevent.player.autoadvance;

import unnamed.AutoAdvanceController;
import unnamed.Provider3;
import javax.inject.Provider;
import unnamed.Scheduler;

public final class LiveEventAutoAdvanceStateCoordinator_Factory implements Provider3<AutoAdvanceController> {
  private Provider<Scheduler> stateProvider;

  public static AutoAdvanceController newInstance(Scheduler state) {
    return new AutoAdvanceController(state);
  }

  @Override
  public AutoAdvanceController get() {
    return newInstance(stateProvider.get());
  }
}
