/*
 * Builds LiveEventScrollAwayController around an AppBarLayoutWrapper: get fetches the wrapper from
 * its provider and create passes it to the constructor. LiveEventScrollAwayViewDelegate_Factory
 * builds that wrapper type from a Material AppBarLayout.
 */
package com.twitter.aeromod.liveevent.landing.hero;

import unnamed.AppBarLayoutWrapper;
import unnamed.InstanceFactory;
import unnamed.InstanceProvider;
import unnamed.LiveEventScrollAwayController;

/** A {@link InstanceFactory} for {@link LiveEventScrollAwayController}. */
public final class LiveEventScrollAwayController_Factory
    implements InstanceFactory<LiveEventScrollAwayController> {

  private InstanceProvider<AppBarLayoutWrapper> appBarLayoutWrapperProvider;

  public static LiveEventScrollAwayController create(AppBarLayoutWrapper appBarLayoutWrapper) {
    return new LiveEventScrollAwayController(appBarLayoutWrapper);
  }

  @Override
  public LiveEventScrollAwayController get() {
    return create(appBarLayoutWrapperProvider.get());
  }
}
